package com.melrevan.buy.basic.widget.bubbleview;

import android.view.MotionEvent;

/** Sees each touch event of a BubbleSeekBar before the bar handles it. */
public interface OnSeekBarTouchListener {
    void onTouch(MotionEvent event);
}
