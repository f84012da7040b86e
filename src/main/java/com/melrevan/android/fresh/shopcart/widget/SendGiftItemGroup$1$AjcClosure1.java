/*
 * Wraps the gift-click body so an around aspect can run it later; run unpacks the stored listener,
 * view and join point, then calls openGoodsDetail.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendGiftItemGroup$1$AjcClosure1 extends AroundClosure {

	public SendGiftItemGroup$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SendGiftItemGroup$1.openGoodsDetail((SendGiftItemGroup$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
