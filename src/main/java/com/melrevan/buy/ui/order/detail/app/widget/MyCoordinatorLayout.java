/*
 * Extends CoordinatorLayout with two optional single-slot hooks. One fires each time the layout is
 * asked whether to intercept a touch event, and the other fires after each layout pass; neither
 * can change the inherited behaviour.
 */
package com.melrevan.buy.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class MyCoordinatorLayout extends CoordinatorLayout {
    //结构改变（布局变化）监听

    private OnLayoutChange onLayoutChangeListener;
    public void setListener(OnLayoutChange l) {
        this.onLayoutChangeListener = l;
    }


    public MyCoordinatorLayout(Context context) {
        super(context);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The callback runs before the inherited decision and returns nothing, so it only
        // observes; the returned result is always CoordinatorLayout's own.
        if (null != interceptTouchListener) {
            interceptTouchListener.onIntercept();
        }
        return super.onInterceptTouchEvent(ev);
    }

    private OnInterceptTouchListener interceptTouchListener;

    public interface OnInterceptTouchListener {
        void onIntercept();
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener l) {
        this.interceptTouchListener = l;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super runs first so children already sit at their new positions when the listener hears
        // of it; it fires on every pass, even when changed is false.
        super.onLayout(changed, l, t, r, b);
        if (null != onLayoutChangeListener) {
            onLayoutChangeListener.onchange();
        }
    }

    public interface OnLayoutChange {
        void onchange();
    }


}
