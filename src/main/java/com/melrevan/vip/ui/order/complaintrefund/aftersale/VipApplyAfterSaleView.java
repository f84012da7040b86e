package com.melrevan.vip.ui.order.complaintrefund.aftersale;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;

/** The apply-after-sale screen as its presenter sees it. */
public interface VipApplyAfterSaleView extends MvpView {
    /** The paid order was cancelled; info carries the refund text. */
    void moveToCancelSuccess(RefundSuccInfo info);
}
