/*
 * Shows a centered image ad dialog built from the first banner of a home-dialog bean, and records
 * when it was shown. showPopup decides whether to display it at all. Once it is shown, the popup
 * framework calls initPopupContent to bind the layout and load the image, then onShow stores the
 * current server time under a per-user cache key. Tapping the ad dismisses the dialog and routes
 * by that banner's open type and value, while the close control only dismisses.
 */
package com.melrevan.android.fresh.location.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.location.bean.FreshHomeDialogBean;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshNormalAdPopupBinding;

import java.util.Map;

public class FreshNormalAdPopup extends CenterPopupView {
    private FreshNormalAdPopupBinding binding;
    private FreshHomeDialogBean bean;

    public FreshNormalAdPopup(@NonNull Context context, FreshHomeDialogBean bean) {
        super(context);
        this.bean = bean;
    }

    public static void showPopup(Context context, final XPopupCallback callback, FreshHomeDialogBean bean) {
        FreshNormalAdPopup popup = new FreshNormalAdPopup(context, bean);
        // Displays only when there is at least one content item with a non-empty picture;
        // otherwise the callback's onDismiss is called at once so the caller can go on as if the
        // popup had closed, which means the callback must not be null here.
        if (bean != null && bean.getPopupContent() != null && !bean.getPopupContent().isEmpty() && !bean
                .getPopupContent().get(0).getPic().isEmpty()) {
            new XPopup.Builder(context).hasShadowBg(true).dismissOnBackPressed(true).dismissOnTouchOutside(false)
                    .setPopupCallback(callback).asCustom(popup).show();
        } else {
            callback.onDismiss(popup);
        }
    }

    /**
     * Writes to the same cache key as FreshRedPackagePopup, so showing either popup updates one
     * per-user timestamp.
     */
    private void saveLastShowTime() {
        long serverTime = SystemConfigManager.getCurrServerTime();
        UserService loginService = ServiceLocator.service(UserService.class);
        CacheManager.I.putLong("last_fresh_normal_ad_popup_time_" + loginService.getUserID(), serverTime);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.gpf_p_fresh_popup_normal_ad;
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Recorded here rather than in showPopup, so the time is saved only once the dialog is
        // actually on screen.
        saveLastShowTime();
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        // Passes this popup to the layout as its click-event holder, through which the layout can
        // reach the click methods below.
        binding.setClickEvent(this);
        if (bean != null && bean.getPopupContent() != null && !bean.getPopupContent().isEmpty()) {
            ImageLoader.I.displayImage(bean.getPopupContent().get(0).getPic(), binding.ivAd);
        }
    }


    @AppClickEvent(eventCode = "2100010003", eventName = "退出普通弹窗", screenCode = "21000", screenName = "次日达首页")
    public void ordinaryDismiss(@NonNull View view) {
        dismiss();
    }

    @AppClickEvent(eventCode = "2100010001", eventName = "普通弹窗", screenCode = "21000", screenName = "次日达首页")
    public void ordinaryClick(@NonNull View view) {
        // Dismisses before routing; with an empty content list the tap only closes the dialog.
        dismiss();
        if (bean.getPopupContent() != null && !bean.getPopupContent().isEmpty()) {
            BannerContent banner = bean.getPopupContent().get(0);
            Map<String, Object> params = SensorParams.createBanner(view, banner.getOpenValue(), banner.getName());
            params.put("screen_type", "次日达");
            params.put("banner_type", "首页弹窗");
            IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
            intentRouter.parseIntentByOpenType(getContext(),
                    banner.getOpenType(), banner.getOpenValue(), banner.getSource(), banner.getWxMiniProgram());
        }
    }
}
