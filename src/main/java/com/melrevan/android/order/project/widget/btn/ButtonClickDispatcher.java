/*
 * Maps each ButtonType to one OrderActionListener callback and passes the tapped view through
 * unchanged. A type with no case is ignored.
 */
package com.melrevan.android.order.project.widget.btn;

import android.view.View;

import com.melrevan.android.fruit.project.list.widget.OrderActionListener;

/**
 * Sends a button tap to the action of its type. A null type or listener does nothing.
 */
public final class ButtonClickDispatcher {

    private ButtonClickDispatcher() {
    }

    public static void dispatch(ButtonType type, OrderActionListener listener, View view) {
        // The guard also keeps a null enum out of the switch, which Java would reject with a
        // NullPointerException.
        if (type == null || listener == null) {
            return;
        }
        switch (type) {
            case PAY_ORDER:
                listener.onImmediatePayment(view);
                break;
            case CANCEL_ORDER:
                listener.onCancelOrder(view);
                break;
            case COMMENT_ORDER:
                listener.onCommentOrder(view);
                break;
            // REFUND is handled by onThreeNullReturn, not by a method named for refunds.
            case REFUND:
                listener.onThreeNullReturn(view);
                break;
            case CONFIRM_ORDER:
                listener.onConfirmReceipt(view);
                break;
            case OPEN_INVOICE:
                listener.onOpenInvoice(view);
                break;
            case SEE_INVOICE:
                listener.onSeeInvoice(view);
                break;
            case STORE_MAP:
                listener.onConsultMap(view);
                break;
            case DELETE_ORDER:
                listener.onDeleteOrder(view);
                break;
            // RESTART_BUY and BUY_AGAIN share the same callback.
            case RESTART_BUY:
            case BUY_AGAIN:
                listener.onOrderAgain(view);
                break;
            case CONTACT_STORE:
                listener.onContactStore(view);
                break;
            case SEE_LOGISTICS:
                listener.onViewLogistics(view);
                break;
            case TIME_OUT_CANCEL:
                listener.onTimeOutCancelOrder(view);
                break;
            // Any ButtonType without a case above is dropped silently.
            default:
                break;
        }
    }
}
