/*
 * Loads an order's detail for the activity's view, either as a goods order or as an unpaid payment
 * order, using the view's order id. Both paths show a loading dialog, and on a failure or network
 * error they dismiss it and show the empty view. On success they store the response in the
 * VipAppOrderDetailModel singleton, where VipAppOrderDetailFragmentPresenter reads it. An empty
 * response then shows the empty view, while any other response makes the view choose its fragment
 * by the group-buy flag and prepare the pay dialog.
 */
package com.melrevan.vip.ui.order.detail.app.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.order.detail.app.contract.VipAppOrderDetailContract;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;

public class VipAppOrderDetailPresenter extends BasePresenter<VipAppOrderDetailContract.View> {
    public VipAppOrderDetailPresenter(FragmentActivity activity, VipAppOrderDetailContract.View viewModel) {
        super(activity, viewModel);
    }

    /**
     * 商品订单详情数据获取
     */
    public void getGoodsOrderDetail() {
        // The loading dialog is dismissed on every outcome except a success that arrives after the
        // activity has finished.
        getViewModel().onShowLoadingDialog();
        String orderId = getViewModel().getOrderId();
        VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(getTheActivity());
        afterSaleModel.queryOrderDetailObject(orderId, new HttpCallback<GoodsOrder>() {
            @Override
            public void onNetworkError() {
                getViewModel().onDismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
                // Any failure replaces the screen with the empty view, and only a network error
                // adds a toast.
                getViewModel().setEmptyViewVisibility(true);
            }

            @Override
            public void onFail(int errorType, HttpError httpError) {
                getViewModel().onDismissLoadingDialog();
                getViewModel().setEmptyViewVisibility(true);
            }

            @Override
            public void onSuccess(GoodsOrder response) {
                if (getViewModel().isActivityFinished()) {
                    return;
                }
                getViewModel().onDismissLoadingDialog();
                // Stored before the empty check, so an empty response still replaces the previous
                // order in the shared model and later readers find nothing.
                VipAppOrderDetailModel.getInstance().setOnLineOrder(response);
                if (EmptyUtils.isEmpty(response)) {
                    getViewModel().setEmptyViewVisibility(true);
                } else {
                    getViewModel().setEmptyViewVisibility(false);
                    // The loaded order's group-buy flag decides which fragment the view sets up,
                    // and the pay dialog is prepared after that.
                    getViewModel().setFragment(response.isGroupBuy());
                    getViewModel().initPayDialogFragment();
                }
            }
        });
    }

    /**
     * 未支付订单详情数据获取
     */
    public void getPaymentOrderDetail() {
        getViewModel().onShowLoadingDialog();
        String paymentOrderId = getViewModel().getOrderId();
        VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(getTheActivity());
        // Same flow as getGoodsOrderDetail, but the id is queried as a payment order, and the
        // stored PaymentOrder is what the fragment presenter's delivery-time code requires.
        afterSaleModel.queryPaymentOrderDetail(paymentOrderId, new HttpCallback<PaymentOrder>() {
            @Override
            public void onNetworkError() {
                getViewModel().onDismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
                getViewModel().setEmptyViewVisibility(true);
            }

            @Override
            public void onFail(int errorType, HttpError httpError) {
                getViewModel().onDismissLoadingDialog();
                getViewModel().setEmptyViewVisibility(true);
            }

            @Override
            public void onSuccess(PaymentOrder response) {
                if (getViewModel().isActivityFinished()) {
                    return;
                }
                getViewModel().onDismissLoadingDialog();
                VipAppOrderDetailModel.getInstance().setOnLineOrder(response);
                if (EmptyUtils.isEmpty(response)) {
                    getViewModel().setEmptyViewVisibility(true);
                } else {
                    getViewModel().setEmptyViewVisibility(false);
                    getViewModel().setFragment(response.isGroupBuy());
                    getViewModel().initPayDialogFragment();
                }
            }
        });
    }
}
