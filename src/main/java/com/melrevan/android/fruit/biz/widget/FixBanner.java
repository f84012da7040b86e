/*
 * Banner subclass that enables its own paging only for touch gestures that are clearly horizontal.
 * onInterceptTouchEvent records the down position, enables user input while a move is more
 * horizontal than vertical, and disables it again on up or cancel. It then always returns the
 * parent's intercept result.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

public class FixBanner<T, BA extends BannerAdapter> extends Banner<T, BA> {
    /**
     * Position of the last ACTION_DOWN; each later ACTION_MOVE in the same gesture measures its
     * distance from this point.
     */
    private float startX;
    private float startY;

    public FixBanner(Context context) {
        super(context);
        init();
    }

    public FixBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // only enable paging when the swipe is mainly horizontal
                if ((distanceX - distanceY) > 5) {
                    setUserInputEnabled(true);
                } else {
                    setUserInputEnabled(false);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Paging is switched off at the end of each gesture, so the next gesture starts
                // disabled until one of its moves qualifies.
                setUserInputEnabled(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
