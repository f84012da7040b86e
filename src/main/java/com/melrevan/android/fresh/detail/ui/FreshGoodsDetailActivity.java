/*
 * Shows one fresh-goods item, identified by id and/or sn, with a header that fades in as the page
 * scrolls. Launch extras are read in parseIntentValue. initView installs the scroll listener and
 * registers with FreshAddressManager. In this file the detail request is made only from
 * onLocationCheckResult. A successful load fills goodsDetailBean, renders the banner and info
 * sections, then requests deadline info. The share handlers read goodsDetailBean and
 * shareThumbView, so sharing does nothing until a load has succeeded.
 */
package com.melrevan.android.fresh.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.scroll.SuperNestedScrollView;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.detail.bean.DeladlineTimeBean;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.fresh.detail.model.FreshGoodsDetailModel;
import com.melrevan.android.fresh.detail.popup.FreshGoodDetailSharePosterPopup;
import com.melrevan.android.fresh.detail.widget.FreshGoodsShareMiniThumbView;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;
import com.melrevan.android.share.ShareLauncher;
import com.melrevan.android.share.center.widget.WxShareBoard;
import com.melrevan.android.vegetables.GoodDetailShareHelper;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshGoodsDetailBinding;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 全权处理生鲜商品的显示
 *
 */
public class FreshGoodsDetailActivity extends BaseDataBindingActivity<FreshGoodsDetailBinding> implements LocationCheckListener2 {
    /**
     * Identifies the goods together with goodsId; either may be null when the launcher passed an
     * empty value.
     */
    private String goodsSn;
    private String goodsId;
    private FreshGoodsDetailModel goodsDetailModel;
    private FreshGoodsShareMiniThumbView shareThumbView;
    /**
     * Never null after parseIntentValue, which falls back to ReferrerPageValue.NONE;
     * onTrackAppViewScreen relies on this.
     */
    private ReferrerPageValue referrerValue;
    /**
     * Latest detail response. It is null before the first success and also after a success that
     * returned no body.
     */
    private DmFreshGoodsDetailBean goodsDetailBean;

