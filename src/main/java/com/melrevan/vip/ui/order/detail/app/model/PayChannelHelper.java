/*
 * Turns a raw pay channel string into the label the order detail shows, by finding its PayChannel.
 * A channel that is not found comes back as given, and null becomes "". A found channel with no
 * label here also comes back as the raw string.
 */
package com.melrevan.vip.ui.order.detail.app.model;

import com.melrevan.android.thirdparty.pay.PayChannel;

/** The name of an order's pay channel as the order detail shows it. */
public final class PayChannelHelper {

    private PayChannelHelper() {
    }

    public static String getByDesc(String channel) {
        PayChannel payChannel = PayChannel.findChannel(channel);
        if (payChannel == null) {
            return channel == null ? "" : channel;
        }
        if (payChannel.isGBPay()) {
            return "果币支付";
        }
        if (payChannel.isWXPay()) {
            return "微信支付";
        }
        if (payChannel.isALIPay()) {
            return "支付宝支付";
        }
        // Both of these channels show the same bank label.
        if (payChannel == PayChannel.ZH_APP || payChannel == PayChannel.ZH_CONTRACT) {
            return "招商银行支付";
        }
        if (payChannel == PayChannel.EA) {
            return "电子账户支付";
        }
        return channel;
    }
}
