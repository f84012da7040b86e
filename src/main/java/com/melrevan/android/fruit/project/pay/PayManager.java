/*
 * Pays one order in two asynchronous steps: pay loads the ranked pay ways and opens the channel
 * popup, whose pay callback runs submitPay. submitPay either dispatches a single non-GB channel to
 * PaymentManager.dispatchPay or posts all chosen channels to payOrder, and both success paths end
 * in showStatus. A PayPopupManager made per pay call is shared by these steps so the result can
 * dismiss the popup that call opened.
 */
package com.melrevan.android.fruit.project.pay;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fruit.order.pay.success.PayStatusActivity;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.pay.center.bean.PayWayAndDiscountEntity;
import com.melrevan.android.pay.center.manager.PayChannelManager;
import com.melrevan.android.pay.center.manager.PayPopupManager;
import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;
import com.melrevan.android.pay.center.popup.FruitOrderPayChannelPopup;
import com.melrevan.android.pay.entity.PayOrderRequest;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.common.ui.payment.core.manager.PaymentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pays an unpaid fruit order: the pay ways the server ranks for the order are offered in the
 * pay-channel popup; the chosen ways go to the server as a payment of the order (WeChat or Alipay
 * alone to its pay app), and the payment status page follows the result (the order stays unpaid
 * until the payment is confirmed).
 */
public final class PayManager {

    /**
     * Single shared instance; the private constructor keeps it the only one, so every caller goes
     * through the same PayApi.
     */
    public static final PayManager INSTANCE = new PayManager();

    private final PayApi api = new PayApi();

    private PayManager() {
    }

    /**
     * Returns the PayPopupManager at once, before the pay ways arrive. Its popup is set only when
     * the request succeeds, so until then, or after a failure, it holds no popup from this call.
     */
    public PayPopupManager pay(Activity activity, String appType, OrderDetailBeanProxy order) {
        PayPopupManager popupManager = new PayPopupManager();
        String payAmount = order.getPayAmount();
        api.getPayWayRankAndDiscounts(order.getPayOrderID(), payAmount, new HttpCallback<PayWays>() {
            @Override
            public void onSuccess(PayWays ways) {
                // A page closed while the request was running gets no popup.
                if (activity.isFinishing()) return;
                // Three channels are offered; a fresh ArrayList keeps the list changeable, unlike
                // the fixed-size list from Arrays.asList.
                List<PayChannel> channels = new ArrayList<>(Arrays.asList(PayChannel.GB, PayChannel.WX_APP, PayChannel.ALI_APP));
                // A null response still opens the popup, with no ranked pay ways and a wallet
                // balance of "0".
                FruitOrderPayChannelPopup popup = new FruitOrderPayChannelPopup(activity, channels,
                        ways == null ? new ArrayList<>() : ways.payWayList, ways == null ? "0" : ways.walletBalance,
                        payAmount, new PayChannelManager()) {
                    @Override
                    protected void jumperRecharge(View view, BaseOrderPayChannelPopup.ListChannel listChannel) {
                        ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(activity, "1", null, null, null); // the recharge page
                    }

                    @Override
                    protected void pay(View view, List<PayChannel> payChannels, boolean isCheck, String checkRespMsg,
                                       boolean isPayOrderAmountIfZero) {
                        // Only the chosen channels are forwarded; the shared popupManager lets a
                        // later result close this popup.
                        submitPay(activity, appType, order, payChannels, popupManager);
                    }
                };
                popupManager.setPayPopup(new XPopup.Builder(activity).asCustom(popup).show());
            }

            @Override
            public void onFail(int code, HttpError error) {
                // A null error falls back to a fixed failure text.
                AppToast.I.shortToast(error == null ? "获取支付方式失败" : error.errorMessage);
            }
        });
        return popupManager;
    }

    private void submitPay(Activity activity, String appType, OrderDetailBeanProxy order, List<PayChannel> channels,
                           PayPopupManager popupManager) {
        // An empty or null selection only shows a toast; nothing is submitted.
        if (channels == null || channels.isEmpty()) {
            AppToast.I.shortToast("请先选择支付方式");
            return;
        }
        // Example: [WX_APP] or [ALI_APP] go to the pay app here; [GB] and any mix such as [GB,
        // WX_APP] fall through to the server payment below.
        if (channels.size() == 1 && !channels.get(0).isGBPay()) {
            // WeChat and Alipay pay through their own apps, as the next-day pay does
            PayOrderRequest request = new PayOrderRequest();
            // The same pay order ID fills both payOrderID and payOrderNo of the request.
            request.payOrderID = request.payOrderNo = order.getPayOrderID();
            request.channel = channels.get(0).getChannel();
            // The cast requires the activity to be a FragmentActivity; any other Activity throws
            // ClassCastException here.
            PaymentManager.getInstance().dispatchPay((FragmentActivity) activity, appType, "app", request, (a, result) -> {
                int code = result.getErrorCode();
                // Code 0 opens the status page with the result's pay number. -5, -1/-2 and any
                // other code each map to a toast, and none of them closes the popup.
                if (code == 0) showStatus(activity, order, result.getPayOrderNo(), popupManager);
                else AppToast.I.shortToast(code == -5 ? "未安装微信客户端，请确认安装完成之后再重试" : code == -1 || code == -2 ? "支付取消" : "支付失败");
            });
            return;
        }
        List<String> channelNames = new ArrayList<>();
        // Channels are sent by name(), one string per chosen channel, in the order the popup gave
        // them.
        for (PayChannel channel : channels) channelNames.add(channel.name());
        api.payOrder(order.getPayOrderID(), order.getGoodsOrderID(), appType, channelNames, new HttpCallback<PayResult>() {
            @Override
            public void onSuccess(PayResult result) {
                // A null result still opens the status page, just with no pay number.
                showStatus(activity, order, result == null ? null : result.payNo, popupManager);
            }

            @Override
            public void onFail(int code, HttpError error) {
                AppToast.I.shortToast(error == null ? "支付失败" : error.errorMessage);
            }
        });
    }

    private void showStatus(Activity activity, OrderDetailBeanProxy order, String payNo, PayPopupManager popupManager) {
        popupManager.dismissPayPopup();
        ArrayList<String> payNos = new ArrayList<>();
        // A null pay number gives an empty list rather than a list holding null.
        if (payNo != null) payNos.add(payNo);
        // the payment is only started here: the status page polls until the server confirms it
        PayStatusActivity.start(activity, order.getOriginData().getOrderNo(), order.getOriginData().getOrderType(),
                payNos, false);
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

    /**
     * The request side of this class, kept private. Both methods hand BaseModel.call the operation
     * name, result class, callback and alternating parameter names and values.
     */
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
