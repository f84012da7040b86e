/*
 * Collects star ratings, text and photos for one order and submits them. loadData fetches the
 * order's goods and builds a list with one service row at index 0 followed by one row per good,
 * which OrderCommentAdapter renders; when an order ticket is present, goods rows are then swapped
 * for entities carrying head pictures. Submitting rejects links, sends the JSON built from the
 * adapter's rows, and either opens the success screen or flags the rows with sensitive words and
 * scrolls to one. Photo taps go through imageClick, the picker and a batch upload, with
 * selectedPosition carrying the tapped row across these asynchronous steps.
 */
package com.melrevan.buy.ui.order.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.cos.CosPackage;
import com.melrevan.android.content.center.cos.CosBatchUploader;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.model.entity.CommentGoodsEntity;
import com.melrevan.buy.model.entity.CommentSubmitReqEntity;
import com.melrevan.buy.model.entity.OrderCommentListEntity;
import com.melrevan.buy.model.entity.OrderCommentRespEntity;
import com.melrevan.buy.model.entity.SubmitCommentEntity;
import com.melrevan.buy.model.entity.SubmitCommentGoodsEntity;
import com.melrevan.buy.ui.good.widget.CommonBubbleView;
import com.melrevan.buy.ui.order.comment.listener.ImageClickListener;
import com.melrevan.buy.ui.order.comment.adapter.OrderCommentAdapter;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价
 *
 */
public class OrderCommentActivity extends BaseCoreActivity implements ImageClickListener, OrderCommentAdapter.IAllStarSelectListener {
    /**
     * Nested scrolling is turned off in initView, so the list scrolls as part of mScrollView,
     * which scrollToPosition drives.
     */
    @BindView(R.id.rv_order_comment)
    RecyclerView mRecyclerview;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mScrollView;

    /**
     * Enabled from onAllStarSelect when the adapter reports that every star rating is set; nothing
     * in this class disables it again.
     */
    @BindView(R.id.btn_order_comment_submit)
    Button mConfirmBtn;

    /**
     * Shown only when the response has both presentIntegral and qualityPresentIntegral; otherwise
     * hidden.
     */
    @BindView(R.id.common_bubble_view)
    CommonBubbleView mBubbleView;

    /**
     * Read from the launch intent in initParams and sent with both the load and submit requests.
     */
    private String orderId;
    /**
     * A non-empty ticket makes loadData run the extra head-picture step in attachStoreHeadPics.
     */
    private String orderTicket;

    private OrderCommentAdapter adapter;

    /**
     * Rows built by loadData. deleteClick, imageClick, showPhotoDialog and the upload callback
     * index this list, while the submit, sensitive-word and unsaved-text checks read
     * adapter.getDatas().
     */
    private List<OrderCommentListEntity> commentList;

    //当前点击图片的位置
    private int selectedPosition = 0;

    // 是否全为五星
    private boolean isAllFiveStar = true;

    /**
     * Returned by markGoodsSensitive when the response lists no goods with sensitive words, so
     * onClick skips scrolling.
     */
    private final int INVALID_POSITION = -1;

    /**
     * markGoodsSensitive reads only this first entry of the sensitive list to choose where to
     * scroll.
     */
    private final int initialIndex  = 0;

