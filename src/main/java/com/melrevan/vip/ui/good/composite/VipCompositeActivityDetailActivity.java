/*
 * Shows the modules of one special activity in a ListView and handles clicks on its goods, images
 * and coupon groups. The activity ID comes from the launching intent, and data is loaded only when
 * the address manager reports a location check result. At that point the presenter is asked for
 * the detail with the current city and store, and it hands the module list back through the view
 * callbacks. A coupon-group click remembers the clicked content; a logged-out user is sent to
 * login first and the detail is requested again with "26". A coupon-group-claimed event then marks
 * the matching picture as claimed. Event-bus and address-observer registrations are made during
 * setup and undone in onPreDestroy.
 */
package com.melrevan.vip.ui.good.composite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.basic.ui.BaseCoreMVPActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.android.tools.share.ShareEntity;
import com.melrevan.buy.R;
import com.melrevan.buy.component.router.SchemeActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsInfo;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.core.scoial.ShareLinkHelper;
import com.melrevan.buy.core.scoial.SocialShareHelper;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.model.entity.activity.CompositeActivityDetailEntity;
import com.melrevan.buy.model.entity.activity.TogetherMoudle;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.product.domain.PromotionBContent;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.good.widget.ShareDialogFragment;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.ui.good.composite.listener.AddToCartListener;
import com.melrevan.vip.ui.good.composite.listener.GoodClickListener;
import com.melrevan.vip.ui.good.composite.listener.ImageTemplateClickListener;
import com.melrevan.vip.ui.good.composite.adapter.VipCompositeActivityDetailAdapter;
import com.melrevan.vip.ui.good.composite.view.CompositeActivityDetailView;
import com.melrevan.vip.ui.good.composite.presenter.VipCompositeActivityDetailPresenter;
import com.melrevan.vip.ui.main.VipMainActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专项活动详情页面
 */

public class VipCompositeActivityDetailActivity extends BaseCoreMVPActivity<VipCompositeActivityDetailPresenter> implements LocationCheckListener2, CompositeActivityDetailView {

    /**
     * Filled by the generated view binding, which looks the view up by this id.
     */
    @BindView(R.id.listview_together_module)
    ListView lvTogetherModule;
    /**
     * Created in initView; updateViews and the event handler check it for null because they may
     * run before it exists.
     */
    private VipCompositeActivityDetailAdapter adapter;

    /**
     * Read from the "extra_activityID" extra and sent with every detail request; it is also used
     * in the page-time analytics on destroy.
     */
    private String activityID;

    /**
     * Overwritten on each location check result, or with the default city and store after a login.
     */
    private String cityID;
    private String storeID;

    /**
     * The coupon-group content clicked last, read later by jumpToGetCouponGroup and by the claimed
     * event to tell which picture was taken.
     */
    private PromotionBContent promotionBContent;

    /**
     * Built on the first share click and then reused, so its callback keeps the title, cover, link
     * and detail entity read on that first click.
     */
    ShareDialogFragment shareDialogFragment;

    /**
     * Uses the same "extra_activityID" key that initParams reads back.
     */
    public static void actionStartWithExtras(Context context, String extra_activityID) {
        Intent intent = new Intent(context, VipCompositeActivityDetailActivity.class);
        intent.putExtra("extra_activityID", extra_activityID);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        setTitle("活动专题");
        activityID = intent.getStringExtra("extra_activityID");

        // Registered here so the @Subscribe methods below receive events; it is unregistered in
        // onPreDestroy.
        EventManager.getInstance().register(this);

    }

