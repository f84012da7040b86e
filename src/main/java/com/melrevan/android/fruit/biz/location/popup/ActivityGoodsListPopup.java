/*
 * Shows a centred home-page banner popup no more than once per configured interval for each user,
 * with a sized banner image that opens the banner's target when tapped. showPopup checks the
 * banner content and the per-user timestamp, then either hands the unshown popup straight to the
 * callback's onDismiss or builds and shows it. The timestamp is written in onShow, not in
 * showPopup, so only a popup that actually appears starts a new interval. The layout reaches the
 * click handlers through the binding variable set in initPopupContent, and both handlers dismiss
 * the popup after tracking.
 */
package com.melrevan.android.fruit.biz.location.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.content.center.ratio.BannerRatioManager;
import com.melrevan.android.content.center.ratio.bean.BannerSizeDataEntity;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.ActivityGoodsListBinding;
import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.sensor.center.BannerTracker;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.tracks.SensorExposure;

import java.util.Locale;
import java.util.Map;

public class ActivityGoodsListPopup extends BaseMainBizAdPopup<ActivityGoodsListBinding> {

    public static void showPopup(Context context, XPopupCallback popupCallBack, HomeDialogBannerContent bannerContent) {
        // The popup is built before the checks so that the skip path can still pass a non-null
        // popup to onDismiss, and the caller's dismiss handling runs the same way whether or not
        // anything was shown.
        ActivityGoodsListPopup mainActivityAdPopup = new ActivityGoodsListPopup(context, bannerContent);
        // Any one of these skips the popup: null content, an empty picture URL, or an interval
        // that has not yet passed.
        if (bannerContent == null || TextUtils.isEmpty(bannerContent.getPic()) || !shouldShowDialog()) {
            popupCallBack.onDismiss(mainActivityAdPopup);
            return;
        }
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .isRequestFocus(true)
                .setPopupCallback(popupCallBack)
                .dismissOnTouchOutside(false)
                .asCustom(mainActivityAdPopup)
                .show();
    }

    // The dialog is shown again only once the configured interval has passed for the current user
    private static boolean shouldShowDialog() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The key includes the user ID, so each user has a separate timer; it must match the key
        // built in recordDialogShownTime exactly.
        String dialogShownTimeKey = "last_home_activity_dialog_time_" + userService.getUserID();
        // A missing entry reads as 0, so a user who has never seen the popup passes the check as
        // long as the current server time is at least the configured interval.
        long dialogShownTime = CacheManager.I.getLong(dialogShownTimeKey, 0L);
        long currTime = SystemConfigManager.getCurrServerTime();
        // The configured difference is multiplied by 1000 before comparing; for example, a setting
        // of 600 with a stored time of 1,000,000 allows the popup from a current time of 1,600,000
        // on.
        return currTime - dialogShownTime >= SystemConfigManager.getLaunchDialogTimeDiff() * 1000L;
    }

    /**
     * Called from onShow, so the stored time is the moment of display and the next showPopup call
     * is measured from it.
     */
    private static void recordDialogShownTime() {
        long currTime = SystemConfigManager.getCurrServerTime();
        UserService userService = ServiceLocator.service(UserService.class);
        String dialogShownTimeKey = "last_home_activity_dialog_time_" + userService.getUserID();
        CacheManager.I.putLong(dialogShownTimeKey, currTime);
    }

    public ActivityGoodsListPopup(Context context, HomeDialogBannerContent bannerContent) {
        super(context, bannerContent);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_activity_goods_list;
    }

    @Override
    protected void initPopupContent() {
        // The base class binds the layout here, so binding is null until super has run.
        super.initPopupContent();
        // Gives the layout's data-binding variable this popup, so layout expressions can reach the
        // public click handlers.
        binding.setActivityGoodsListPopup(this);
        BannerSizeDataEntity.BannerSize bannerSized = BannerRatioManager.getInstance().getBannerSize(3);
        // Returns a width and height pair, used as sized[0] and sized[1], computed from the
        // picture URL and the configured banner size; the image view is resized to it before
        // loading.
        int[] sized = ImageLoader.I.autoSizeFromUrl(bannerContent.getPic(), bannerSized.getWidth(), bannerSized.getHeight());
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(sized[0], sized[1]);
        binding.bannerImage.setLayoutParams(imageLayoutParams);
        ImageLoader.I.displayImage(bannerContent.getPic(), binding.bannerImage, R.mipmap.global_place_holder_good_pic);
    }

    @Override
    protected void onShow() {
        super.onShow();
        recordDialogShownTime();
        // Exposure is tracked on every show, with the same banner ID and name used by the click
        // handlers.
        SensorExposure.builder().bannerType("普通广告弹窗").bannerId(bannerContent.getBannerID())
                .bannerName(bannerContent.getName()).screenType("及时达").view(this).screenName("首页").screenCode("2100").build()
                .track("Banner_Show_Activity_Goods", SystemTime.getFixedCurrTime());
    }

    @ClickTrack
    @AppClickEvent(city = @CityType(1), eventCode = "210012002", eventName = "关闭弹窗", screenCode = "2100", screenName = "首页弹窗")
    public final void onClosePopup(View view) {
        // The extra screen_type entry is put into the map returned by createBanner; nothing else
        // here reads it.
        SensorParams.createBanner(view, bannerContent.getBannerID(), bannerContent.getName())
                .put("screen_type", "及时达");
        dismiss();
    }

    @ClickTrack
    @AppClickEvent(city = @CityType(1), eventCode = "210012001", eventName = "首页弹窗", screenCode = "2100", screenName = "首页")
    public final void onAdBannerClick(View view) {
        Map<String, Object> params = SensorParams.createBanner(view, bannerContent.getBannerID(), bannerContent.getName());
        // The position index is fixed at 0 and formatted to two digits, so the suffix is always
        // "00".
        params.put("bannerPosition", String.format(Locale.CHINA, "腰部banner%02d", 0));
        params.put("screen_type", "及时达");
        params.put("banner_type", "首页弹窗");
        BannerTracker.trackClickBanner(params);

        IntentRouter router = ServiceLocator.service(IntentRouter.class);
        // Routing uses the banner's open type and value before dismissing, so the target is opened
        // with the popup's context while it is still attached.
        router.parseIntentByOpenType(getContext(), bannerContent.getOpenType(), bannerContent.getOpenValue(),
                bannerContent.getSource(), bannerContent.getWxMiniProgram());
        dismiss();
    }
}
