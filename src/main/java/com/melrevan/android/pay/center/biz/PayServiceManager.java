/*
 * Process-wide access point to the WeChat and Alipay pay services. The PayMentApi provider is
 * loaded through ServiceLoader2 on first use and reused after that.
 */
package com.melrevan.android.pay.center.biz;

import com.melrevan.android.framework.api.spi.ServiceLoader2;
import com.melrevan.android.thirdparty.pay.AliPayService;
import com.melrevan.android.thirdparty.pay.PayMentApi;
import com.melrevan.android.thirdparty.pay.WxPayService;

/** The third-party pay channels, from the app's PayMentApi provider. */
public class PayServiceManager {
    private static final PayServiceManager INSTANCE = new PayServiceManager();
    private PayMentApi payMentApi;

    public static PayServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls load the provider only once. If the load yields
     * null, the field stays null and the next call tries again.
     */
    private synchronized PayMentApi api() {
        if (payMentApi == null) {
            payMentApi = ServiceLoader2.load(PayMentApi.class);
        }
        return payMentApi;
    }

    public WxPayService getWxXinPayService() {
        // Asks the cached provider on each call; whether the service object is new each time
        // depends on that provider.
        return api().getWxXinPayService();
    }

    public AliPayService getAliPayService() {
        return api().getAliPayService();
    }
}
