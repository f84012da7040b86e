package com.melrevan.android.hybridsdklib;

import com.melrevan.android.global.compliance.PrivacyWebJs;
import com.melrevan.android.good.webjs.ShopCartWebJs;
import com.melrevan.android.hybridsdklib.core.WebViewRegistry;
import com.melrevan.android.mineproject.webjs.UserInfoWebJs;
import com.melrevan.buy.CouponWebJs;

/**
 * Sets up the hybrid SDK: registers the app's JS bridges, so every hybrid web view created
 * afterwards offers them to its pages under their namespaces.
 */
public class HybridSdkManager {
    private static final HybridSdkManager INSTANCE = new HybridSdkManager();
    private boolean initialized;

    public static HybridSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        WebViewRegistry.register("privacy", PrivacyWebJs::new);
        WebViewRegistry.register("shopCart", ShopCartWebJs::new);
        WebViewRegistry.register("userInfo", UserInfoWebJs::new);
        WebViewRegistry.register("coupon", CouponWebJs::new);
    }
}
