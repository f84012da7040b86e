/*
 * Sends a paid-order cancel request through VipAfterSaleModel and reports the outcome to the view.
 * The loading dialog opens before the request, and all three callbacks close it again. On success
 * a RefundSuccInfo carrying the formatted amount goes to moveToCancelSuccess. On failure the error
 * shows either as a one-button dialog or as a toast. After a network error only the loading dialog
 * closes.
 */
package com.melrevan.vip.ui.order.complaintrefund.aftersale;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.model.VipAfterSaleModel;


public class VipApplyAfterSalePresenter extends BasePresenter<VipApplyAfterSaleView> {

    public VipApplyAfterSalePresenter(FragmentActivity activity, VipApplyAfterSaleView viewModel) {
        super(activity, viewModel);
    }

    public void loadData() {
    }

    public void cancelOrderPay(String goodsOrderID, String goodsOrderNum, String actualAmount, String channel, String skuIDs, String names) {
        getViewModel().onShowLoadingDialog();
        // The request uses the order id, amount and channel, with "2" and two empty strings as
        // fixed arguments.
        new VipAfterSaleModel(getContext()).cancelHasPaidOrder(goodsOrderID, actualAmount, "2", channel, "", "", new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getViewModel().onDismissLoadingDialog();
                RefundSuccInfo info = new RefundSuccInfo();
                // The amount uses the same two-decimal formatting as the confirmation dialog, so
                // both show the same figure.
                info.setApplyInfo(String.format(getAppString(R.string.vip_msg_refund_success_price), PriceUtils.parseStringPriceWithTwoDecimals0(actualAmount)));
                getViewModel().moveToCancelSuccess(info);
            }

            @Override
            public void onFail(int code, HttpError error) {
                getViewModel().onDismissLoadingDialog();
                // This error code means the order can no longer be cancelled; show its message in a dialog
                if (error.errorCode == 69304 && !TextUtils.isEmpty(error.getErrorMessage())) {
                    VipCommonDialogFragment.createWithOneButton(error.getErrorMessage(), "确定", null).show(getTheActivity().getSupportFragmentManager(), "cancelOrderPay");
                } else {
                    // A fixed fallback text is used when the server sends no message.
                    ToastUtils.showToast(TextUtils.isEmpty(error.getErrorMessage()) ? "取消订单失败" : error.getErrorMessage());
                }
            }

            @Override
            public void onNetworkError() {
                // No message is shown here; the user only sees the loading dialog close.
                getViewModel().onDismissLoadingDialog();
            }
        });
    }
}
