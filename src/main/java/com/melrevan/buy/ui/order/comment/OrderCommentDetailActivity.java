/*
 * Shows an order's goods as a list of review rows, lets the user rate and write comments, and
 * submits them. parseIntentValue reads the order number, ticket and type from the launch Intent
 * and picks one of two loaders by type. Both loaders end by building one header row followed by
 * deduplicated goods rows and handing that list, with the detail entity, to commentAdapter. The
 * submit button is enabled only when the adapter reports valid star ratings and the agreement
 * checkbox is checked; that checkbox state is cached per user, restored in initView and saved in
 * onPause. After a submit that the server accepts without flagging sensitive words, it sends a
 * success event, opens the success screen and finishes.
 */
package com.melrevan.buy.ui.order.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.fruit.project.order.comment.adapter.OrderCommentAdapter;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitResultEntity;
import com.melrevan.android.fruit.project.order.comment.bean.DmCommentEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentDetailEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentListEntity;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.databinding.FbActivityOrderCommentDetailBinding;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.model.entity.CommentGoodsEntity;
import com.melrevan.buy.model.entity.OrderCommentRespEntity;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.RichTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderCommentDetailActivity extends BaseDataBindingActivity<FbActivityOrderCommentDetailBinding> {
    /**
     * Set from the adapter's star-check callback and combined with agreeChecked in
     * updateSubmitEnabled.
     */
    private boolean contentValid;
    /**
     * Mirrors the ivAgree tag (1 checked, 0 unchecked) and is changed only through
     * setAgreeChecked.
     */
    private boolean agreeChecked;

    /**
     * On submit this is sent as the sub-order number when non-empty; otherwise orderTicket is sent
     * instead.
     */
    private String orderNo;
    private String orderTicket;
    private String orderType;
    /**
     * Created in initView; both load callbacks call setNewData on it, while onBackPressed also
     * copes with it still being null.
     */
    private OrderCommentAdapter commentAdapter;

    public static void actionStart(Context context, String orderNo, String orderTicket, String orderType) {
        Intent intent = new Intent(context, OrderCommentDetailActivity.class);
        // These extra keys must match the ones parseIntentValue reads back.
        intent.putExtra("extra_orderID", orderNo);
        intent.putExtra("extra_order_ticket", orderTicket);
        intent.putExtra("extra_order_type", orderType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_activity_order_comment_detail;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The left button goes through goBack and onBackPressed, so the title bar gets the same
        // unsaved-input confirmation as the system back key.
        initTopBarForCustomLeft("订单评价", new TitleLinearLayout.onLeftImageButtonClickListener() {
            @Override
            public void onLiftClick() {
                goBack();
            }
        });
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void parseIntentValue(Bundle intentBundle) {
        super.parseIntentValue(intentBundle);
        orderNo = intentBundle.getString("extra_orderID");
        orderTicket = intentBundle.getString("extra_order_ticket");
        orderType = intentBundle.getString("extra_order_type");
        // equals is called on orderType, so the type extra must be present. Types "10", "130" and
        // "150" use the uncommented-goods request plus a snapshot lookup; every other type goes to
        // loadOrderCommentGoods.
        if (orderType.equals("10") || orderType.equals("130")
                || orderType.equals("150")) {
            loadData();
        } else {
            loadOrderCommentGoods();
        }
    }

    /**
     * 获取物料和商品
     */
    private void loadData() {
        OfflineOrderModel model = new OfflineOrderModel(this);
        // Only a response with a non-null goods list continues; a failed request leaves the list
        // empty.
        model.getUnCommentOrderGoodsDetail(orderNo, new HttpCallback<OrderCommentDetailEntity>() {
            @Override
            public void onSuccess(OrderCommentDetailEntity orderCommentDetailEntity) {
                if (orderCommentDetailEntity.getGoodsList() != null) {
                    getGoodsInfoList(orderCommentDetailEntity);
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
            }
        });
    }

    /**
     * 获取物料和商品
     */
    private void loadOrderCommentGoods() {
        // This local orderNo shadows the field. By default the request sends an empty order number
        // with the field's ticket; for type "10" the ticket is sent as the order number and the
        // ticket is sent empty.
        String orderNo = "";
        String orderTicket = this.orderTicket;
        if ((this.orderType).equals("10")){
            orderNo = this.orderTicket;
            orderTicket = "";
        }
        OfflineOrderModel model = new OfflineOrderModel(this);
        model.getOrderCommentGoodsDetail(orderNo, orderTicket, new HttpCallback<OrderCommentRespEntity>() {

            @Override
            public void onSuccess(OrderCommentRespEntity orderCommentDetailEntity) {
                // An empty response leaves the screen without rows.
                if (EmptyUtils.isEmpty(orderCommentDetailEntity)) {
                    return;
                }

                // Converts the response into the same OrderCommentDetailEntity shape that loadData
                // produces, so the header, goods and adapter code serve both paths; dispatch type
                // is fixed at 30 and the org code is empty.
                OrderCommentDetailEntity commentDetailEntity = new OrderCommentDetailEntity();
                commentDetailEntity.setPresentIntegral(orderCommentDetailEntity.presentIntegral);
                commentDetailEntity.setQualityPresentIntegral(orderCommentDetailEntity.qualityPresentIntegral);
                commentDetailEntity.setGoodsOrderID(orderCommentDetailEntity.goodsOrderID);
                commentDetailEntity.setOrderTicket(orderCommentDetailEntity.orderTicket);
                commentDetailEntity.setOrderType(orderType);
                commentDetailEntity.setDispatchType(String.valueOf(30));
                commentDetailEntity.setOrgCode("");
                List<DmCommentEntity> goodsList = new ArrayList<>();
                // A null goods list gives an empty list, so only the header row is shown.
                if (orderCommentDetailEntity.goodsList != null) {
                    for (CommentGoodsEntity entity : orderCommentDetailEntity.goodsList) {
                        DmCommentEntity dmCommentEntity = new DmCommentEntity();
                        dmCommentEntity.setGoodsId(entity.getGoodsID());
                        dmCommentEntity.setGoodsName(entity.getGoodsName());
                        dmCommentEntity.setSpuNumber(entity.getSpuNumber());
                        dmCommentEntity.setGoodsNumber(entity.getGoodsNumber());
                        dmCommentEntity.setSpecDesc(entity.getGoodsSpec());
                        dmCommentEntity.setGoodsLevel(entity.getLevel());
                        dmCommentEntity.setHeadPic(entity.getHeadPic());
                        goodsList.add(dmCommentEntity);
                    }
                }

                commentDetailEntity.setGoodsList(goodsList);
                updateIntegralHint(commentDetailEntity);
                ArrayList<OrderCommentListEntity> commentList = new ArrayList<>();
                addHeaderItem(commentDetailEntity, commentList);
                // hasSpu is true here because these rows carry the SPU number copied from
                // CommentGoodsEntity, so duplicates are merged by SPU.
                addGoodsItems(commentDetailEntity, commentList, true);
                commentAdapter.setNewData(commentList, commentDetailEntity);

                //获取店铺评价的图片
                if (orderType.equals("100")) {
                    // Store orders of type "100" then fetch head pictures asynchronously and patch
                    // the rows already in the adapter.
                    loadStoreHeadPics(orderCommentDetailEntity.goodsList);
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
            }
        });
    }

    /**
     * Used by the snapshot path, where goods are merged by goods SN (hasSpu false) rather than
     * SPU.
     */
    private void buildCommentList(OrderCommentDetailEntity entity) {
        updateIntegralHint(entity);

        ArrayList<OrderCommentListEntity> commentList = new ArrayList<>();
        addHeaderItem(entity, commentList);
        addGoodsItems(entity, commentList, false);
        commentAdapter.setNewData(commentList, entity);
    }

    /**
     * 根据订单商品快照ID批量获取商品信息
     */
    public void getGoodsInfoList(final OrderCommentDetailEntity entity) {
        // Collects the non-empty snapshot IDs; for goods with IDs "a", "" and "b" this gives ["a",
        // "b"]. With none, the list is built at once without a lookup.
        final List<DmCommentEntity> data = entity.getGoodsList();
        List<String> ids = new ArrayList<>();
        for (DmCommentEntity dmCommentEntity : data) {
            if (!TextUtils.isEmpty(dmCommentEntity.getItemSnapshotId())) {
                ids.add(dmCommentEntity.getItemSnapshotId());
            }
        }

        if (ids.size() > 0) { // 有快照id
            // The callback's map is keyed by snapshot ID, which filterMaterialGoods looks up per
            // goods row.
            SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(ids, new SnapShotCallback<SnapShotGoodsInfoBean>() {
                @Override
                public void onCall(Map<String, SnapShotGoodsInfoBean> map) {
                    filterMaterialGoods(entity, map);
                }
            });
        } else {
            buildCommentList(entity);
        }
    }

    private void filterMaterialGoods(OrderCommentDetailEntity entity, Map<String, SnapShotGoodsInfoBean> map) {
        // An explicit Iterator is used so rows can be removed while looping without a
        // ConcurrentModificationException. Rows with no snapshot ID, or whose ID is absent from
        // the map, are kept unchanged; material rows are dropped and the others get snapshot
        // fields mapped onto them.
        Iterator<DmCommentEntity> iterator = entity.getGoodsList().iterator();
        while (iterator.hasNext()) {
            DmCommentEntity entityBean = iterator.next();
            if (!TextUtils.isEmpty(entityBean.getItemSnapshotId())) {
                if (map.get(entityBean.getItemSnapshotId()) != null) {
                    if (map.get(entityBean.getItemSnapshotId()).isMaterial()) {
                        // 是物料
                        iterator.remove(); // 遍历的同时移除元素
                    } else {
                        // 非物料
                        SnapShotMapper.mappingField(entityBean, map.get(entityBean.getItemSnapshotId()));
                        // After mapping, goodsNumber takes the goods SN, the same value
                        // addGoodsItems keys on when hasSpu is false.
                        entityBean.setGoodsNumber(entityBean.getGoodsSn());
                    }
                }
            }
        }
        // Runs whether or not anything was removed, so the list is always rebuilt once the lookup
        // returns.
        buildCommentList(entity);
    }

    private void loadStoreHeadPics(List<CommentGoodsEntity> commentGoodsEntity) {
        StoreHeaderPicModel mStoreHeaderPicModel = new StoreHeaderPicModel();
        mStoreHeaderPicModel.getStoreOrderCommentHeadPic(getTheActivity(), commentGoodsEntity, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreCommentWithHeadPicList(List<CommentGoodsEntity> storeHeadPicList) {
                // Patches the existing rows in place instead of rebuilding the list, leaving
                // adapter state for each row where it is.
                List<OrderCommentListEntity> dmCommentList = commentAdapter.getData();
                if (EmptyUtils.isEmpty(dmCommentList) || EmptyUtils.isEmpty(storeHeadPicList)) {
                    return;
                } else {
                    for (int i = 0; i < dmCommentList.size(); i++) {
                        OrderCommentListEntity dmComment = dmCommentList.get(i);
                        if (1 == dmComment.getItemType()) {
                            DmCommentEntity newDmComment = findMatchingComment(dmComment, storeHeadPicList);
                            if (EmptyUtils.isNotEmpty(newDmComment)) {
                                dmComment.setOrderComment(newDmComment);
                            }
                        }
                    }
                    // One full refresh after all matching rows have been updated.
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear search by SPU number; the first match wins, and its head picture is written into the
     * row's own DmCommentEntity, which is returned. Returns null for a null row, an empty list or
     * no match, and the caller then leaves the row as it was. The row's SPU number must be
     * non-null because equals is called on it.
     */
    private DmCommentEntity findMatchingComment(OrderCommentListEntity comment, List<CommentGoodsEntity> storeCommentList) {
        if (null == comment || EmptyUtils.isEmpty(storeCommentList)) {
            return null;
        }
        for (int j = 0; j < storeCommentList.size(); j++) { //如果spu号相同，则更新信息
            if (comment.getOrderComment().getSpuNumber().equals(storeCommentList.get(j).spuNumber)) {
                comment.getOrderComment().setHeadPic(storeCommentList.get(j).getHeadPic());
                return comment.getOrderComment();
            }
        }
        return null;
    }

    private void addHeaderItem(OrderCommentDetailEntity commentDetailEntity, List<OrderCommentListEntity> commentList) {
        OrderCommentListEntity header = new OrderCommentListEntity();
        header.setDelivery(commentDetailEntity.isDelivery());
        // Type "130" marks the header as express in addition to the delivery flag.
        if (orderType.equals("130")) {
            header.setExpress(true);
        }
        // VIEW_TYPE_SERVER marks the header row, and addGoodsItems uses VIEW_TYPE_GOODS for goods
        // rows. The store-picture callback depends on these values.
        header.setViewType(OrderCommentListEntity.VIEW_TYPE_SERVER);
        commentList.add(header);
    }

    /**
     * Merges duplicates by SPU number when hasSpu is true, else by goods SN; a later duplicate
     * overwrites an earlier one. For SPUs A, A, B and "", the rows are the second A and B, in
     * HashMap order rather than input order. A row with an empty key is dropped only if at least
     * one other row has a key.
     */
    private void addGoodsItems(OrderCommentDetailEntity commentDetailEntity, List<OrderCommentListEntity> commentList, boolean hasSpu) {
        /*按spu号或商品编号去重*/
        List<DmCommentEntity> dmComments = commentDetailEntity.getGoodsList();
        Map<String, DmCommentEntity> goodsMap = new HashMap<>();
        for (DmCommentEntity comment : dmComments) {
            if (hasSpu) {
                if (!TextUtils.isEmpty(comment.getSpuNumber())) {
                    //key相同则覆盖，value也会覆盖
                    goodsMap.put(comment.getSpuNumber(), comment);
                }
            } else {
                if (!TextUtils.isEmpty(comment.getGoodsSn())) {
                    goodsMap.put(comment.getGoodsSn(), comment);
                }
            }
        }

        //如果去重后的goodMap集合不为空，就将去重后（map）的完整list赋给dmComments
        if (!goodsMap.isEmpty()) {
            // Rewrites the list obtained from the entity, so the entity later given to setNewData
            // holds the merged goods too.
            dmComments.clear();
            dmComments.addAll(goodsMap.values());
        }

        // Each goods row copies the entity's delivery flag, the same as the header.
        for (int i = 0, len = dmComments.size(); i < len; i++) {
            OrderCommentListEntity commentItem = new OrderCommentListEntity();
            commentItem.setDelivery(commentDetailEntity.isDelivery());
            commentItem.setOrderComment(dmComments.get(i));
            commentItem.setViewType(OrderCommentListEntity.VIEW_TYPE_GOODS);
            commentList.add(commentItem);
        }
    }

    private void updateIntegralHint(OrderCommentDetailEntity commentDetailEntity) {
        // The hint needs both integral values; if either is empty the view is hidden instead of
        // showing a half-filled text.
        boolean showHint = !TextUtils.isEmpty(commentDetailEntity.getPresentIntegral()) &&
                !TextUtils.isEmpty(commentDetailEntity.getQualityPresentIntegral());
        if (showHint) {
            // The regular and quality integral values are passed in that order as the format
            // arguments of order_comment_text_hint.
            String text = String.format(getAppContext().getString(R.string.order_comment_text_hint),
                    commentDetailEntity.getPresentIntegral(), commentDetailEntity.getQualityPresentIntegral());
            binding.tvIntegralHint.setVisibility(View.VISIBLE);
            binding.tvIntegralHint.setText(text);
        } else {
            binding.tvIntegralHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();

        binding.setClickEvent(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        // The anonymous subclass receives the adapter's star validation result and recomputes the
        // submit button from it.
        commentAdapter = new OrderCommentAdapter() {
            @Override
            protected void onStarCheckResult(boolean contentValid) {
                OrderCommentDetailActivity.this.contentValid = contentValid;
                updateSubmitEnabled();
            }
        };
        commentAdapter.bindToRecyclerView(binding.recyclerView);

        String staticText = getContext().getResources().getString(R.string.read_comment_agree_info);
        String[] text = {getContext().getResources().getString(R.string.comment_agree_info)};
        final int color = ContextCompat.getColor(getContext(), R.color.color_008c3c);
        // Builds the agreement text with the comment_agree_info part clickable, drawn in the given
        // color, and opening the convention page in a WebView.
        RichTextUtils.richText(binding.tvAgreement, staticText, text, new ClickableSpan() {
            @Override
            @ClickTrack
            public void onClick(View widget) {
                WebViewActivity.actionStart(getContext(), H5UrlConfig.getDefault().getConventionURL(), "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        });
        // Runs after the views are bound, because setAgreeChecked writes to ivAgree and btnSubmit.
        restoreAgreeState();
    }

    /**
     * 恢复协议选择状态
     */
    private void restoreAgreeState() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The key joins the class name and user ID, so each user keeps their own choice; the
        // default 0 means unchecked on a first visit.
        int state = CacheManager.I.getInt(getClass().getName() + "_" + userService.getUserID(), 0);
        setAgreeChecked(state != 0);
    }

    /**
     * 设置同意协议选择状态
     */
    private void setAgreeChecked(boolean isAgree) {
        if (isAgree) {
            binding.ivAgree.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_checked));
            // The tag, not agreeChecked, is what saveAgreeState persists and changeAgreeClick
            // reads to toggle.
            binding.ivAgree.setTag(1);
            agreeChecked = true;
        } else {
            binding.ivAgree.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.drawable.btn_check_gray));
            binding.ivAgree.setTag(0);
            agreeChecked = false;
        }
        updateSubmitEnabled();
    }

    private void updateSubmitEnabled() {
        // Both flags are required; valid stars with the agreement unchecked keep the button
        // disabled.
        binding.btnSubmit.setEnabled(contentValid && agreeChecked);
    }

    @Override
    protected void onPause() {
        // Saving here stores the choice whenever the screen leaves the foreground, not only when
        // it is finished.
        saveAgreeState();
        super.onPause();
    }

    /**
     * 保存协议选择状态
     */
    private void saveAgreeState() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The tag is parsed to 1 or 0 and stored under the same per-user key restoreAgreeState
        // reads.
        CacheManager.I.putInt(getClass().getName() + "_" + userService.getUserID(), PriceUtils.parseInt(binding.ivAgree.getTag()));
    }

    /**
     * 同意我已阅读 《评论规范》
     */
    public void changeAgreeClick(View view) {
        // A tag of 0 flips to checked; any other value flips to unchecked.
        int state = PriceUtils.parseInt(binding.ivAgree.getTag());
        setAgreeChecked(state == 0);
    }

    /**
     * 提交评价
     */
    public void submitClick(View view) {
        // With no rows there is nothing to send, so the click does nothing, not even tracking.
        if (commentAdapter.getItemCount() <= 0) {
            return;
        }

        AnalyticsTracker.getInstance().trackAppClick("2318_待评价&231802001_提交评价");// 圈选跟踪

        // Comments containing a link are rejected locally with a toast before any request is made.
        if (commentAdapter.hasUrlWithCommentContent()) {
            ToastUtils.showToast(getString(R.string.order_comment_no_include_http));
            return;
        }

        CommentSubmitReqEntity commentCommitEntity = new CommentSubmitReqEntity();
        commentCommitEntity.setCustomerID(UserConfig.getInstance().getUserId());
        // Falls back to the ticket when the order number is empty, matching orders opened by
        // ticket only.
        commentCommitEntity.setSubOrderNo(TextUtils.isEmpty(orderNo) ? orderTicket : orderNo);
        // The adapter fills the request from its rows and returns flags that are passed on
        // unchanged to the success screen.
        boolean[] condition = commentAdapter.buildCommitDataAndReturnPraise(commentCommitEntity);

        OfflineOrderModel model = new OfflineOrderModel(this);
        model.orderCommentCommit(commentCommitEntity, new HttpCallback<CommentSubmitResultEntity>() {
            @Override
            public void onSuccess(CommentSubmitResultEntity result) {
                if (result != null) {
                    // When the server flags sensitive words, the adapter marks them and the user
                    // stays here to edit.
                    if (!result.getGoodsCommentSensitive().isEmpty() || !result.getCommentDetailSensitiveMap().isEmpty()) {
                        //包含敏感词
                        commentAdapter.dealServerSensitive(result);
                        return;
                    }
                }
                //提交成功
                EventManager.getInstance().sendCommentSuccessEvent();
                KeyboardUtils2.hideSoftInput(getTheActivity());
                // The integral shown on the success screen defaults to "0" when the result is
                // null.
                String integral = "0";
                if (result != null) {
                    integral = result.getIntegral();
                }
                CommentNewSuccessActivity.actionStart(getTheActivity(), orderType, orderNo, orderTicket, integral, condition);
                // Finishing after starting the success screen means back from there does not
                // return to this form.
                finish();
            }

            @Override
            public void onFail(int code, HttpError error) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when the adapter is not yet created or nothing has been typed; otherwise
        // the user must confirm.
        if (commentAdapter == null || !commentAdapter.hasInputContent()) {
            KeyboardUtils2.hideSoftInput(getTheActivity());
            finish();
            return;
        }
        showExitConfirmDialog();
    }

    /**
     * 显示退出提示对话框。
     */
    private void showExitConfirmDialog() {
        // Cancel only dismisses the dialog; confirm finishes the activity and discards the typed
        // comments.
        CommonDialogFragment.createWithTwoButtons(getString(R.string.mine_feedback_edit_remind),
                getResources().getString(R.string.common_cancel),
                new CommonDialogFragmentUiBase.SimpleDismissListener(),
                getResources().getString(R.string.common_determine),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialog, View view, Bundle bundle) {
                        finish();
                    }
                }).show(this, "dialog_logout");
    }
}
