/*
 * AspectJ around-closure for the first-return dialog's continue click: run unpacks the listener,
 * view and join point from state and calls the plain refund method, returning null.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//hook监听方法
public class GoodsNotSatisfiedActivity$4$AjcClosure1 extends AroundClosure {
	public GoodsNotSatisfiedActivity$4$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		GoodsNotSatisfiedActivity$4.refundWithoutVerification((GoodsNotSatisfiedActivity$4) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
