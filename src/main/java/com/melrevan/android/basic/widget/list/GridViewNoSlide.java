/*
 * A GridView that ignores drag gestures and measures itself tall enough to lay out every row, so
 * it can sit inside another scrolling container.
 */
package com.melrevan.android.basic.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 禁用滑动的GridView
 *
 */
@Deprecated
public class GridViewNoSlide extends GridView {

    public GridViewNoSlide(Context context) {
        super(context);
    }

    public GridViewNoSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridViewNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for every move event consumes it before GridView sees it, so the list
        // never scrolls; down and up events still pass through, so taps can still reach items.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;//禁止GridView滑动
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * AT_MOST with Integer.MAX_VALUE >> 2 lets GridView size to all its rows; the shift keeps the
     * size clear of the two high bits MeasureSpec uses for the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按内容全部展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
