/*
 * A ViewPager whose swiping can be switched off. While paging is disabled it neither intercepts
 * nor handles touch events, so touches reach its children and no gesture moves the page.
 */
package com.melrevan.buy.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

@Deprecated
public class CustomViewPager extends ViewPager {

    // 是否滑动
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    /**
     * Takes effect from the next touch event; paging starts enabled.
     */
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /**
     * Programmatic page changes still work when paging is off, but they jump without the smooth
     * scroll; with paging on they animate.
     */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, pagingEnabled);
    }
}
