/*
 * Around-advice closure for the store-selection click. run unpacks the state array as [layout,
 * view, join point] and calls FreshHomeAddressLayout.onStoreSelectClick, so this order must match
 * the array built in jumperVipAddressChange.
 */
package com.melrevan.android.fresh.main.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FreshHomeAddressLayout$AjcClosure1 extends AroundClosure {
    public FreshHomeAddressLayout$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        FreshHomeAddressLayout.onStoreSelectClick((FreshHomeAddressLayout) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
