/*
 * Drives the order detail fragment from the order held in the VipAppOrderDetailModel singleton.
 * callOrderStatus turns that order's flow type into callbacks, in three passes, on every listener
 * registered with OrderStatusManager. For unpaid payment orders, getPaymentOrderDeliveryTime
 * fetches delivery slots into paymentDeliveryTime and hands over to prepareDeliveryTime. That
 * method picks a goods order, its current delivery time and the store hours, may load per-slot
 * limits, and then opens the time picker, whose listener is the view's order detail fragment.
 * updatePaymentOrderDeliveryTime sends the chosen interval and writes its section text into the
 * goods and pickup views.
 */
package com.melrevan.vip.ui.order.detail.app.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryLimitInfo;
import com.melrevan.vip.ui.good.settlement.fragment.VipSelectDeliveryTimeDialogFragment;
import com.melrevan.vip.ui.order.detail.app.contract.VipAppOrderDetailFragmentContract;
import com.melrevan.vip.ui.order.detail.app.entity.PaymentOrderDeliveryTime;
import com.melrevan.vip.ui.order.detail.app.entity.PaymentOrderDeliveryTimeInfo;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

public class VipAppOrderDetailFragmentPresenter extends BasePresenter<VipAppOrderDetailFragmentContract.View> {
    public VipAppOrderDetailFragmentPresenter(Fragment fragment, VipAppOrderDetailFragmentContract.View viewModel) {
        super(fragment, viewModel);
    }

