package com.melrevan.android.fruit.project.list.widget;

import android.view.View;

/**
 * The actions of an order's buttons (list cell or detail page); each does nothing unless the
 * screen overrides it.
 */
public interface OrderActionListener {

    default void onImmediatePayment(View view) {
    }

    default void onCancelOrder(View view) {
    }

    default void onConfirmReceipt(View view) {
    }

    default void onCommentOrder(View view) {
    }

    default void onThreeNullReturn(View view) {
    }

    default void onViewLogistics(View view) {
    }

    default void onContactStore(View view) {
    }

    default void onConsultMap(View view) {
    }

    default void onOrderAgain(View view) {
    }

    default void onOpenInvoice(View view) {
    }

    default void onSeeInvoice(View view) {
    }

    default void onDeleteOrder(View view) {
    }

    default void onTimeOutCancelOrder(View view) {
    }
}
