/*
 * Lets a page in the hybrid web view ask the app to check for, and if needed show, one of the
 * privacy consent popups. Each bridge method posts its work to the main thread through the app's
 * thread pool manager. It then calls the matching ComplianceConfig check with a completion
 * callback and the flag true, and that callback answers the page with an empty string. The page
 * learns only that the check finished, not what the user chose.
 */
package com.melrevan.android.global.compliance;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.hybridsdklib.bridge.JsMethod;
import com.melrevan.android.hybridsdklib.bridge.callback.JsCallback;
import com.melrevan.android.hybridsdklib.core.BaseWebJs;
import com.melrevan.android.hybridsdklib.core.HybridWebView;

/**
 * @Desc: h5调用App原生的相关隐私权
 */

public class PrivacyWebJs extends BaseWebJs {

    public PrivacyWebJs(HybridWebView webView) {
        super(webView);
    }

    @JsMethod(arrowInvoke = "bgy", async = true, isMainThread = true)
    public void checkShoppingPrivacy(JsCallback javaCallback) {
        // The JS callback is finished from inside ComplianceConfig's callback, so the page gets
        // its reply only when the check is done, not at once.
        AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(() -> ComplianceConfig.checkShowInternetShoppingPopup(() -> {
            javaCallback.onFinish("");
        }, true));
    }

    @Deprecated
    @JsMethod(arrowInvoke = "bgy", async = true, isMainThread = true)
    public void checkExtensionPrivacy(JsCallback javaCallback) {
        AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(() -> ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
            javaCallback.onFinish("");
        }, true));
    }

    @JsMethod(arrowInvoke = "bgy", async = true, isMainThread = true)
    public void checkCustomerServiceExtensionPrivacy(JsCallback javaCallback) {
        AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(() -> ComplianceConfig.checkShowCustomerGuaranteePopup(() -> {
            javaCallback.onFinish("");
        }, true));
    }

    @JsMethod(arrowInvoke = "bgy", async = true, isMainThread = true)
    public void checkCustomerExtensionPrivacy(JsCallback javaCallback) {
        // Runs the same member appreciation check as the deprecated checkExtensionPrivacy.
        AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(() -> ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
            javaCallback.onFinish("");
        }, true));
    }

    @JsMethod(arrowInvoke = "bgy", async = true, isMainThread = true)
    public void checkInfoExtensionPrivacy(JsCallback javaCallback) {
        AppContextHolder.INSTANCE.getThreadPoolManager().executeMain(() -> ComplianceConfig.checkShowInfoExchangePopup(() -> {
            javaCallback.onFinish("");
        }, true));
    }
}
