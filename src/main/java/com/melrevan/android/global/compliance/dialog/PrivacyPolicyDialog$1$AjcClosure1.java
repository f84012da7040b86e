/*
 * Wraps the body of PrivacyPolicyDialog$1's click so an around advice can run it later: run
 * unpacks the stored span, view and join point and calls openUserAgreement.
 */
package com.melrevan.android.global.compliance.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacyPolicyDialog$1$AjcClosure1 extends AroundClosure {
    public PrivacyPolicyDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold span, view and join point in this order, as built in
        // PrivacyPolicyDialog$1.onClick.
        PrivacyPolicyDialog$1.openUserAgreement((PrivacyPolicyDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
