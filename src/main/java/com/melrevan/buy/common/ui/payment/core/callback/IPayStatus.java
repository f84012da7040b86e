package com.melrevan.buy.common.ui.payment.core.callback;

/**
 * Marks a page that follows the outcome of a payment it started itself (a web page reports it to
 * its script), so the payment flow leaves the result to it.
 */
public interface IPayStatus {
}
