/*
 * Loads the after-sale order for the view's order id, stores it in the shared model, and fans the
 * result out to the status listeners from the registry. Once the activity is finished, every
 * response callback does nothing; otherwise each one dismisses the loading dialog and shows or
 * hides the empty view. Dispatch runs in three full passes over the listeners (data, status, end).
 * So when any status method runs, every listener has already read the order.
 */
package com.melrevan.vip.ui.order.aftersale.app.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.order.aftersale.app.contract.VipAppAfterSaleContract;
import com.melrevan.vip.ui.order.aftersale.app.model.VipAppAfterSaleModel;

import java.util.ArrayList;

public class VipAppAfterSalePresenter extends BasePresenter<VipAppAfterSaleContract.View> {
    public VipAppAfterSalePresenter(FragmentActivity mTheActivity, VipAppAfterSaleContract.View mViewModel) {
        super(mTheActivity, mViewModel);
    }

    /**
     * 获取售后订单详情
     */
    public void getGoodsOrderDetail() {
        getViewModel().onShowLoadingDialog();
        String orderId = getViewModel().getOrderId();
        VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(getTheActivity());
        afterSaleModel.queryRefundDetail(orderId, new HttpCallback<GoodsOrder>() {
            @Override
            public void onSuccess(GoodsOrder goodsOrder) {
                if (!getViewModel().isActivityFinished()) {
                    getViewModel().onDismissLoadingDialog();
                    // Stored before the empty check because callOrderStatus reads the order only
                    // from the model. An empty result still replaces the previous order.
                    VipAppAfterSaleModel.getInstance().setGoodsOrder(goodsOrder);
                    if (EmptyUtils.isEmpty(goodsOrder)) {
                        getViewModel().setEmptyViewVisibility(true);
                    } else {
                        getViewModel().setEmptyViewVisibility(false);
                        callOrderStatus();
                    }
                }
            }

            @Override
            public void onFail(int responseCode, HttpError httpError) {
                if (!getViewModel().isActivityFinished()) {
                    getViewModel().onDismissLoadingDialog();
                    // Server failures and network errors both fall back to the empty view; only
                    // the network case also shows a toast.
                    getViewModel().setEmptyViewVisibility(true);
                }
            }

            @Override
            public void onNetworkError() {
                if (!getViewModel().isActivityFinished()) {
                    getViewModel().onDismissLoadingDialog();
                    ToastUtils.showNoNetworkToast();
                    getViewModel().setEmptyViewVisibility(true);
                }
            }
        });
    }

    /**
     * Needs a non-empty order already in the model and a non-null refundStatus, since switching on
     * a null String throws NullPointerException.
     */
    public void callOrderStatus() {
        GoodsOrder goodsOrder = VipAppAfterSaleModel.getInstance().getGoodsOrder();
        String refundStatus = goodsOrder.refundStatus;

        // 根据订单的状态回调不同的方法
        ArrayList<OrderDetailCallback> orderDetailCallbacks = AfterSaleStatusRegistry.getOrderStatusListener();
        // Each listener first reads the loaded order from the model.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onGetServerData();
        }
        // Codes map as 1 to onComplained, 2 to onReviewing, 3 to onRefund, 4 to onNotRefund, and
        // anything else to onNone. For example, "3" makes each listener run onRefund before any
        // listener gets onEnd.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            switch (refundStatus) {
                case "1":
                    orderDetailCallback.onComplained();
                    break;
                case "2":
                    orderDetailCallback.onReviewing();
                    break;
                case "3":
                    orderDetailCallback.onRefund();
                    break;
                case "4":
                    orderDetailCallback.onNotRefund();
                    break;
                default:
                    orderDetailCallback.onNone();
                    break;
            }
        }

        // Runs only after every listener has handled the status, so widgets that collect rows
        // during the status pass can render them here.
        for (OrderDetailCallback orderDetailCallback : orderDetailCallbacks) {
            orderDetailCallback.onEnd();
        }
    }
}
