/*
 * Supplies a WxPayService and an AliPayService through two getters.
 */
package com.melrevan.android.thirdparty.pay;

public interface PayMentApi {

    WxPayService getWxXinPayService();

    AliPayService getAliPayService();

}
