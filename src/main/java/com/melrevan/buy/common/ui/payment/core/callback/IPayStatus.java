package com.melrevan.buy.common.ui.payment.core.callback;

/**
 * A page that follows the outcome of a payment it started itself (a web page reports it to its
 * script): it shows a loading dialog while the payment runs and closes it when it ends.
 */
public interface IPayStatus {

    void onShowLoadingDialog();

    void onDismissLoadingDialog();
}
