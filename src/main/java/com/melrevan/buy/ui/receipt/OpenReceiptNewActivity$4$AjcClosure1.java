/*
 * AspectJ around closure for the span's onClick: run takes the span, View and JoinPoint stored in
 * state and calls openInvoiceRegulation with them, always returning null.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenReceiptNewActivity$4$AjcClosure1 extends AroundClosure {
    public OpenReceiptNewActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenReceiptNewActivity$4.openInvoiceRegulation((OpenReceiptNewActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
