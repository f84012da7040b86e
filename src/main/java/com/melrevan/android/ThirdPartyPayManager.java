/*
 * Supplies the two payment services through the PayMentApi provider interface, returning whatever
 * instance each implementation's getInstance gives.
 */
package com.melrevan.android;

import com.melrevan.android.alpay.AliPayImpl;
import com.melrevan.android.thirdparty.pay.AliPayService;
import com.melrevan.android.thirdparty.pay.PayMentApi;
import com.melrevan.android.thirdparty.pay.WxPayService;
import com.melrevan.android.framework.api.spi.ServiceProvider;
import com.melrevan.android.wxpay.WxPayImpl;

/**
 * 集成组件化服务的方式提供3方支付服务
 */
@ServiceProvider
public class ThirdPartyPayManager implements PayMentApi {

    @Override
    public WxPayService getWxXinPayService() {
        // Delegates to the singleton accessor, so every caller gets the instance
        // WxPayImpl.getInstance returns.
        return WxPayImpl.getInstance();
    }

    @Override
    public AliPayService getAliPayService() {
        return AliPayImpl.getInstance();
    }
}
