/*
 * Declares the view role for the screen shown after a refund succeeds. It reads the order ID, view
 * type and refund info from the intent, shows the tip and apply info, and can move to the order or
 * complaint detail.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.contract;

import com.melrevan.buy.portal.order.domain.RefundSuccInfo;

public class VipRefundSuccContract{
    public interface View {
        String getGoodsOrderIDFromIntent();
        int getCurrentViewTypeFromIntent();
        RefundSuccInfo getRefundSuccInfoFromIntent();
        void setRefundInfoVisibility(boolean visiable);
        void showRefundTip(String refundTip);
        void showApplyInfo(String applyInfo);
        void showLoadingDialog();
        void dismissLoadingDialogMaybeDelayed();
        void showLikeAndFeedbackDialog();
        void moveOrderDetail(String orderID);
        void showBalanceButtonVisable(boolean visiable);
        void moveComplaintRefundDetail(String orderID);
    }
}
