package com.melrevan.buy.ui.order.detail.common.callback;

/**
 * A part of an order or after-sale page that reacts to the order loaded from the server. The page
 * presenter calls onGetServerData once the order is in the model, then the one status callback
 * that matches the order's state. Each part overrides only what it shows.
 */
public interface OrderDetailCallback {
    default void onGetServerData() {
    }

    default void onNone() {
    }

    default void onWaitPay() {
    }

    default void onPayed() {
    }

    default void onStocking() {
    }

    default void onSending() {
    }

    default void onWaiPickUp() {
    }

    default void onCanceled() {
    }

    default void onReceived() {
    }

    default void onPickUp() {
    }

    default void onComplained() {
    }

    default void onReject() {
    }

    default void onReviewing() {
    }

    default void onNotRefund() {
    }

    default void onRefund() {
    }

    default void onOutBounded() {
    }

    default void onClosed() {
    }

    default void onWaitDelivery() {
    }

    default void onTimeOutForPickUp() {
    }

    default void onTradeClosed() {
    }

    default void onTradeSuccess() {
    }

    default void onEnd() {
    }
}
