/*
 * Frame layout with a hot rectangle that routes a click to one listener if the press began inside
 * the rectangle and to another listener otherwise. The rectangle is given in units of a 750-wide
 * design and scaled to the display width. The press point is recorded as events pass through
 * onInterceptTouchEvent, before the click fires.
 */
package com.melrevan.android.fresh.composite.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.melrevan.android.tools.utils.ScreenUtils;

public class HotFrameLayout extends FrameLayout {
    private Rect clickRect;

    private int[] touchPoint = new int[2];

    public HotFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * All four values are scaled by displayWidth/750. For example, on a 1080-pixel display the
     * ratio is 1.44, so left 100 and width 200 give left 144 and right 432.
     */
    public HotFrameLayout setRect(int left, int top, int width, int height) {
        float ratio = (float) ScreenUtils.getDisplayWidth(getContext()) / 750f;
        left = (int) (left * ratio);
        top = (int) (top * ratio);
        width = (int) (width * ratio);
        height = (int) (height * ratio);
        clickRect = new Rect(left, top, left + width, top + height);
        return this;
    }

    /**
     * Both listeners are called directly, so both must be non-null; until setRect is called, every
     * click goes to the outside listener.
     */
    public void setOnClickRectListener(OnClickListener inclickliten, OnClickListener outClickListen) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickRect != null && clickRect.contains(touchPoint[0], touchPoint[1])) {
                    inclickliten.onClick(v);
                } else {
                    outClickListen.onClick(v);
                }
            }
        });
    }

    public Rect getRect() {
        return clickRect;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded, so the test uses where the press started, in this layout's
        // own coordinates, the same space as the rectangle.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchPoint[0] = (int) ev.getX();
            touchPoint[1] = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

}