    /**
     * 回调订单状态
     */
    public void callOrderStatus() {
        // Without a loaded order no listener is called, not even onEnd.
        if (EmptyUtils.isEmpty(VipAppOrderDetailModel.getInstance().getOnLineOrder())) {
            return;
        }
        OrderFlowType orderFlowType = VipAppOrderDetailModel.getInstance().getOnLineOrder().getOrderFlowInfo();
        // Listeners come from a shared static registry, so one call drives every listener
        // registered there.
        ArrayList<OrderDetailCallback> orderDetailCallbacks = OrderStatusManager.getOrderStatusListener();
        // A title of 交易关闭 overrides the flow type the server gave, so listeners then get
        // onTradeClosed.
        if (VipAppOrderDetailModel.getInstance().getOnLineOrder().titleInfo != null) {
            if ("交易关闭".equals(VipAppOrderDetailModel.getInstance().getOnLineOrder().titleInfo.title)) {
                orderFlowType = OrderFlowType.MAYBE_TAKEN_CLOSE;
            }
        }

        // Each listener first reads the loaded order from the model.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onGetServerData();
        }
        // Separate loops keep the phases in order: every listener has its data before any status
        // call, and every status call is made before any onEnd.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            // Each flow type makes one callback per listener, and some names differ: MAYBE_TAKEN
            // goes to onTimeOutForPickUp and REFUNDED to onRefund. Values not listed call nothing.
            switch (orderFlowType) {
                case NONE:
                    orderDetailCallback.onNone();
                    break;
                case WAIT_PAY:
                    orderDetailCallback.onWaitPay();
                    break;
                case PAYED:
                    orderDetailCallback.onPayed();
                    break;
                case STOCKING:
                    orderDetailCallback.onStocking();
                    break;
                case SENDING:
                    orderDetailCallback.onSending();
                    break;
                case WAIT_PICKUP:
                    orderDetailCallback.onWaiPickUp();
                    break;
                case CANCELED:
                    orderDetailCallback.onCanceled();
                    break;
                case RECEIVED:
                    orderDetailCallback.onReceived();
                    break;
                case COMPLAINED:
                    orderDetailCallback.onComplained();
                    break;
                case REJECT:
                    orderDetailCallback.onReject();
                    break;
                case REVIEWING:
                    orderDetailCallback.onReviewing();
                    break;
                case NOT_REFUND:
                    orderDetailCallback.onNotRefund();
                    break;
                case REFUNDED:
                    orderDetailCallback.onRefund();
                    break;
                case CLOSED:
                    orderDetailCallback.onClosed();
                    break;
                case MAYBE_TAKEN:
                    orderDetailCallback.onTimeOutForPickUp();
                    break;
                case MAYBE_TAKEN_CLOSE:
                    orderDetailCallback.onTradeClosed();
                    break;
                case TRADE_SUCCESS:
                    orderDetailCallback.onTradeSuccess();
                    break;
                case WAIT_DELIVERY:
                    orderDetailCallback.onWaitDelivery();
                    break;
                case OUTBOUNDED:
                    orderDetailCallback.onOutBounded();
                    break;
                case PICKED_UP:
                    orderDetailCallback.onPickUp();
                default:
                    break;
            }
        }
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onEnd();
        }
    }

    public void showPayDialogFragment() {
        getViewModel().showPayDialogFragment();
    }

    public void getPaymentOrderDeliveryTime() {
        // The dialog stays up if the activity has finished before a successful reply, because that
        // branch returns before dismissing it.
        getViewModel().onShowLoadingDialog();
        String paymentOrderId = getViewModel().getOrderId();
        VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(getTheActivity());
        afterSaleModel.getPaymentOrderDeliveryTime(paymentOrderId, new HttpCallback<PaymentOrderDeliveryTime>() {
            @Override
            public void onFail(int errorType, HttpError httpError) {
                // A server failure only closes the dialog; no message or picker is shown.
                getViewModel().onDismissLoadingDialog();
            }

            @Override
            public void onNetworkError() {
                getViewModel().onDismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
            }

            @Override
            public void onSuccess(PaymentOrderDeliveryTime response) {
                if (getViewModel().isActivityFinished()) {
                    return;
                }
                getViewModel().onDismissLoadingDialog();
                // Stored here so that prepareDeliveryTime, which reads only this field, works on
                // the latest response.
                paymentDeliveryTime = response;
                prepareDeliveryTime();
            }
        });
    }

    /**
     * The callback captures the interval, and its deliverySection text is what the goods header
     * and pickup view show once the server accepts the change.
     */
    public void updatePaymentOrderDeliveryTime(DeliveryHourInterval deliveryHourInterval) {
        getViewModel().onShowLoadingDialog();
        String deliveryOrderId = getViewModel().getOrderId();
        VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(getTheActivity());
        afterSaleModel.updatePaymentOrderDeliveryTime(deliveryOrderId, deliveryHourInterval, new HttpCallback<String>() {
            @Override
            public void onFail(int errorType, HttpError httpError) {
                getViewModel().onDismissLoadingDialog();
            }

            @Override
            public void onNetworkError() {
                getViewModel().onDismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
            }

            @Override
            public void onSuccess(String response) {
                if (getViewModel().isActivityFinished()) {
                    return;
                }
                getViewModel().onDismissLoadingDialog();
                // Both views change only after a successful reply, so a failed update leaves the
                // old time on screen.
                getViewModel().getGoodsView().updateRecyclerHeader(deliveryHourInterval.deliverySection, false, false);
                getViewModel().getPickupView().setDeliveryTime(deliveryHourInterval.deliverySection);
            }
        });
    }

    private void prepareDeliveryTime() {
        // A missing response, slot list, start time or end time ends silently, with no picker.
        if (EmptyUtils.isEmpty(paymentDeliveryTime)
                || EmptyUtils.isEmpty(paymentDeliveryTime.orderDeliveryTimeList)
                || EmptyUtils.isEmpty(paymentDeliveryTime.startTime)
                || EmptyUtils.isEmpty(paymentDeliveryTime.endTime)) {
            return;
        }
        if (EmptyUtils.isEmpty(VipAppOrderDetailModel.getInstance().getOnLineOrder())) {
            return;
        }
        // Delivery times belong to a payment order, so a goods order stored in the model ends
        // here.
        if (!(VipAppOrderDetailModel.getInstance().getOnLineOrder() instanceof PaymentOrder)) {
            return;
        }
        PaymentOrder paymentOrder = (PaymentOrder) VipAppOrderDetailModel.getInstance().getOnLineOrder();
        List<GoodsOrder> goodsOrderList = paymentOrder.goodsOrderList;
        if (EmptyUtils.isEmpty(goodsOrderList)) {
            return;
        }
        String goodsOrderId = "";
        // With firstGoodsOrderOnly the first goods order is taken as is. Otherwise the loop keeps
        // the last one whose vipIsNormalOrder() is true, so for [A normal, B not, C normal] the id
        // is C's.
        if (firstGoodsOrderOnly) {
            goodsOrderId = goodsOrderList.get(0).goodsOrderID;
        } else {
            for (int index = 0; index < goodsOrderList.size(); index++) {
                GoodsOrder goodsOrder = goodsOrderList.get(index);
                if (goodsOrder.vipIsNormalOrder()) {
                    goodsOrderId = goodsOrder.goodsOrderID;
                }
            }
        }
        // No suitable goods order, or an empty id on the chosen one, means no picker.
        if (EmptyUtils.isEmpty(goodsOrderId)) {
            return;
        }
        String deliveryTime = "";
        // The last entry whose goodsOrderID matches wins. With no match, deliveryTime stays "" and
        // is passed on as is.
        for (int i = 0; i < paymentDeliveryTime.orderDeliveryTimeList.size(); i++) {
            PaymentOrderDeliveryTimeInfo timeInfo = paymentDeliveryTime.orderDeliveryTimeList.get(i);
            if (EmptyUtils.isNotEmpty(timeInfo.goodsOrderID) && goodsOrderId.equals(timeInfo.goodsOrderID)) {
                deliveryTime = timeInfo.deliveryTime;
            }
        }
        String storeId = "";
        // The opening hour comes from startTime. For example, "09:00" and "21:00" give "09:00-21:00".
        String storeTime = paymentDeliveryTime.startTime + "-" + paymentDeliveryTime.endTime;
        // storeId stays empty when the store is missing or holds the default id, which skips the
        // limit request below.
        if (paymentOrder != null && paymentOrder.getStore() != null && !paymentOrder.getStore().isStoreIdNullOrDefault()) {
            storeId = paymentOrder.getStore().getStoreID();
        }
        // Limits are fetched only in first-goods-order mode with a real store id. Because onFail
        // is empty, a failed limit request opens no picker.
        if (firstGoodsOrderOnly && !TextUtils.isEmpty(storeId)) {
            // Copied to an effectively final local so the anonymous callback can capture it.
            String finalDeliveryTime = deliveryTime;
            VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(getTheActivity());
            afterSaleModel.getPaymentOrderLimitOrderCount(storeId, finalDeliveryTime, new HttpCallback<ArrayList<DeliveryLimitInfo>>() {
                @Override
                public void onFail(int errorType, HttpError httpError) {

                }

                @Override
                public void onSuccess(ArrayList<DeliveryLimitInfo> response) {
                    if (getViewModel().isActivityFinished()) {
                        return;
                    }
                    showDeliveryDialog(finalDeliveryTime, storeTime, response);
                }
            });
        } else {
            // In every other case the picker opens at once with a null limit list.
            showDeliveryDialog(deliveryTime, storeTime, null);
        }
    }

    private void showDeliveryDialog(String deliveryTime, String storeTime, ArrayList<DeliveryLimitInfo> deliveryLimitInfoList) {
        // The chosen slot is reported to the view's order detail fragment. The dialog is tagged
        // with its class name in the activity's fragment manager.
        VipSelectDeliveryTimeDialogFragment selectDeliveryTimeDialogFragment = VipSelectDeliveryTimeDialogFragment.newInstance(deliveryTime, storeTime, "", "", deliveryLimitInfoList);
        selectDeliveryTimeDialogFragment.setOnDeliveryTimeSelectedListener(getViewModel().getOrderDetailFragment());
        selectDeliveryTimeDialogFragment.show(getTheActivity().getSupportFragmentManager(), VipSelectDeliveryTimeDialogFragment.class.getName());
    }

    /**
     * Returns the stored order only when it is a GoodsOrder; a PaymentOrder or no order yields
     * null, so callers must check.
     */
    public GoodsOrder getGoodsOrder() {
        OnLineOrder onLineOrder = VipAppOrderDetailModel.getInstance().getOnLineOrder();
        if (!(onLineOrder instanceof GoodsOrder)) {
            return null;
        }
        return (GoodsOrder) onLineOrder;
    }

    /**
     * The last delivery-slot response, set just before prepareDeliveryTime reads it and never
     * cleared.
     */
    private PaymentOrderDeliveryTime paymentDeliveryTime;

    /**
     * A public switch set by the caller before getPaymentOrderDeliveryTime. It picks the first
     * goods order instead of the last normal one and enables the per-store limit lookup.
     */
    public boolean firstGoodsOrderOnly = false;
}
