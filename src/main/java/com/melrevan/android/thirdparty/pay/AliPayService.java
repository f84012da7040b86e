package com.melrevan.android.thirdparty.pay;

import android.app.Activity;

/** Alipay as a pay channel. */
public interface AliPayService {
    /** Pays the signed order string; outTradeNo and tradeNo are reported back as given. */
    void aliPayOrder(Activity activity, String orderInfo, String outTradeNo, String tradeNo, IPayManagerEventCallback callback);
}
