package com.melrevan.buy.ui.order.detail.common.button;

import android.content.Context;

/**
 * The texts of the order detail buttons, by button type: 1 开发票, 2 查看发票, 3 三无退货,
 * 6 取消订单, 7 立即支付, 9 再来一单, 10 确认收货, 11 重新下单, 13 申请售后, 14 确认提货,
 * 15 删除订单, 16 分享代领. An unknown type gives an empty text.
 */
public class ButtonContentHelper {

    private ButtonContentHelper() {
    }

    public static String getButtonContent(int type, Context context) {
        switch (type) {
            case 1:
                return "开发票";
            case 2:
                return "查看发票";
            case 3:
                return "三无退货";
            case 6:
                return "取消订单";
            case 7:
                return "立即支付";
            case 9:
                return "再来一单";
            case 10:
                return "确认收货";
            case 11:
                return "重新下单";
            case 13:
                return "申请售后";
            case 14:
                return "确认提货";
            case 15:
                return "删除订单";
            case 16:
                return "分享代领";
            default:
                return "";
        }
    }
}
