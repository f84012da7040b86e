/*
 * Lets the click-tracking aspect resume onGoOn: run unpacks the listener, clicked view and join
 * point from state and passes them to applyRefundFromGoOn, returning null for the void method.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipGoodsNotSatisfiedActivity$3$AjcClosure1 extends AroundClosure {
    public VipGoodsNotSatisfiedActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VipGoodsNotSatisfiedActivity$3.applyRefundFromGoOn((VipGoodsNotSatisfiedActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
