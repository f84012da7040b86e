package com.melrevan.android.fruit.project.pay;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fruit.order.pay.success.PayStatusActivity;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.pay.center.bean.PayWayAndDiscountEntity;
import com.melrevan.android.pay.center.manager.PayChannelManager;
import com.melrevan.android.pay.center.manager.PayPopupManager;
import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;
import com.melrevan.android.pay.center.popup.FruitOrderPayChannelPopup;
import com.melrevan.android.thirdparty.pay.PayChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pays an unpaid fruit order: the pay ways the server ranks for the order are offered in the
 * pay-channel popup; the chosen ways go to the server as a payment of the order, and the payment
 * status page follows the result (the order stays unpaid until the payment is confirmed).
 */
public final class PayManager {

    public static final PayManager INSTANCE = new PayManager();

    private final PayApi api = new PayApi();

    private PayManager() {
    }

    public PayPopupManager pay(Activity activity, String appType, OrderDetailBeanProxy order) {
        PayPopupManager popupManager = new PayPopupManager();
        String payAmount = order.getPayAmount();
        api.getPayWayRankAndDiscounts(order.getPayOrderID(), payAmount, new HttpCallback<PayWays>() {
            @Override
            public void onSuccess(PayWays ways) {
                if (activity.isFinishing()) return;
                List<PayChannel> channels = new ArrayList<>(Arrays.asList(PayChannel.GB, PayChannel.WX_APP, PayChannel.ALI_APP));
                FruitOrderPayChannelPopup popup = new FruitOrderPayChannelPopup(activity, channels,
                        ways == null ? new ArrayList<>() : ways.payWayList, ways == null ? "0" : ways.walletBalance,
                        payAmount, new PayChannelManager()) {
                    @Override
                    protected void jumperRecharge(View view, BaseOrderPayChannelPopup.ListChannel listChannel) {
                        AppToast.I.shortToast("余额不足，请选择其他支付方式");
                    }

                    @Override
                    protected void pay(View view, List<PayChannel> payChannels, boolean isCheck, String checkRespMsg,
                                       boolean isPayOrderAmountIfZero) {
                        submitPay(activity, appType, order, payChannels, popupManager);
                    }
                };
                popupManager.setPayPopup(new XPopup.Builder(activity).asCustom(popup).show());
            }

            @Override
            public void onFail(int code, HttpError error) {
                AppToast.I.shortToast(error == null ? "获取支付方式失败" : error.errorMessage);
            }
        });
        return popupManager;
    }

    private void submitPay(Activity activity, String appType, OrderDetailBeanProxy order, List<PayChannel> channels,
                           PayPopupManager popupManager) {
        if (channels == null || channels.isEmpty()) {
            AppToast.I.shortToast("请先选择支付方式");
            return;
        }
        List<String> channelNames = new ArrayList<>();
        for (PayChannel channel : channels) channelNames.add(channel.name());
        api.payOrder(order.getPayOrderID(), order.getGoodsOrderID(), appType, channelNames, new HttpCallback<PayResult>() {
            @Override
            public void onSuccess(PayResult result) {
                popupManager.dismissPayPopup();
                ArrayList<String> payNos = new ArrayList<>();
                if (result != null && result.payNo != null) payNos.add(result.payNo);
                // the payment is only started here: the status page polls until the server confirms it
                PayStatusActivity.start(activity, order.getOriginData().getOrderNo(), order.getOriginData().getOrderType(),
                        payNos, false);
            }

            @Override
            public void onFail(int code, HttpError error) {
                AppToast.I.shortToast(error == null ? "支付失败" : error.errorMessage);
            }
        });
    }

    /** The ranked pay ways of an order and the wallet balance (fen). */
    public static class PayWays {
        public List<PayWayAndDiscountEntity> payWayList;
        public String walletBalance;
    }

    /** The payment started for an order. */
    public static class PayResult {
        public String payNo;
    }

    private static class PayApi extends BaseModel<ApiService> {
        void getPayWayRankAndDiscounts(String payOrderId, String amount, HttpCallback<PayWays> callback) {
            call("getPayWayRankAndDiscounts", PayWays.class, callback, "payOrderID", payOrderId, "amount", amount);
        }

        void payOrder(String payOrderId, String goodsOrderId, String appType, List<String> channels,
                      HttpCallback<PayResult> callback) {
            call("payOrder", PayResult.class, callback, "payOrderID", payOrderId, "goodsOrderID", goodsOrderId,
                    "appType", appType, "payChannels", channels);
        }
    }
}
