package com.melrevan.android.fruit.project.order.cancel.payed;

import com.melrevan.android.fruit.project.order.cancel.bean.OrderCancelReasonBean;

/**
 * Gets the reason chosen in a paid-order cancel popup; the popup stays open until the receiver
 * dismisses it.
 */
public interface CancelReasonCallback {

    void doSubmitCancelReason(BaseOrderPayedCancelPopup popup, OrderCancelReasonBean reason);
}
