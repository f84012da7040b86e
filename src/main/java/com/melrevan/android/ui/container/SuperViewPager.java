/*
 * A ViewPager whose swipe paging can be switched off. While scrolling is disabled, both touch
 * hooks return false without calling the pager's own handling, so the pager neither takes touches
 * from its pages nor reacts to swipes. The nested listener gives empty bodies for all three
 * page-change callbacks, so callers override only what they need.
 */
package com.melrevan.android.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager。
 */
public class SuperViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public SuperViewPager(Context context) {
        super(context);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * 只需关心部分回调时使用的空实现。
     */
    public static class SimplePagerChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