    //页面跳转的方法
    public static void actionStart(Context context, String orderId, String orderTicket) {
        // These extra keys must match the ones read in initParams.
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra("extra_orderID", orderId);
        intent.putExtra("extra_order_ticket", orderTicket);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        // The title bar is needed: initView sets its back callback and scrollToPosition uses its
        // bottom edge.
        setEnableTitleBar(true);
    }


    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // Without an intent both fields stay null.
        if (intent != null) {
            orderId = intent.getStringExtra("extra_orderID");
            orderTicket = intent.getStringExtra("extra_order_ticket");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_order_comment;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("订单评价");

        // 设置RecyclerView 数据
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        adapter = new OrderCommentAdapter(this);
        adapter.setOnImageClickListener(this);
        adapter.setAllStarSelectListener(this);
        mRecyclerview.setAdapter(adapter);
        // Lets the NestedScrollView own scrolling; scrollToPosition depends on this by scrolling
        // mScrollView, not the list.
        mRecyclerview.setNestedScrollingEnabled(false);

        // The title bar back button applies the same unsaved-text check as onBackPressed, so both
        // exits behave alike.
        getCommonTitleBar().setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public boolean onClickBack() {
                if (hasUnsavedComment()) {
                    confirmExit();
                } else {
                    KeyboardUtils2.hideSoftInput(getTheActivity());
                    finish();
                }

                return true;
            }
        });
    }

    @Override
    public void loadData() {
        // Rebuilt on every load so repeated loads do not stack rows.
        commentList = new ArrayList<>();
        OfflineOrderModel model = new OfflineOrderModel(this);
        model.getOrderCommentGoodsDetail(orderId, orderTicket, new HttpCallback<OrderCommentRespEntity>() {
            @Override
            public void onSuccess(OrderCommentRespEntity entity) {
                // An empty response leaves the screen without rows and shows no bubble.
                if (EmptyUtils.isEmpty(entity)) {
                    return;
                }

                //积分和经验都不为空时，才进行展示
                boolean isShowPresentHint = EmptyUtils.isNotEmpty(entity.presentIntegral) && EmptyUtils.isNotEmpty(entity.qualityPresentIntegral);


                //赠送积分和经验气泡
                showPresentBubble(entity, isShowPresentHint);

                //添加服务评价的item
                addServerCommentItem(entity);

                //添加商品评价的item
                addGoodsItems(entity);

                //将评价数据设置到列表
                adapter.addDataClear(commentList);

                // Runs after the adapter holds the rows, because the head-picture callback walks
                // adapter.getDatas() and replaces entities in place.
                if (EmptyUtils.isNotEmpty(orderTicket)) {
                    //获取门店评价所需的头像
                    List<CommentGoodsEntity> commentNeedHeadPicEntityList = entity.goodsList;
                    attachStoreHeadPics(commentNeedHeadPicEntityList);
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // Only a toast; the list stays empty and nothing retries.
                AppToast.I.shortToast("加载失败，请稍后重试");
            }
        });
    }

    /**
     * 网络：获取到门店评论列表并带上头像以后的回调
     *
     * @param commentNeedHeadPicEntityList 需要带上头像的评论Entity List
     */
    private void attachStoreHeadPics(List<CommentGoodsEntity> commentNeedHeadPicEntityList) {
        // Asynchronous; when the goods come back with head pictures, each goods row is matched to
        // its entity by spuNumber.
        new StoreHeaderPicModel().getStoreOrderCommentHeadPic(getTheActivity(), commentNeedHeadPicEntityList, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreCommentWithHeadPicList(List<CommentGoodsEntity> commentNeedHeadPicEntityList) {
                List<OrderCommentListEntity> dataAll = adapter.getDatas();
                // 第一步：列表中的数据为空则不处理
                if (EmptyUtils.isEmpty(dataAll)) {
                    return;
                }

                // 第二步：接口回传的数据为空则不处理
                if (EmptyUtils.isEmpty(commentNeedHeadPicEntityList)) {
                    return;
                }

                // The service row (viewType 2) is passed over; only goods rows are replaced.
                for (int i = 0; i < dataAll.size(); i++) {
                    OrderCommentListEntity indexDataBean = dataAll.get(i);

                    // 第三步：处理dataAll中的商品评价item
                    if (1 == indexDataBean.viewType) {
                        // Linear search per row, so the cost is rows times returned goods, which
                        // is small for one order.
                        CommentGoodsEntity targetResultEntity =
                                findGoodsBySpuNumber(
                                        indexDataBean.orderComment.spuNumber,
                                        commentNeedHeadPicEntityList
                                );

                        // Rows with no match, or with an empty spuNumber, keep the entity they
                        // were built with.
                        if (EmptyUtils.isNotEmpty(targetResultEntity)) {
                            //用带头像的信息覆盖掉之前的信息
                            indexDataBean.orderComment = targetResultEntity;
                        }
                    }
                }

                // A full refresh because any number of goods rows may have been replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 在列表里寻找对应spuNumber的商品
     */
    private CommentGoodsEntity findGoodsBySpuNumber(String spuNumber, List<CommentGoodsEntity> dataListWithHeadPic) {
        // An empty key or list means no match, so the caller keeps the current entity.
        if (EmptyUtils.isEmpty(spuNumber) || EmptyUtils.isEmpty(dataListWithHeadPic)) {
            return null;
        }

        for (int i = 0; i < dataListWithHeadPic.size(); i++) {
            CommentGoodsEntity indexGoodBean = dataListWithHeadPic.get(i);
            // With duplicate spuNumbers the first entry in the returned list wins.
            if (spuNumber.equals(indexGoodBean.spuNumber)) {
                return indexGoodBean;
            }
        }

        return null;
    }

    /**
     * 是否展示赠送积分和经验的提示气泡
     */
    private void showPresentBubble(OrderCommentRespEntity orderCommentEntity, boolean isShowPresent) {
        if (isShowPresent) {
            // The string resource receives presentIntegral as its first argument and
            // qualityPresentIntegral as its second.
            String bubbleText = String.format(getAppContext().getString(R.string.order_comment_text_hint), orderCommentEntity.presentIntegral, orderCommentEntity.qualityPresentIntegral);
            mBubbleView.setVisibility(View.VISIBLE);
            mBubbleView.setText(bubbleText);
            mBubbleView.setBackgroundColors(getAppColor(R.color.color_e6fef0));
            mBubbleView.setTextColor(getAppColor(R.color.color_008c3c));
        } else {
            mBubbleView.setVisibility(View.GONE);
        }
    }

    /**
     * 将服务评价的item添加至list中
     */
    private void addServerCommentItem(OrderCommentRespEntity orderCommentRespEntity) {
        // The service row is always added first, so it sits at index 0. markServerSensitive and
        // scrollToPosition(0) rely on this, and goods rows start at index 1.
        OrderCommentListEntity orderCommentListEntity = new OrderCommentListEntity();
        orderCommentListEntity.presentIntegral = orderCommentRespEntity.presentIntegral;
        orderCommentListEntity.qualityPresentIntegral = orderCommentRespEntity.qualityPresentIntegral;
        // orderType 1 means the row carries logistics and packaging ratings; any other value means
        // a single store rating (see buildSubmitJson).
        orderCommentListEntity.orderType = PriceUtils.parseInt(orderCommentRespEntity.commentOrderType);
        // viewType 2 marks the service row and viewType 1 a goods row; every loop in this class
        // branches on these two values.
        orderCommentListEntity.viewType = 2;
        orderCommentListEntity.goodsStar = 0;
        orderCommentListEntity.serverStar1 = 0;
        orderCommentListEntity.serverStar2 = 0;
        commentList.add(orderCommentListEntity);
    }

    /**
     * 将商品评价的item添加至list中
     */
    private void addGoodsItems(OrderCommentRespEntity orderCommentRespEntity) {
        // One row per good, in server order, so good i lands at list index i + 1;
        // markGoodsSensitive depends on that offset.
        List<CommentGoodsEntity> goodsList = orderCommentRespEntity.goodsList;

        for (int i = 0; i < goodsList.size(); i++) {
            OrderCommentListEntity goodsCommentListEntity = new OrderCommentListEntity();
            goodsCommentListEntity.orderType = PriceUtils.parseInt(orderCommentRespEntity.commentOrderType);
            goodsCommentListEntity.presentIntegral = orderCommentRespEntity.presentIntegral;
            goodsCommentListEntity.qualityPresentIntegral = orderCommentRespEntity.qualityPresentIntegral;
            goodsCommentListEntity.goodsStar = 0;
            // The row holds the response's entity itself, so stars and photo edits land on that
            // object and buildSubmitJson reads them back.
            goodsCommentListEntity.orderComment = orderCommentRespEntity.goodsList.get(i);
            goodsCommentListEntity.viewType = 1;
            commentList.add(goodsCommentListEntity);
        }
    }

    @OnClick(R.id.btn_order_comment_submit)
    public void onClick(View view) {
        // Returns early when checkLightClick reports false, which ignores the tap.
        if (!checkLightClick()) {
            return;
        }

        // Nothing to submit when the adapter has no rows.
        if (adapter.getItemCount() <= 0) {
            return;
        }

        AnalyticsTracker.getInstance().trackAppClick("2318_待评价&231802001_提交评价");

        //检查评论中是否包含链接
        if (hasUrlInComments()) {
            // A toast only; no request is sent, so the user can remove the link and submit again.
            ToastUtils.showToast(getString(R.string.order_comment_no_include_http));
        } else {
            OfflineOrderModel model = new OfflineOrderModel(this);
            // buildSubmitJson also recomputes isAllFiveStar, which navigateToSuccess passes on to
            // the success screen.
            model.orderOldCommentComment(buildSubmitJson(), new HttpCallback<SubmitCommentEntity>() {
                @Override
                public void onSuccess(SubmitCommentEntity submitCommentEntity) {
                    //无敏感词时跳转到评价成功页面
                    if (submitCommentEntity == null) {
                        // A null body means the server found no sensitive words, so the comment
                        // counts as accepted.
                        navigateToSuccess();
                    } else {
                        //标记服务评价的敏感词 设置高亮
                        boolean isServerSensitive = markServerSensitive(submitCommentEntity);

                        //标记商品的敏感词 设置高亮和敏感词
                        int goodsSensitiveIndex = markGoodsSensitive(submitCommentEntity);

                        // Service-row sensitivity takes priority: the view scrolls to row 0 even
                        // if goods rows were flagged too.
                        if (isServerSensitive) {
                            //判断是否有服务的敏感词
                            scrollToPosition(0);
                        } else if (INVALID_POSITION != goodsSensitiveIndex) {
                            //跳转到商品列表的敏感词
                            scrollToPosition(goodsSensitiveIndex);
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, HttpError error) {
                    AppToast.I.shortToast("提交评价失败，请稍后重试");
                }
            });
        }
    }

    // 评价成功界面
    private void navigateToSuccess() {
        // The success event is sent and the keyboard hidden before this screen finishes.
        EventManager.getInstance().sendCommentSuccessEvent();
        KeyboardUtils2.hideSoftInput(getTheActivity());
        // isAllFiveStar holds the value computed by the buildSubmitJson call for this submit.
        CommentSuccessActivity.actionStart(getTheActivity(), orderId, orderTicket, isAllFiveStar);
        finish();
    }

    /**
     * 标记服务评论的敏感词
     */
    private boolean markServerSensitive(SubmitCommentEntity submitCommentEntity) {
        //门店评价敏感词
        if (!TextUtils.isEmpty(submitCommentEntity.storeCommentSensitive)) {
            // Store and logistics text both live in commentContent1 of the service row (which one
            // depends on orderType), so both map to isServerSensitive1.
            adapter.getDatas().get(0).isServerSensitive1 = true;
        }

        //物流评价敏感词
        if (!TextUtils.isEmpty(submitCommentEntity.logisticsCommentSensitive)) {
            adapter.getDatas().get(0).isServerSensitive1 = true;
        }

        //包装评价敏感词
        if (!TextUtils.isEmpty(submitCommentEntity.packagingCommentSensitive)) {
            // Packaging text is commentContent2, so it maps to isServerSensitive2.
            adapter.getDatas().get(0).isServerSensitive2 = true;
        }

        // Flags are only set here, never cleared, so a flag raised by an earlier submit also
        // counts as true on later ones.
        if (adapter.getDatas().get(0).isServerSensitive1 || adapter.getDatas().get(0).isServerSensitive2) {
            adapter.notifyItemChanged(0);
            return true;
        }

        return false;
    }

    /**
     * 标记商品评论的敏感词
     */
    private int markGoodsSensitive(SubmitCommentEntity submitCommentEntity) {

        // A null or empty list means no goods had sensitive words.
        if (submitCommentEntity.goodsCommentSensitiveList == null || submitCommentEntity.goodsCommentSensitiveList.size() <= 0) {
            return INVALID_POSITION;
        }

        for (SubmitCommentGoodsEntity entity : submitCommentEntity.goodsCommentSensitiveList) {

            // The server index counts goods from zero, and the row index is index + 1. For
            // example, with 3 rows (service plus two goods), index 1 needs size at least 3 and
            // maps to row 2, while index 2 is skipped.
            if (adapter.getDatas().size() < (entity.index + 2)) {
                continue;
            }

            // Offset past the service row at index 0.
            int index = entity.index + 1;
            adapter.getDatas().get(index).isGoodsSensitive = true;
            adapter.getDatas().get(index).SensitiveContent = entity.goodsCommentSensitive;
            adapter.notifyItemChanged(index);
        }

        // The scroll target is the first list entry's row; for example, index 0 gives row 1.
        return submitCommentEntity.goodsCommentSensitiveList.get(initialIndex).index + 1;
    }

    /**
     * 滚动到指定的Position
     * @param position 要滚动到的位置
     */
    private void scrollToPosition(int position) {
        // post保证此代码在recyclerView 刷新之后执行
        mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                //titleBar的底部 + 目标item的Y坐标
                float scrollY = getCommonTitleBar().getBottom() + mRecyclerview.getChildAt(position).getY();
                // Only vertical scrolling; x stays 0.
                mScrollView.smoothScrollTo(0, (int) scrollY);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Same rule as the title bar back button: ask first if text or photos were entered,
        // otherwise hide the keyboard and leave.
        if (hasUnsavedComment()) {
            confirmExit();
        } else {
            KeyboardUtils2.hideSoftInput(getTheActivity());
            finish();
        }
    }

    /**
     * 组成要上传的json字符串
     *
     * @return json
     */
    private String buildSubmitJson() {
        CommentSubmitReqEntity entity = new CommentSubmitReqEntity();
        // Reset on each build so a previous submit's result does not carry over.
        isAllFiveStar = true;
        entity.customerID = UserConfig.getInstance().getUserId();
        entity.goodsOrderID = orderId;
        entity.orderTicket = orderTicket;
        List<OrderCommentListEntity> datas = adapter.getDatas();
        // With no rows the method returns null, and that null is what onClick submits.
        if (datas == null) {
            return null;
        }
        List<CommentGoodsEntity> goodsList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Goods row: the star and filtered photos are written into the row's entity, which
            // goes into goodsCommentList.
            if (1 == datas.get(i).viewType) {//提交商品评价
                CommentGoodsEntity goodsEntity = datas.get(i).orderComment;
                goodsEntity.goodsStar = datas.get(i).goodsStar;
                //过滤已上传图片
                ArrayList<UploadImage> goodsCommentImageList = filterUploadedImages(datas.get(i).orderComment.goodsCommentImageList);
                // Replaces the photo list with only uploaded images, dropping the add tile. If
                // nothing was uploaded, the filter returns null and the list is left as it is, for
                // example [add].
                if (goodsCommentImageList != null && goodsCommentImageList.size() > 0) {
                    goodsEntity.goodsCommentImageList.clear();
                    for (UploadImage commentImage : goodsCommentImageList) {
                        goodsEntity.goodsCommentImageList.add(commentImage);
                    }
                }
                goodsList.add(goodsEntity);

                // 判断商品是否为五星
                if (goodsEntity.goodsStar < 5) {
                    isAllFiveStar = false;
                }
            } else if (2 == datas.get(i).viewType) {//提交服务评价
                // Logistics and packaging order: serverStar1/commentContent1 hold logistics, and
                // serverStar2/commentContent2 hold packaging.
                if (1 == datas.get(i).orderType) {
                    entity.logisticsStar = datas.get(i).serverStar1;
                    entity.logisticsComment = datas.get(i).commentContent1;
                    entity.packagingStar = datas.get(i).serverStar2;
                    entity.packagingComment = datas.get(i).commentContent2;

                    // 评价内容 不为五星
                    if (entity.logisticsStar < 5 || entity.packagingStar < 5) {
                        isAllFiveStar = false;
                    }
                } else {
                    // Any other order type submits a single store rating from
                    // serverStar1/commentContent1.
                    entity.storeStar = datas.get(i).serverStar1;
                    entity.storeComment = datas.get(i).commentContent1;
                    // 评价内容 不为五星
                    if (entity.storeStar < 5) {
                        isAllFiveStar = false;
                    }
                }
            }
        }
        entity.goodsCommentList = goodsList;
        // Serialized before the add tile is restored below, so the tile is never sent.
        String json = JSON.toJSONString(entity);
        // 序列化后为不足五张图片的商品恢复添加按钮
        for (CommentGoodsEntity goods : goodsList) {
            List<UploadImage> images = goods.goodsCommentImageList;
            // Restores the add tile for 1 to 4 uploaded images ending in an uploaded one. For
            // example, [a, b, c] is sent and then becomes [a, b, c, add]; five images get no tile,
            // matching deleteClick and the upload callback.
            if (images != null && images.size() > 0 && images.size() < 5
                    && !TextUtils.isEmpty(images.get(images.size() - 1).httpUrl)) {
                images.add(new UploadImage());
            }
        }
        //只含空对象的列表替换为null
        return json.replace("[{}]", "null");
    }

    /**
     * 是否有未保存的评论
     *
     * @return true 有的话，提示确认退出；false,无评论，直接退出
     */
    private boolean hasUnsavedComment() {
        // Drives the confirm-exit prompt: true as soon as any row has typed text or at least one
        // photo.
        List<OrderCommentListEntity> datas = adapter.getDatas();
        if (EmptyUtils.isEmpty(datas)) {
            return false;
        }

        for (int i = 0; i < datas.size(); i++) {
            OrderCommentListEntity localEntity = datas.get(i);
            if (1 == localEntity.viewType) {
                //1.若商品评价不为空，则进入“是否保存评价”对话框；
                //2.图片列表多于一项时也进入“是否保存评价”对话框；
                if (!TextUtils.isEmpty(datas.get(i).orderComment.goodsComment)) {
                    return true;
                } else if (datas.get(i).orderComment.goodsCommentImageList != null && datas.get(i).orderComment.goodsCommentImageList.size() > 1) {
                    // More than one entry means at least one photo, since a single entry is
                    // normally the empty add tile.
                    return true;
                }
            } else if (2 == localEntity.viewType) {
                //1.若服务评论不为空，则进入“是否保存评价”对话框；
                if (1 == localEntity.orderType) {//含物流和包装评价
                    // For logistics and packaging orders, text in either box counts.
                    if (!TextUtils.isEmpty(localEntity.commentContent1) || !TextUtils.isEmpty(localEntity.commentContent2)) {
                        return true;
                    }
                } else {
                    if (!TextUtils.isEmpty(localEntity.commentContent1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void deleteClick(int currPosition, int position) {
        // When all five slots hold photos, a fresh empty UploadImage is appended after the
        // removal. imageClick treats that entry as the add slot because it has neither httpUrl
        // nor imgPath.
        List<UploadImage> images = commentList.get(currPosition).orderComment.goodsCommentImageList;
        // Assumes the list is non-empty; the last entry is either the add tile or a fifth photo.
        UploadImage last = images.get(images.size() - 1);
        // Five entries ending in a real image means the row was full and had no add tile.
        if (5 == images.size() && (!TextUtils.isEmpty(last.httpUrl) || !TextUtils.isEmpty(last.imgPath))) {
            // For example, [a, b, c, d, e] with position 1 removed becomes [a, c, d, e, add].
            commentList.get(currPosition).orderComment.goodsCommentImageList.remove(position);
            commentList.get(currPosition).orderComment.goodsCommentImageList.add(new UploadImage());
        } else {
            // Otherwise the tile is still at the end, so a plain removal keeps it there; for
            // example, [a, b, add] becomes [a, add].
            commentList.get(currPosition).orderComment.goodsCommentImageList.remove(position);
        }
        // Only the edited row is redrawn.
        adapter.notifyItemChanged(currPosition);
    }

    @Override
    public void imageClick(int currPosition, int position) {
        // Remembered because the picker and upload finish asynchronously and need to know which
        // row to change.
        selectedPosition = currPosition;

        Logger2.debug("OrderCommentActivity", "选择的位置" + currPosition);
        if (commentList.get(currPosition).orderComment.goodsCommentImageList != null) {
            UploadImage uploadImage = commentList.get(currPosition).orderComment.goodsCommentImageList.get(position);
            // Only the add tile (no httpUrl and no imgPath) opens the picker; tapping a real photo
            // does nothing here.
            if (TextUtils.isEmpty(uploadImage.httpUrl) && TextUtils.isEmpty(uploadImage.imgPath)) {
                //判断提示语是否显示过，如果已经显示过，不再显示
                //默认未显示过
                boolean isShow = CacheManager.I.getBoolean("cache_order_comment_photo_dialog_show_key", false);
                // Once the notice has been acknowledged, the picker opens directly on later taps.
                if (isShow) {
                    showPhotoDialog();
                } else {
                    //展示提示语
                    AlertDialogManager manager = new AlertDialogManager();
                    manager.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stored only when the right button is pressed, so dismissing the
                            // notice another way shows it again next time.
                            CacheManager.I.putBoolean("cache_order_comment_photo_dialog_show_key", true);
                            showPhotoDialog();
                        }
                    }).showAlertRight(this, "此处我们使用图片\n仅用于发布评价", "我知道了");
                }
            }
        }
    }

    public void showPhotoDialog() {
        // The selected count is size - 1 because the last entry is the add tile; for example, [a,
        // b, add] gives 2 selected out of 5.
        ImagePickerUtils.builder()
                .maxSelectCount(5)
                .currSelectCount(commentList.get(selectedPosition).orderComment.goodsCommentImageList.size() - 1)
                .build()
                .show(getTheActivity(), new ImagePickerUtils.OnImagePickerListener() {
                    @Override
                    public void onCall(List<String> imageList) {
                        uploadSelectedImages(imageList);
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadSelectedImages(List<String> list) {
        // Uploads the chosen local files under the COMMENT package; the remote paths arrive in
        // onSuccess.
        CosBatchUploader.batchUpload(getTheActivity(), CosPackage.COMMENT.toString(), list, new UploadCallback<List<CosUploadResult>>() {
            @Override
            public void onSuccess(List<CosUploadResult> cosUploadResults) {
                if (cosUploadResults == null || cosUploadResults.isEmpty()) {
                    return;
                }

                List<UploadImage> uploadImagesList = new ArrayList<>();
                for (CosUploadResult rst : cosUploadResults) {
                    UploadImage uploadImage = new UploadImage();
                    StringBuilder builder = new StringBuilder();
                    String remotePath = rst.getRemotePath();
                    // The leading slash is removed before the path is appended to the resource
                    // server prefix.
                    if (remotePath.startsWith("/")) {
                        remotePath = remotePath.substring(1);
                    }
                    builder.append(ConfigService.I.getResServer()).append(remotePath);
                    uploadImage.httpUrl = builder.toString();
                    // The same path without a leading slash, stored apart from the full URL.
                    uploadImage.remoteFileName = rst.getRemotePath().startsWith("/") ? rst.getRemotePath().substring(1) : rst.getRemotePath();
                    uploadImagesList.add(uploadImage);
                }

                int size = commentList.get(selectedPosition).orderComment.goodsCommentImageList.size();

                // When the uploads bring the photos (size - 1, the last entry is the add tile) to
                // five, the add tile is dropped and the uploads are appended. Otherwise they are
                // inserted at size - 1, so the add tile stays at the end. For example, [a, b, add]
                // with two uploads becomes [a, b, c, d, add]; with three, [a, b, c, d, e].
                if (size - 1 + uploadImagesList.size() == 5) {
                    //替换掉最后一个按钮
                    commentList.get(selectedPosition).orderComment.goodsCommentImageList.remove(size - 1);
                    commentList.get(selectedPosition).orderComment.goodsCommentImageList.addAll(uploadImagesList);
                } else {
                    commentList.get(selectedPosition).orderComment.goodsCommentImageList.addAll(size - 1, uploadImagesList);
                }
                // Only the row that opened the picker is redrawn.
                adapter.notifyItemChanged(selectedPosition);
            }

            @Override
            public void onFail() {
                AppToast.I.shortToast("上传图片失败");
            }
        });
    }

    /**
     * 退出确认
     */
    private void confirmExit() {
        // Cancel only dismisses the dialog; confirm finishes the activity without hiding the
        // keyboard first.
        CommonDialogFragment
                .createWithTwoButtons(getString(R.string.mine_feedback_edit_remind)
                        , getResources().getString(R.string.common_cancel)
                        , new CommonDialogFragmentUiBase.SimpleDismissListener()
                        , getResources().getString(R.string.common_confirm)
                        , new DialogViewClickListener() {
                            @Override
                            public void onDialogViewClick(DialogFragment dialog, View view, Bundle bundle) {
                                finish();
                            }
                        }).show(this, "dialog_logout");
    }

    /**
     * 过滤已上传图片
     * @param imageList 原列表
     * @return 过滤后的列表
     */
    private ArrayList<UploadImage> filterUploadedImages(List<UploadImage> imageList) {
        // Returns null both for a null list and when no image has an httpUrl, which tells
        // buildSubmitJson to leave the list as it is.
        if (imageList == null) {
            return null;
        }
        ArrayList<UploadImage> list = new ArrayList<>();
        for (UploadImage commentImage : imageList) {
            if (!TextUtils.isEmpty(commentImage.httpUrl)) {
                list.add(commentImage);
            }
        }

        return list.size() == 0 ? null : list;
    }

    /**
     * 评论输入框中，是否包含http://或https://链接
     *
     * @return true 包含，false 不包含
     */
    private boolean hasUrlInComments() {
        // Walks the rows the same way hasUnsavedComment does, checking every text box that the
        // order type uses.
        List<OrderCommentListEntity> datas = adapter.getDatas();

        if (EmptyUtils.isEmpty(datas)) {
            // 数据为空 则不包含URL
            return false;
        }

        for (int i = 0; i < datas.size(); i++) {
            OrderCommentListEntity localEntity = datas.get(i);
            if (1 == localEntity.viewType) {
                String comment = datas.get(i).orderComment.goodsComment;
                if (isUrl(comment)) {
                    return true;
                }
            } else if (2 == localEntity.viewType) {
                if (1 == localEntity.orderType) {//含物流和包装评价
                    if (isUrl(localEntity.commentContent1) || isUrl(localEntity.commentContent2)) {
                        return true;
                    }
                } else {
                    if (isUrl(localEntity.commentContent1)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private boolean isUrl(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }

        return string.contains("http://") || string.contains("https://");
    }

    @Override
    public void onAllStarSelect() {
        // Guards against the bound view being missing when the adapter calls back.
        if (mConfirmBtn != null){
            mConfirmBtn.setEnabled(true);
        }
    }
}
