/*
 * Shows a red-envelope popup after payment that invites the user to share. show attaches the
 * caller's SimpleCallback as the popup callback, so the caller is told when the popup closes. The
 * image comes from the system config's share-activity picture when one is set, and from a bundled
 * icon otherwise. Tapping the image dismisses the popup and routes to the envelope's share URL, or
 * shows a toast when there is no URL.
 */
package com.melrevan.android.fruit.order.pay.success.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.project.bean.RedEnvelopeInfo;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupRedPackageBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

public class PaySuccessRedPackagePopupView extends CenterPopupView {
    public static void show(Context context, RedEnvelopeInfo redEnvelopeInfo, SimpleCallback dismissListener) {
        // Back press closes the popup, but outside touches do not. dismissListener is handed
        // straight to setPopupCallback.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isLightStatusBar(true)
                .setPopupCallback(dismissListener)
                .asCustom(new PaySuccessRedPackagePopupView(context, redEnvelopeInfo))
                .show();
    }

    private RedEnvelopeInfo redEnvelopeInfo;

    public PaySuccessRedPackagePopupView(Context context, RedEnvelopeInfo redEnvelopeInfo) {
        super(context);
        this.redEnvelopeInfo = redEnvelopeInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_pay_success_popup_red_package;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        PaySuccessPopupRedPackageBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Stays empty when the system config is missing, which selects the bundled icon below.
        String uri = "";
        if (com.melrevan.android.content.center.system.SystemConfigManager.getSystemConfig() != null) {
            uri = com.melrevan.android.content.center.system.SystemConfigManager.getSystemConfig().getShareActivityPic();
        }
        if (!TextUtils.isEmpty(uri)) {
            ImageLoader.I.displayImage(uri, binding.redPackageImage, R.drawable.default_transparent_bg);
        } else {
            binding.redPackageImage.setImageResource(R.mipmap.op_fru_p_pay_success_icon_red_package);
        }
        binding.redPackageImage.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "2314", screenName = "支付成功页",
                    eventCode = "231401001", eventName = "发红包")
            @Override
            public void onClick(View view) {
                // Dismissing first means the popup closes on both the routing path and the toast
                // path.
                dismiss();
                // A null envelope object or an empty share URL both lead to the toast. Routing
                // passes the URL together with a fixed source label.
                if (redEnvelopeInfo != null && !TextUtils.isEmpty(redEnvelopeInfo.getShareUrl())) {
                    ServiceLocator.service(IntentRouter.class).parseRouteUrl(getContext(), redEnvelopeInfo.getShareUrl(), "付款成功红包页");
                } else {
                    com.melrevan.android.common.toast.ToastUtils.showToast(getContext(), "分享内容为空，请稍后再试~");
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenCode = "2314", screenName = "支付成功页",
                    eventCode = "231401002", eventName = "关闭红包弹窗")
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
