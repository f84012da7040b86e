package com.melrevan.buy.common.ui.payment.core.data;

import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.model.entity.PayWayAndDiscountEntity;

import java.util.ArrayList;

/**
 * The payment channels the payment dialog offers, and the order it lists them in when the server
 * sends no ranking. Members of "superVip" pay through the member variants of the same channels,
 * which the dialog shows under the same names.
 */
public class PaymentDataProvider {

    private PaymentDataProvider() {
    }

    /**
     * Wallet first, then WeChat, Alipay and China Merchants Bank.
     */
    public static ArrayList<PayWayAndDiscountEntity> constrctionDefaultPayRankWay(String memberType) {
        ArrayList<PayWayAndDiscountEntity> list = new ArrayList<>();
        list.add(new PayWayAndDiscountEntity(PayChannel.GB.getChannel(), "钱包余额", ""));
        list.add(new PayWayAndDiscountEntity(PayChannel.WX_APP.getChannel(), "微信支付", ""));
        list.add(new PayWayAndDiscountEntity(PayChannel.ALI_APP.getChannel(), "支付宝支付", ""));
        if (!"superVip".equalsIgnoreCase(memberType)) {
            list.add(new PayWayAndDiscountEntity(PayChannel.ZH_APP.getChannel(), "招商银行支付", ""));
        }
        return list;
    }

    public static ArrayList<PayChannel> getPaymentAllList(String memberType) {
        ArrayList<PayChannel> list = new ArrayList<>();
        list.add(PayChannel.GB);
        list.add(PayChannel.WX_APP);
        list.add(PayChannel.ALI_APP);
        if (!"superVip".equalsIgnoreCase(memberType)) {
            list.add(PayChannel.ZH_APP);
        }
        return list;
    }
}
