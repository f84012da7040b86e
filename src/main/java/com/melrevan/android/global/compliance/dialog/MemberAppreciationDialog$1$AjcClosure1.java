/*
 * Around-closure that ClickTrackingAspect runs when it proceeds with a tracked link click: it
 * unpacks the state array from MemberAppreciationDialog$1.onClick as span, view and join point,
 * and opens the member page.
 */
package com.melrevan.android.global.compliance.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberAppreciationDialog$1$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] objArray) {
        Object[] closureState = this.state;
        MemberAppreciationDialog$1.openMemberAppreciationWebView((MemberAppreciationDialog$1) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }

    public MemberAppreciationDialog$1$AjcClosure1(Object[] objArray) {
        super(objArray);
    }
}
