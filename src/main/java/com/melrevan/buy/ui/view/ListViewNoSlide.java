package com.melrevan.buy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that does not scroll itself: it measures all its rows, so inside a scrolling page it
 * shows every item at full height.
 */
public class ListViewNoSlide extends ListView {
    public ListViewNoSlide(Context context) {
        super(context);
    }

    public ListViewNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewNoSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
