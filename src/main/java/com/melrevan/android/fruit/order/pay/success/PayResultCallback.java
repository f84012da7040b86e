package com.melrevan.android.fruit.order.pay.success;

/**
 * Told by the payment query page when the payment succeeded.
 */
public interface PayResultCallback {

    void showPaySuccessPage();
}
