/*
 * Handles the return-warning reply for one submission. With no warning it calls applyRefund
 * directly. With a warning it fills the popup's contact button, closes the wait dialog and shows
 * the popup, whose listener either continues or cancels. A failed request resets the submit guard
 * and closes the wait dialog.
 */
package com.melrevan.android.fruit.project.order.refund;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundHintBean;
import com.melrevan.android.fruit.project.order.refund.dialog.DmFirstRefundReturnDialog;

class ReturnWarningCallback implements HttpCallback<DmRefundHintBean> {
    final DmRefundGoodsDetailActivity activity;
    /**
     * Cent amount carried through to applyRefund, either directly or through the popup.
     */
    final String refundAmount;

    ReturnWarningCallback(DmRefundGoodsDetailActivity activity, String refundAmount) {
        this.activity = activity;
        this.refundAmount = refundAmount;
    }

    @Override
    public void onSuccess(DmRefundHintBean data) {

        // A warning needs a history detail plus either the top-three or the warn flag, so a null
        // body counts as no warning.
        boolean warning = data != null && data.getHistoryDetail() != null
                && (data.isTopThree() || data.isWarn());
        if (warning) {// 需要警告
            // Top-three warnings for any order type except "130" offer the store's phone. Every
            // other case offers the customer-service number.
            if (data.isTopThree() && !activity.orderDetailBean.getOrderType().equals("130")) {
                data.setRightButtonContent("联系门店");
                data.setRightButtonPhone(activity.orderDetailBean.getStore().getTelephone());
            } else {
                data.setRightButtonContent("联系客服");
                data.setRightButtonPhone("400-000-0000");

            }
            DmFirstRefundReturnDialog dialog = new DmFirstRefundReturnDialog(activity, activity.orderDetailBean.getOrderType(),
                    data, new ReturnWarningDialogListener(this));
            // The wait dialog is closed before the popup opens. It stays open on the direct-submit
            // path until applyRefund's request finishes.
            if (activity.waitRefundDialog != null) {
                activity.waitRefundDialog.dismiss();
            }
            new XPopup.Builder(activity)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .isRequestFocus(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show();
        } else {// 不需要警告直接申请退货
            activity.applyRefund(refundAmount);
        }
    }

    @Override
    public void onFail(int code, HttpError error) {
        activity.resetSubmitGuard();
        if (activity.waitRefundDialog != null) {
            activity.waitRefundDialog.dismiss();
        }
    }
}