    /**
     * Empty ids are left out of the Intent, so parseIntentValue reads them back as null. The
     * referrer is always put, even when it is null.
     */
    static void start(Context context, String goodsId, String goodsSn, ReferrerPageValue referrerValue) {
        Intent intent = new Intent(context, FreshGoodsDetailActivity.class);
        if (!TextUtils.isEmpty(goodsId)) {
            intent.putExtra("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(goodsSn)) {
            intent.putExtra("goodsSn", goodsSn);
        }
        intent.putExtra("referrer", referrerValue);
        context.startActivity(intent);
    }

    @Override
    protected void parseIntentValue(Bundle intent) {
        super.parseIntentValue(intent);
        // getString returns null for an extra that was never put, so both identifiers may be null
        // here.
        goodsSn = intent.getString("goodsSn");
        goodsId = intent.getString("goodsId");
        referrerValue = (ReferrerPageValue) intent.getSerializable("referrer");
        if (referrerValue == null) {
            referrerValue = ReferrerPageValue.NONE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_detail_activity_fresh_goods_detail;
    }

    @Override
    protected void initTopBar() {
        initTopBarForBoth("商品详情", R.mipmap.gpf_p_detail_icon_black_circle_back,
                R.mipmap.gpf_p_detail_icon_black_circle_share, new TitleLinearLayout.onRightImageButtonClickListener() {
                    @Override
                    public void onRightImageClick(View view) {
                        doShare(view);
                    }
                });
        getSubTextView().setVisibility(View.GONE);
        // mutate() gives this view its own drawable state, so zero alpha does not change other
        // views that share the same background. The header starts fully transparent over the
        // banner.
        getHeaderLayout().getBackground().mutate().setAlpha(0);
    }

    @Override
    protected void attachHeaderLayout() {
        // The getParent() check stops a second attach, since addView throws for a child that
        // already has a parent.
        if (getHeaderLayout() != null && getHeaderLayout().getParent() == null) {
            ViewGroup rootParentView = (ViewGroup) binding.getRoot().getParent();
            FrameLayout layout = new FrameLayout(getTheActivity());
            if (rootParentView != null) {
                rootParentView.removeView(binding.getRoot());
                rootParentView.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Root and header share one FrameLayout, so the header overlays the content instead of
            // pushing it down. Adding the header last draws it on top.
            layout.addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(getHeaderLayout(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @TrackTimerStart
    @Override
    protected void initView() {
        goodsDetailModel = new FreshGoodsDetailModel(this);
        binding.scrollView.setOnScrollChangeListener0(new SuperNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int tx, int ty, int oldX, int oldY) {
                int scrollDistance = ty;
                int height = binding.banner.getHeight() - getHeaderLayout().getHeight();
                if (scrollDistance > 0) {
                    // Alpha grows linearly until the header's bottom reaches the banner's bottom.
                    // With a 600px banner and a 150px header, height is 450, so a 225px scroll
                    // gives alpha 127. If height is 0 or less, the header is fully opaque.
                    int alpha = height > 0 ? (int) (scrollDistance / (float) height * 255) : 255;
                    // Clamps when the scroll passes the banner: a 900px scroll with height 450
                    // gives 510, which becomes 255.
                    alpha = alpha > 255 ? 255 : alpha;
                    getHeaderLayout().getBackground().mutate().setAlpha(alpha);
                    // The sub text appears as soon as any scroll happens, even while alpha is
                    // still near zero.
                    getSubTextView().setVisibility(View.VISIBLE);
                } else {
                    // Back at the top, the header returns to its initial transparent,
                    // sub-text-hidden state from initTopBar.
                    getHeaderLayout().getBackground().mutate().setAlpha(0);
                    getSubTextView().setVisibility(View.GONE);
                }
            }
        });
        // Registering here is what eventually triggers initData through onLocationCheckResult;
        // onDestroy unregisters it.
        FreshAddressManager.getInstance().addObserver(this);
    }

    private void initData() {
        goodsDetailModel.getGoodsDetail(goodsId, goodsSn, new HttpCallback<DmFreshGoodsDetailBean>() {
            @Override
            public void onSuccess(DmFreshGoodsDetailBean goodsDetailBean) {
                // Stored before the null check, so a null response clears any earlier bean and
                // disables sharing.
                FreshGoodsDetailActivity.this.goodsDetailBean = goodsDetailBean;
                // Called even for a null bean; onTrackAppViewScreen then adds no goods parameters.
                FreshGoodsDetailActivity.this.onTrackAppViewScreen(binding.getRoot(), FreshGoodsDetailActivity.this.goodsDetailBean);
                // 更新各区域显示
                if (goodsDetailBean != null) {
                    renderGoodsDetail(goodsDetailBean);
                    binding.bottomMenu.showBottomMenu(goodsDetailBean, binding.banner, referrerValue);
                    // The deadline request needs the loaded bean, so it is chained after a
                    // successful detail load rather than started in parallel.
                    loadDeadlineTime(goodsDetailBean);
                } else {
                    AppToast.I.shortToast("该商品已下架");
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                AppToast.I.shortToast(error.getErrorMessage());
            }
        });
    }

    private void loadDeadlineTime(DmFreshGoodsDetailBean goodsDetailBean) {
        goodsDetailModel.getDeadlineTime(goodsDetailBean, new HttpCallback<DeladlineTimeBean>() {
            @Override
            public void onSuccess(DeladlineTimeBean deladlineTimeBean) {
                binding.deadlineInfoView.showDeadLineInfo(deladlineTimeBean);
            }


            @Override
            public void onFail(int code, HttpError error) {
                // On failure the view receives null instead of keeping stale data.
                binding.deadlineInfoView.showDeadLineInfo(null);
            }
        });

    }

    private void renderGoodsDetail(DmFreshGoodsDetailBean goodsDetailBean) {
        //商品详情大图
        if (goodsDetailBean.getSpuDefaultPicList() != null) {
            binding.detailPicHeader.setVisibility(View.VISIBLE);
            binding.detailPicListView.showGoodDetailPicList(goodsDetailBean.getSpuDefaultPicList().getDetailPics());
            // 顶部 banner 区域
            if (goodsDetailBean.getSpuDefaultPicList().getDetailHeadPicList() != null) {
                List<String> headPics = goodsDetailBean.getSpuDefaultPicList().getDetailHeadPicList();
                // Shows "1/N" before the banner is set up, because onPageSelected only reports
                // later page changes.
                updatePageIndicator(0, headPics);
                binding.banner.setVisibility(View.VISIBLE);
                // Auto-looping is off; the banner is tied to this activity's lifecycle.
                binding.banner.addBannerLifecycleObserver(this)
                        .isAutoLoop(false)
                        .setAdapter(new BannerImageAdapter<String>(headPics) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                ImageLoader.I.displayImage(data, holder.imageView, R.mipmap.global_place_holder_good_pic);
                            }
                        })
                        .addOnPageChangeListener(new OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int positon) {
                                // Positions arrive 0-based and updatePageIndicator adds one for
                                // display.
                                updatePageIndicator(positon, headPics);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setIndicator(new RectangleIndicator(getContext()), true);

            } else {
                binding.banner.setVisibility(View.GONE);
            }
        }
        binding.goodsInfoView.setData(goodsDetailBean);
        binding.goodsInfoView.setVisibility(View.VISIBLE);
        binding.deadlineInfoView.showDmFreshGoodInfo(goodsDetailBean);
        binding.deadlineInfoView.setVisibility(View.VISIBLE);
        binding.freshGoodInfoView.showDmFreshGoodInfo(goodsDetailBean);
        binding.freshGoodInfoView.setVisibility(View.VISIBLE);
        // 底部菜单区域
        binding.bottomMenu.setVisibility(View.VISIBLE);
        binding.footerView.setVisibility(View.VISIBLE);
        // A new thumbnail view is built on each render, so shareWxMini always uses a thumbnail of
        // the latest bean.
        shareThumbView = new FreshGoodsShareMiniThumbView(FreshGoodsDetailActivity.this.getContext());
        shareThumbView.renderThumb(goodsDetailBean);
    }

    private void updatePageIndicator(int position, List<String> headPics) {
        // INVISIBLE keeps the indicator's space for one picture or none. With 3 pictures and
        // position 1 the text reads "2/3".
        binding.pageIndicatorText.setVisibility(headPics.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
        binding.pageIndicatorText.setText(position + 1 + "/" + headPics.size());
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
        // Each location result reloads and re-renders the page, whatever the check result says, so
        // this can run more than once.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps location callbacks from reaching initData after destruction.
        FreshAddressManager.getInstance().removeObserver(this);
        // Reports with whatever bean is current; if no load ever succeeded the bean is null and no
        // goods info is attached.
        onTrackTimerEnd(binding.getRoot(), goodsDetailBean);
        super.onDestroy();
    }

    @AppClickEvent(screenCode = "21003", screenName = "次日达商品详情页", eventCode = "2100300002", eventName = "分享")
    public void doShare(View v) {
        ShareLauncher.showAll(getContext(), new WxShareBoard.ClickEventListener() {
            @Override
            public void clickMenu(int menuIndex) {
                // The view that opened the share board is passed on to the chosen handler.
                dispatchShareMenu(menuIndex, v);
            }
        });
    }

    private void dispatchShareMenu(int menuIndex, View v) {
        // Index 0 means the WeChat mini program; every other index goes to the moments poster.
        if (menuIndex == 0) {
            shareWxMini(v);
        } else {
            //朋友圈
            shareWxCircle(v);
        }
    }

    @AppClickEvent(screenCode = "21003", screenName = "次日达商品详情页", eventCode = "2100301002", eventName = "发朋友圈")
    protected void shareWxCircle(View view) {
        // The poster needs loaded detail data, so a tap before the first successful load is
        // ignored.
        if (goodsDetailBean != null) {
            FreshGoodDetailSharePosterPopup.show(getContext(), goodsDetailBean);
        }
    }

    @AppClickEvent(screenCode = "21003", screenName = "次日达商品详情页", eventCode = "2100301001", eventName = "微信好友")
    protected void shareWxMini(View view) {
        // Both fields are set only after a successful load renders the page, so before that the
        // tap does nothing.
        if (goodsDetailBean != null && shareThumbView != null) {
            //分享微信小程序
            GoodDetailShareHelper.shareGoodDetail(getContext(), goodsDetailBean.getGoodsSn(), goodsDetailBean.getGoodsName(), goodsDetailBean.getShareWxMiniProgram().getUserName(),
                    goodsDetailBean.getShareWxMiniProgram().getPath(), "", shareThumbView.getShareThumbBitmap());
        }
    }

    @TrackAppViewScreen(@ScreenElement(screenCode = "21003", screenName = "次日达商品详情页"))
    public void onTrackAppViewScreen(View view, DmFreshGoodsDetailBean data) {
        if (data != null) {
            // Goods base parameters are attached to the view's sensor params, plus the launch
            // referrer.
            FreshGoodBizHandler.configSensorsGoodsBase(SensorParams.createOrGetEmpty(view), data)
                    .put("referrer", referrerValue.getReferrer());
        }
    }

    @TrackTimerEnd(@ScreenElement(screenCode = "21003", screenName = "次日达商品详情页"))
    public void onTrackTimerEnd(View view, DmFreshGoodsDetailBean data) {
        if (data != null) {
            // Only goods sn and name are attached when the timer ends; the view-screen event
            // carries the fuller set.
            SensorParams.createGoodInfo(view, data.getGoodsSn(), data.getGoodsName());
        }
    }
}