    @Override
    protected void onTitleBarReady(CommonTitleBar b) {
        super.onTitleBarReady(b);
        // The right option shows the share icon, and its click is routed to onShareClick.
        b.setOptions(R.drawable.home_button_share_change);
        b.setRightOptDrawablePadding(0);
        b.setLeftBackDrawble(R.drawable.icon_back_black);
        b.setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public void onClickOption() {
                super.onClickOption();
                onShareClick();
            }
        });
    }

    @Override
    public VipCompositeActivityDetailPresenter createPresenter() {
        return new VipCompositeActivityDetailPresenter(getTheActivity());
    }

    @Override
    public int bindLayout() {
        return R.layout.act_vip_composite_activity;
    }

    @Override
    public void initView() {
        super.initView();
        // Location check results arrive in onLocationCheckResult, which is what starts the data
        // load; the observer is removed in onPreDestroy.
        FreshAddressManager.getInstance().addObserver(this);

        // The adapter starts with no module list and receives the cart layout view; the module
        // list arrives later through the presenter callbacks.
        adapter = new VipCompositeActivityDetailAdapter(null, findViewById(R.id.cartNumsLayout));
        // The footer is added before setAdapter, an order that older Android versions require for
        // ListView.
        lvTogetherModule.addFooterView(createFooterView());
        lvTogetherModule.setAdapter(adapter);
        adapter.setCouponGroupOnClickListener(couponGroupListener);
        adapter.setSingleLineOnClickListener(singleLineListener);
        adapter.setDoubleLineOnClickListener(doubleLineListener);
        adapter.setAddToCartOnClickListener(addToCartListener);
        // The cart area opens the next-day cart itself; this listener only records the click.
        findViewById(R.id.cartNumsLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackAppClick("21005_次日达综合专题&2100500001_购物车");
            }
        });
        adapter.setImageTemplateOnClickListener(imageTemplateListener);
    }

    private View createFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.view_listview_divide_head, null);
    }

    /**
     * Only reports the add-to-cart click with the goods info to analytics.
     */
    private AddToCartListener addToCartListener = new AddToCartListener() {
        @Override
        public void onItemClick(View view, Good good, int position) {
            AnalyticsTracker.getInstance().trackAppClick("21005_次日达综合专题&2100501001_加入购物车", AnalyticsInfo.getGoodsInfo(good));
        }
    };

    /**
     * The single-line and double-line listeners do the same thing: report the same click id and
     * open the goods detail for good.goodsID.
     */
    private GoodClickListener singleLineListener = new GoodClickListener() {
        @Override
        public void onItemClick(Good good) {
            AnalyticsTracker.getInstance().trackAppClick("21005_次日达综合专题&2100501002_商品图片", AnalyticsInfo.getGoodsInfo(good));
            FreshCouponNavigator.get().startFreshGoodsDetailActivity(getTheActivity(), good.goodsID, null);
        }
    };

    private GoodClickListener doubleLineListener = new GoodClickListener() {
        @Override
        public void onItemClick(Good good) {
            AnalyticsTracker.getInstance().trackAppClick("21005_次日达综合专题&2100501002_商品图片", AnalyticsInfo.getGoodsInfo(good));
            FreshCouponNavigator.get().startFreshGoodsDetailActivity(getTheActivity(), good.goodsID, null);
        }
    };

    /**
     * Any image template opens its target through BusinessRouter, built from the content's open
     * type, open value, source and mini-program fields.
     */
    private ImageTemplateClickListener imageTemplateListener = new ImageTemplateClickListener() {
        @Override
        public void onItemClick(PromotionBContent content, int mudelPosition, int itemPosition) {
            AnalyticsTracker.getInstance().trackAppClick("21005_次日达综合专题&2100502001_专题图片");
            BusinessRouter.parseIntentByOpenType(new BannerContent.Builder()
                    .openType(content.openType)
                    .openValue(content.openValue)
                    .source(content.source)
                    .wxMiniProgram(content.wxMiniProgram)
                    .build(), getTheActivity());
        }
    };

    /**
     * 跳领券跳分组
     */
    private ImageTemplateClickListener couponGroupListener = new ImageTemplateClickListener() {
        @Override
        public void onItemClick(PromotionBContent content, int mudelPosition, int itemPosition) {
            // Logged-out path: the content is stored before login so that jumpToGetCouponGroup can
            // use it once the detail comes back.
            if (!UserConfig.getInstance().isUserLogin()) {
                setPromotionBContent(content);
                UserConfig.getInstance().checkLogin(getTheActivity(), new Runnable() {
                    @Override
                    public void run() {
                        // After login the default city and store are used, not the ones from the
                        // last location check, and the request passes "26" instead of null.
                        IBizCityStatus.IBizFreshCityStatus freshCityStatus = CityStatusManager.getFreshBizCityStatus();
                        cityID = freshCityStatus.getDefCityID();
                        storeID = freshCityStatus.getDefStoreID();
                        getPresenter().getCompositeActivityDetail("26", cityID, storeID, activityID);
                    }
                });
            } else {
                // In the logged-in path, a null content ends the click with no action.
                if (content == null) return;

                // An empty source is set to "superVip", the same string
                // onConponGroupGetSuccessEvent compares the event's couponGroupId with.
                if (TextUtils.isEmpty(content.source)) {
                    Log.d("VipComposite", "jumpToGetCouponGroup promotionBContent.source 为空");
                    content.source = "superVip";
                }

                // Stored so that a later claimed event can find which picture to mark.
                setPromotionBContent(content);
                BusinessRouter.parseIntentByOpenType(new BannerContent.Builder()
                        .openType(content.openType)
                        .openValue(content.openValue)
                        .source(content.source)
                        .wxMiniProgram(content.wxMiniProgram)
                        .build(), getTheActivity());
            }
        }
    };

    @Override
    public void loadData() {
        //ignored.
    }


    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // The values are read from CityStatusManager, not from the result parameter.
        cityID = CityStatusManager.getFreshBizCityStatus().getCity().getCityID();
        storeID = CityStatusManager.getFreshBizCityStatus().getSafeStore().getStoreID();
        // The load is skipped only when both values are "-1"; for example, city "-1" with store
        // "5" still loads.
        if ("-1".equals(cityID) && "-1".equals(storeID)) return;
        getPresenter().getCompositeActivityDetail(null, cityID, storeID, activityID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refreshes the list through the adapter and starts the page timer, which
        // trackTimerEnd in onPreDestroy stops.
        updateViews();
        AnalyticsTracker.getInstance().trackTimerStart();
    }

    @Override
    protected void onPreDestroy() {
        super.onPreDestroy();
        FreshAddressManager.getInstance().removeObserver(this);

        // Falls back to an empty name when the presenter or its detail entity is not there yet.
        String activityName = getPresenter() != null
                && getPresenter().getCompositeActivityDetailEntity() != null
                ? getPresenter().getCompositeActivityDetailEntity().getName() : "";
        EventManager.getInstance().unRegister(this);
        AnalyticsTracker.getInstance().trackTimerEnd("21005_次日达综合专题", AnalyticsInfo.getActivityInfo(activityID, activityName));
    }

    public void onShareClick() {
        // Returns without action when checkLightClick reports a click that is too soon after the
        // last one.
        if (!checkLightClick()) {
            return;
        }
        CompositeActivityDetailEntity detailEntity = getPresenter().getCompositeActivityDetailEntity();
        if(detailEntity == null) {
            showToast("分享内容为空，请稍后再试~");
            return;
        }
        String shareCover = detailEntity.getSharePic();
        String title = detailEntity.getShareMajor();
        String page = detailEntity.getShareLink();
        final String sharePicUrl;
        // An empty share picture falls back to the card share picture.
        if (TextUtils.isEmpty(shareCover)) {
            sharePicUrl = detailEntity.getCardSharePic();
        } else {
            sharePicUrl = shareCover;
        }

        if(shareDialogFragment == null){
            shareDialogFragment = ShareDialogFragment.newInstance(VipCompositeActivityDetailActivity.this, "0");
            shareDialogFragment.setShareCallback(new ShareDialogFragment.ShareCallback() {
                @Override
                public void onWxShare(SHARE_MEDIA shareMedia, Bitmap bitmap) {

                }

                @Override
                public void onWxShare(SHARE_MEDIA media, String userName) {
                    // Media are compared by name: WEIXIN sends a mini-program card, and
                    // WEIXIN_CIRCLE opens the poster dialog.
                    if (SHARE_MEDIA.WEIXIN.getName().equals(media.getName())) {
                        ShareEntity entity = ShareEntity.createMiniApp(title, sharePicUrl, ShareLinkHelper.getCommonShareLink(page));
                        if (detailEntity != null && detailEntity.wxMiniProgram != null) {
                            String path = detailEntity.wxMiniProgram.getPath();
                            User user = UserConfig.getInstance().getCombineUserInfoSafety();
                            String defStoreID = CityStatusManager.getFruitBizCityStatus().getDefStoreID();
                            // Appends with "?" or "&" depending on whether the path already has a
                            // query; for example, "pages/a" with store "12" and user "u1" becomes
                            // "pages/a?bgxxStoreID=12&parentCustomerID=u1". The store ID comes
                            // from the fruit city status, not the fresh one.
                            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(defStoreID)) {
                                path = path + ((path.contains("?")) ? "&" : "?") + "bgxxStoreID=" + defStoreID;
                            }
                            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(user.userID)) {
                                path = path + ((path.contains("?")) ? "&" : "?") + "parentCustomerID=" + user.userID;
                            }
                            SocialShareHelper.shareWxMinApp(VipCompositeActivityDetailActivity.this, detailEntity.wxMiniProgram.getUserName(), path, entity);
                        }
                    } else if (SHARE_MEDIA.WEIXIN_CIRCLE.getName().equals(media.getName())) {
                        // The poster dialog gets the whole detail entity and builds its picture,
                        // name and QR code from it.
                        VipCompositeDetailShare2FriendCircleDialog shareDialog = VipCompositeDetailShare2FriendCircleDialog.create(detailEntity);
                        shareDialog.show(getTheActivity().getSupportFragmentManager(), "vipCompositeDetailShare2FriendCircleDialog");
                    }
                }
            });
        }
        shareDialogFragment.show();
    }

    @Override
    public void inflateComprehensiveActivityView(List<TogetherMoudle> comprehensiveActivityDetailEntityList) {
        adapter.notifyDataChanged(comprehensiveActivityDetailEntityList);
    }

    @Override
    public void setComprehensiveActivityData(List<TogetherMoudle> comprehensiveActivityDetailEntityList) {
        adapter.setTogetherModuleList(comprehensiveActivityDetailEntityList);
    }

    private void setPromotionBContent(PromotionBContent promotionBContent) {
        this.promotionBContent = promotionBContent;
    }

    @Override
    public void setShoppingCartButtonVisibility(boolean showCart) {
        // GONE, not INVISIBLE, so a hidden cart takes no space in the layout.
        ViewUtils.setViewVisibility("VipCompositeActivityDetailActivity", findViewById(R.id.cartNumsLayout), showCart ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShareButtonVisibility(boolean b) {
        //ignored.
    }

    @Override
    public void setCartNumber(int count) {

    }

    @Override
    public void performCartAnim(View animView) {

    }

    @Override
    public void jumpToGetCouponGroup(String couponGroupID) {
        // Only the coupon group id "26", together with a content stored by an earlier coupon-group
        // click, opens the target; any other call does nothing.
        if ("26".equals(couponGroupID) && promotionBContent != null) {
            if (TextUtils.isEmpty(promotionBContent.source)) {
                Log.d("VipComposite", "jumpToGetCouponGroup mPromotionBContent.source 为空");
                promotionBContent.source = "superVip";
            }

            BusinessRouter.parseIntentByOpenType(new BannerContent.Builder()
                    .openType(promotionBContent.openType)
                    .openValue(promotionBContent.openValue)
                    .source(promotionBContent.source)
                    .wxMiniProgram(promotionBContent.wxMiniProgram)
                    .build(), this);
        }
    }

    @Override
    public void showDefaultImageWhenDataIsChange(boolean showDefault) {

    }

    @Override
    public void updateViews() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataChanged();
    }

    @Override
    public void showActivityNotStartDialog() {
        // The single button finishes the page, which goes through the finish override below.
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithOneButton(
                getString(R.string.vip_activity_not_start),
                getString(R.string.known_it),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialog, View v, Bundle bundle) {
                        finish();
                    }
                }
        );
        fragment.show(this, "dialog_activity_detail_not");
    }

    @Override
    public void showActivityEndDialog() {
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithOneButton(
                getString(R.string.vip_activity_end),
                getString(R.string.known_it),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialog, View v, Bundle bundle) {
                        finish();
                    }
                }
        );
        fragment.show(this, "dialog_activity_detail_end");
    }

    @Override
    public void setActivityTitle(String title) {
        setTitle(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConponGroupGetSuccessEvent(Event.ConponGroupGetSuccessEvent event) {
        if (adapter == null) {
            return;
        }
        // Only "superVip" events are handled; each picture whose openValue equals the stored
        // content's is marked "Y", and the list is redrawn once after the loops. With no stored
        // content nothing is marked, but the list is still redrawn.
        if (TextUtils.equals("superVip", event.couponGroupId)) {
            List<TogetherMoudle> togetherMoudleList = adapter.getTogetherModuleList();
            if (togetherMoudleList != null && togetherMoudleList.size() > 0) {
                for (TogetherMoudle togetherMoudle : togetherMoudleList) {
                    if (togetherMoudle != null && togetherMoudle.getActivityPicList() != null && togetherMoudle.getActivityPicList().size() > 0) {
                        for (PromotionBContent content : togetherMoudle.getActivityPicList()) {
                            if (content != null && promotionBContent != null) {
                                if (TextUtils.equals(content.openValue, promotionBContent.openValue)) { //判断是哪个卡券组
                                    content.isGeted = "Y";
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetCartGoodCountEvent(Event.SetCartGoodCountEvent event){
        setCartNumber(event.count);
    }

    @Override
    public void finish() {
        super.finish();
        // After closing, VipMainActivity is opened when there is no previous activity or the
        // previous one is SchemeActivity, so leaving still lands on the VIP main screen.
        Activity activity = ActivityManager.getInstance().getPreActivity();
        if (activity == null || activity instanceof SchemeActivity) {
            VipMainActivity.actionStart(this);
        }
    }
}
