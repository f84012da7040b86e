/*
 * Loads a store order and distributes its state to the registered widgets. getStoreOrderDetail
 * shows a loading dialog and fetches the order by the ticket from the view. On success it caches
 * the order in StoreAfterSaleModel, dismisses the dialog, toggles the empty view and, for a
 * non-null order, calls callOrderStatus. callOrderStatus maps the cached order's orderFlowState to
 * an OrderFlowType. Each registered callback then gets onGetServerData and one matching state
 * method, and onEnd runs on every callback only after that pass finishes.
 */
package com.melrevan.buy.ui.order.aftersale.store.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.aftersale.store.contract.StoreAfterSaleContract;
import com.melrevan.buy.ui.order.aftersale.store.model.StoreAfterSaleModel;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;

import java.util.ArrayList;

public class StoreAfterSalePresenter extends BasePresenter<StoreAfterSaleContract.View> {

    public StoreAfterSalePresenter(FragmentActivity context, StoreAfterSaleContract.View view) {
        super(context, view);
    }

    public void getStoreOrderDetail() {
        getViewModel().onShowLoadingDialog();
        String orderTicket = getViewModel().getOrderTicketFromIntent();
        // true is passed as the isUpdate flag to OfflineOrderModel.
        StoreAfterSaleModel.getInstance().getStoreOrderDetail(getViewModel().getContext(), orderTicket,
                true, new HttpCallback<StoreOrder>() {
                    @Override
                    public void onSuccess(StoreOrder result) {
                        // If the screen is finishing, nothing is done: the order is not cached and
                        // no views are touched.
                        if (!getViewModel().isActivityFinished()) {
                            StoreAfterSaleModel.getInstance().setStoreOrder(result);
                            getViewModel().onDismissLoadingDialog();
                            // A null result shows the empty view and skips callOrderStatus, which
                            // would dereference the cached order.
                            getViewModel().setEmptyViewVisibility(result == null);
                            if (result != null) {
                                callOrderStatus();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // On failure only the dialog is dismissed. The empty view and any
                        // previously cached order are left unchanged.
                        if (!getViewModel().isActivityFinished()) {
                            getViewModel().onDismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * 根据状态调用订单种种状态
     */
    public void callOrderStatus() {
        // Precondition: the model must hold a non-null order, or this throws a
        // NullPointerException.
        OrderFlowType orderFlowType = OrderFlowType.getOrderFlowTypeByStateType
                (StoreAfterSaleModel.getInstance().getStoreOrder().orderFlowState);
        ArrayList<OrderDetailCallback> orderDetailCallbacks = AfterSaleStatusRegistry.getOrderStatusListener();

        // Example: if the registry holds the activity's four widgets and the state maps to
        // REFUNDED, each widget in registry order gets onGetServerData and then onRefund.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onGetServerData(); // the parts read the order just put in the model
            switch (orderFlowType) {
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
                // A type with no case here gets only onGetServerData in this loop.
                default:
                    break;
            }

        }
        // This second loop makes every onEnd run after all state calls. For instance, the first
        // widget's onEnd comes after the last widget's state method.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onEnd();
        }
    }
}
