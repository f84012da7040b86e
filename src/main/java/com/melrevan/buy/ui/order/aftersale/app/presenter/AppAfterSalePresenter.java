/*
 * Loads an order's detail for the after-sale screen and passes its status to every registered
 * status listener. A fetch shows a loading dialog, stores the returned order in the shared
 * AppAfterSaleModel, toggles the empty view and then calls callOrderStatus. callOrderStatus reads
 * the order back from the model, not from the callback argument. Listeners come from
 * AfterSaleStatusRegistry: each gets onGetServerData and then one status hook, and only after that
 * pass does each get onEnd.
 */
package com.melrevan.buy.ui.order.aftersale.app.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.aftersale.app.contract.AppAfterSaleContract;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;

import java.util.ArrayList;

/**
 * 售后订单详情
 */
public class AppAfterSalePresenter extends BasePresenter<AppAfterSaleContract.View> {
    public AppAfterSalePresenter(FragmentActivity activity, AppAfterSaleContract.View viewModel) {
        super(activity, viewModel);
    }

    /**
     * 请求订单详情数据
     */
    public void getGoodsOrderDetail() {
        getViewModel().onShowLoadingDialog();
        String orderId = getViewModel().getOrderId();
        AppAfterSaleModel.getInstance().getGoodsOrderDetail(getContext(), orderId, true, new HttpCallback<GoodsOrder>() {
            @Override
            public void onSuccess(GoodsOrder data) {
                // Once the activity is finished, all view work is skipped, so a late response
                // neither touches dead views nor overwrites the model.
                if (!getViewModel().isActivityFinished()) {
                    // Stored before callOrderStatus because the listeners read the order from the
                    // model, not from this callback.
                    AppAfterSaleModel.getInstance().setGoodsOrder(data);
                    getViewModel().onDismissLoadingDialog();
                    // A null order shows the empty view, and callOrderStatus then returns early,
                    // so no listener is notified.
                    getViewModel().setEmptyViewVisibility(data == null);
                    callOrderStatus();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                if (!getViewModel().isActivityFinished()) {
                    // On failure only the dialog is dismissed; the model keeps whatever order it
                    // held before and no listener runs.
                    getViewModel().onDismissLoadingDialog();
                }
            }

        });
    }

    /**
     * 按订单状态通知各监听者
     */
    public void callOrderStatus() {
        // Without an order there is nothing to pass on, so listeners receive neither
        // onGetServerData nor onEnd.
        if (AppAfterSaleModel.getInstance().getGoodsOrder() == null) {
            return;
        }
        OrderFlowType status = AppAfterSaleModel.getInstance().getGoodsOrder().getOrderFlowInfo();
        final ArrayList<OrderDetailCallback> orderDetailCallbacks = AfterSaleStatusRegistry.getOrderStatusListener();
        // Each listener first gets onGetServerData so it can fill itself from the model, then
        // exactly one status hook for the flow type; for example, REFUNDED calls onRefund. Flow
        // types not listed fall to default and get no hook.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onGetServerData(); // the parts read the order just put in the model
            switch (status) {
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
                case PICKED_UP:
                    orderDetailCallback.onPickUp();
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
                case NONE:
                    orderDetailCallback.onNone();
                    break;
                default:
                    break;
            }

        }
        // onEnd runs in a second loop, so every listener has received its data and status hook
        // before any listener's onEnd.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onEnd();
        }


    }

}
