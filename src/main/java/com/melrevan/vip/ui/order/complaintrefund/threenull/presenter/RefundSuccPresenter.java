package com.melrevan.vip.ui.order.complaintrefund.threenull.presenter;

import android.text.TextUtils;

import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.vip.ui.order.complaintrefund.threenull.contract.VipRefundSuccContract;

/**
 * The refund success page: shows the refund tip, apply info and the wallet button, offers the
 * like/feedback dialog, and opens the detail that fits the refund type (1 after-sale 未收到货退款 ->
 * after-sale detail, 2 three-null refund -> order detail).
 */
public class RefundSuccPresenter extends BasePresenter2<VipRefundSuccContract.View> {
    private static final int TYPE_CANCEL_ORDER = 1;

    public void showRefundSuccView() {
        VipRefundSuccContract.View view = getView();
        if (view == null) {
            return;
        }
        RefundSuccInfo info = view.getRefundSuccInfoFromIntent();
        if (info == null) {
            view.setRefundInfoVisibility(false);
            view.showBalanceButtonVisable(false);
            return;
        }
        view.setRefundInfoVisibility(!TextUtils.isEmpty(info.getTip()));
        view.showRefundTip(info.getTip());
        view.showApplyInfo(info.getApplyInfo());
        view.showBalanceButtonVisable(info.getShowBalance());
        view.showLikeAndFeedbackDialog();
    }

    public void moveToCompalintRefundDetail() {
        VipRefundSuccContract.View view = getView();
        if (view == null) {
            return;
        }
        String orderId = view.getGoodsOrderIDFromIntent();
        if (view.getCurrentViewTypeFromIntent() == TYPE_CANCEL_ORDER) {
            view.moveComplaintRefundDetail(orderId); // type 1's button reads 查看售后详情
        } else {
            view.moveOrderDetail(orderId); // type 2's button reads 查看订单
        }
    }
}
