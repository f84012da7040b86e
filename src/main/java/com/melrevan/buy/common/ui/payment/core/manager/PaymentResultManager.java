package com.melrevan.buy.common.ui.payment.core.manager;

import android.app.Activity;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.pay.callback.PayControlCallbackData;
import com.melrevan.android.pay.entity.PayResultEntity;
import com.melrevan.buy.common.ui.payment.core.activity.PayResultLoadingActivity;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;
import com.melrevan.buy.ui.setting.CustomerServiceHelpActivity;

/**
 * Where a payment goes once its outcome is known: a confirmed order payment opens the payment
 * success page, a confirmed top-up refreshes the wallet; a third-party payment whose outcome
 * still has to be asked from the server opens the waiting page; failures and closed trades are
 * told to the user. The page that reported the outcome is closed.
 */
public class PaymentResultManager {
    public static final String ORDER_TYPE_CHARGE = "CHARGE";
    private static final PaymentResultManager INSTANCE = new PaymentResultManager();

    public static PaymentResultManager getInstance() {
        return INSTANCE;
    }

    /**
     * Wallet payments are settled when the request returns, so the success page opens at once.
     * Payments made from a web page report to that page instead.
     */
    public void startPaySuccess(Activity activity, PayResultEntity entity, PaymentOrder order, Object extra,
                                String scene, String memberType, boolean fromWeb) {
        EventManager.getInstance().sendOrderStateChangeEvent();
        if (fromWeb) {
            PayControlCallbackData data = new PayControlCallbackData();
            if (entity != null) {
                data.setChannel(entity.getChannel());
                data.setPayOrderNo(entity.getPayOrderNo());
                data.setErrorCode(entity.getErrorCode());
            }
            EventManager.getInstance().sendPaySuccessWithParamsEvent(data);
            return;
        }
        if (activity == null || order == null) {
            return;
        }
        EventManager.getInstance().sendPaySuccessEvent(); // the paid order's page leaves
        // the page opens the paid order's detail by its order type ("50" a next-day order)
        boolean hasGoodsOrder = order.goodsOrderList != null && !order.goodsOrderList.isEmpty();
        PaySuccessActivity.actionStartWithExtra(activity, order.payOrderID, hasGoodsOrder ? order.goodsOrderList.get(0).orderType : scene);
    }

    /**
     * Opens the page that asks the server for the outcome of a third-party payment.
     */
    public void startQueryPayResult(Activity activity, String channel, PaymentOrder order, String scene, String memberType) {
        if (activity == null || order == null) {
            return;
        }
        PayResultLoadingActivity.actionStart(activity, channel, order.payOrderID, order.getGoodsOrderID(),
                order.getPayOrderNo(), scene, memberType);
    }

    public void setPayResultSuccess(Activity activity, String message, String payOrderType, String appType,
                                    String payOrderId, String goodsOrderId) {
        if (activity == null) {
            return;
        }
        if (ORDER_TYPE_CHARGE.equalsIgnoreCase(payOrderType)) {
            ToastUtils.showToast("充值成功");
            EventManager.getInstance().sendRefreshBalanceEvent(true);
        } else {
            EventManager.getInstance().sendOrderStateChangeEvent();
            PaySuccessActivity.actionStartWithExtra(activity, payOrderId, payOrderType);
        }
        activity.finish();
    }

    /**
     * isContactService: the failure asks the user to contact customer service, which opens the
     * help page.
     */
    public void setPayResultFail(Activity activity, String payOrderType, String appType, boolean isContactService) {
        if (activity == null) {
            return;
        }
        if (isContactService) {
            CustomerServiceHelpActivity.actionStart(activity);
        } else {
            ToastUtils.showToast("支付失败");
        }
        EventManager.getInstance().sendOrderStateChangeEvent();
        activity.finish();
    }

    public void setPayResultClosedFail(Activity activity, String payOrderType, String appType) {
        if (activity == null) {
            return;
        }
        ToastUtils.showToast("交易被关闭,请重新下单");
        EventManager.getInstance().sendOrderStateChangeEvent();
        activity.finish();
    }
}
