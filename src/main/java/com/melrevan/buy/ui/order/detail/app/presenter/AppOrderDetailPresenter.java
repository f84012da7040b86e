/*
 * Loads an order's details for the order-detail view and hands the result to both the shared model
 * and the view. Each load shows a loading dialog, reads the order id from the view, requests the
 * order through AppOrderDetailModel, and on success stores the order in the model before the view
 * toggles the empty state, sets the "10" fragment and initializes the pay dialog. Success results
 * that arrive after the activity has finished are ignored.
 */
package com.melrevan.buy.ui.order.detail.app.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.app.contract.AppOrderDetailContract;
import com.melrevan.buy.ui.order.detail.app.model.AppOrderDetailModel;

public class AppOrderDetailPresenter extends BasePresenter<AppOrderDetailContract.View> {
    public AppOrderDetailPresenter(FragmentActivity activity, AppOrderDetailContract.View viewModel) {
        super(activity, viewModel);
    }

    /**
     * Passes false for showLoading because the presenter has already shown its own loading dialog.
     */
    public void getGoodsOrderDetail() {
        AppOrderDetailModel appOrderDetailModel = AppOrderDetailModel.getInstance();
        getViewModel().onShowLoadingDialog();
        String orderId = getViewModel().getOrderId();
        appOrderDetailModel.getGoodsOrderDetail(getContext(), orderId, false, new HttpCallback<GoodsOrder>() {
            @Override
            public void onSuccess(GoodsOrder data) {
                // When the activity has finished, nothing runs, not even dismissing the loading
                // dialog.
                if (!AppOrderDetailPresenter.this.getViewModel().isActivityFinished()) {
                    AppOrderDetailModel.getInstance().setOnLineOrder(data);
                    AppOrderDetailPresenter.this.getViewModel().onDismissLoadingDialog();
                    AppOrderDetailPresenter.this.getViewModel().setEmptyViewVisibility(data == null);
                    // The same fragment type is set even when data is null, right after the empty
                    // view has been shown.
                    AppOrderDetailPresenter.this.getViewModel().setFragment("10");
                    AppOrderDetailPresenter.this.getViewModel().initPayDialogFragment();
                }
            }

            // Only dismisses the dialog; unlike the payment variant, a failure here does not show
            // the empty view.
            @Override
            public void onFail(int resultCode, HttpError httpError) {
                AppOrderDetailPresenter.this.getViewModel().onDismissLoadingDialog();
            }
        });
    }

    /**
     * Follows the same sequence as getGoodsOrderDetail, but uses the unpaid-order request, which
     * takes no showLoading flag.
     */
    public void getPaymentOrderDetail() {
        AppOrderDetailModel appOrderDetailModel = AppOrderDetailModel.getInstance();
        getViewModel().onShowLoadingDialog();
        String orderId = getViewModel().getOrderId();
        appOrderDetailModel.getPaymentOrderDetail(getContext(), orderId, new HttpCallback<PaymentOrder>() {
            @Override
            public void onSuccess(PaymentOrder data) {
                if (AppOrderDetailPresenter.this.getViewModel().isActivityFinished()) {
                    return;
                }
                AppOrderDetailModel.getInstance().setOnLineOrder(data);
                AppOrderDetailPresenter.this.getViewModel().onDismissLoadingDialog();
                AppOrderDetailPresenter.this.getViewModel().setEmptyViewVisibility(data == null);
                AppOrderDetailPresenter.this.getViewModel().setFragment("10");
                AppOrderDetailPresenter.this.getViewModel().initPayDialogFragment();
            }

            // A failed request leaves the screen with no order, so the empty view is shown after
            // the dialog is dismissed.
            @Override
            public void onFail(int resultCode, HttpError httpError) {
                AppOrderDetailPresenter.this.getViewModel().onDismissLoadingDialog();
                AppOrderDetailPresenter.this.getViewModel().setEmptyViewVisibility(true);
            }
        });
    }
}
