package com.melrevan.android.pay.center.biz;

import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.wxpay.WxPayHelper;

/** Lets the user allow the invoice to be put into the WeChat card package. */
public final class WxInvoiceAuthBiz {

    private WxInvoiceAuthBiz() {
    }

    /** Opens WeChat's invoice-authorization page authUrl. */
    public static void onWXInvoiceAuthInsert(String authUrl) {
        if (TextUtils.isEmpty(authUrl)) {
            return;
        }
        WxPayHelper.dealWxAppPureContact(AppContextHolder.INSTANCE.getAppContext(), authUrl);
    }
}
