package com.melrevan.android.fruit.project.order.refund.listener;

/**
 * Told when the refund form (reason, ratio) changed, so the page can enable its apply button.
 */
public interface RefundActivityListener {

    void isChangeStatus(boolean isChanged, String msg);
}
