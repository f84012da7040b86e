package com.melrevan.buy.ui.order.complaintrefund.presenter;

import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.ui.order.complaintrefund.contract.RefundSuccContract;

/**
 * Fills the page shown after a refund request was accepted and leads on to the refund's detail:
 * a store order (it has a ticket) opens the store after-sale page, any other order the online
 * after-sale page.
 */
public class RefundSuccPresenter extends BasePresenter2<RefundSuccContract.View> {

    /**
     * Tip and applied amount come from the refund answer; a refund back to the wallet shows the
     * refund info and the wallet button. The like/feedback prompt is offered afterwards.
     */
    public void showRefundSuccView() {
        RefundSuccContract.View view = getView();
        if (view == null) {
            return;
        }
        RefundSuccInfo info = view.getRefundSuccInfoFromIntent();
        if (info != null) {
            view.showRefundTip(info.getTip());
            view.showApplyInfo(info.getApplyInfo());
            view.setRefundInfoVisibility(info.getShowBalance());
            view.showBalanceButtonVisable(info.getShowBalance());
        } else {
            view.setRefundInfoVisibility(false);
            view.showBalanceButtonVisable(false);
        }
        view.showLikeAndFeedbackDialog();
    }

    public void moveToCompalintRefundDetail() {
        RefundSuccContract.View view = getView();
        if (view == null) {
            return;
        }
        String ticket = view.getOrderTicketIDFromIntent();
        if (ticket != null && !ticket.isEmpty()) {
            view.moveStoreComplaintRefundDetail(ticket);
        } else {
            view.moveComplaintRefundDetail(view.getGoodsOrderIDFromIntent());
        }
    }
}
