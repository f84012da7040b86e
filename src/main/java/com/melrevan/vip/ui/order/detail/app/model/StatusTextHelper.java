package com.melrevan.vip.ui.order.detail.app.model;

import android.text.TextUtils;

/** The description line under an order's status title. */
public final class StatusTextHelper {

    private StatusTextHelper() {
    }

    /**
     * The server's subtitle when it sends one; otherwise a text for the status ("10"/"19"
     * cancelled, "21"/"22" cancelled after payment) or, for a paid store-pickup order, the pickup
     * hint until its goods are handed over ("8" 交易成功, "28" 已自提).
     */
    public static String getByStatus(String title, String subTitle, String goodsOrderStatus, boolean isTakeInStore) {
        if (!TextUtils.isEmpty(subTitle)) {
            return subTitle;
        }
        if (goodsOrderStatus == null) {
            return "";
        }
        switch (goodsOrderStatus) {
            case "10":
                return "订单已取消";
            case "19":
                return "订单超时未支付，已自动取消";
            case "21":
            case "22":
                return "已为您取消订单，支付金额将按原路返还";
            case "8":
            case "28":
                return "";
            default:
                return isTakeInStore && !TextUtils.isEmpty(title) ? "请凭提货码到门店自提" : "";
        }
    }
}
