/*
 * Serves as the closure that the click advice proceeds through. run unpacks the state array given
 * at construction, in the order listener, view, join point, and calls
 * TabClickListener.onTabClicked. It returns null because the wrapped onClick returns nothing.
 */
package com.melrevan.buy.ui.main.core.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabClickListenerAjcClosure1 extends AroundClosure {

    public TabClickListenerAjcClosure1(Object[] args) {

        super(args);

    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;

        TabClickListener.onTabClicked((TabClickListener)state[0], (View)state[1], (JoinPoint)state[2]);

        return null;

    }

}
