/*
 * Decides whether a click landed inside a hot zone. setRect maps a rectangle given in a
 * 750-unit-wide design space to screen pixels, and onInterceptTouchEvent records where each
 * gesture starts. The listener from setOnClickRectListener compares that point with the rectangle
 * to choose the inside or the outside callback.
 */
package com.melrevan.android.fruitbiz.composite;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * Function: 组合专题容器实现，用于处理用户点击坐标与热区位置是否匹配
 */
public class HotFrameLayout extends FrameLayout {
    private Rect hotRect;
    private int[] lastTouchXY = new int[2];

    public HotFrameLayout(Context context) {
        this(context,null);
    }

    public HotFrameLayout(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    public HotFrameLayout setRect(int x, int y, int width, int height){
        // Width and height are scaled and then offset by left and top. For example, a 1080px
        // display gives a ratio of 1.44, so x 100, y 50, width 200 and height 100 become Rect(144,
        // 72, 432, 216).
        float ratio= ScreenUtils.getDisplayWidth(getContext())/750f;
        int left=(int)(ratio*x);
        int top=(int)(ratio*y);
        int right=(int)(ratio*width)+left;
        int bottom=(int)(ratio*height)+top;

        hotRect=new Rect(left, top, right, bottom);
        return this;
    }

    /**
     * Replaces any earlier click listener. Both callbacks are called directly, so each must be
     * non-null.
     */
    public void setOnClickRectListener(OnClickListener onInsideClick,OnClickListener onOutsideClick){
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rect set, every click counts as outside. Rect.contains includes the left
                // and top edges but not the right and bottom.
                if(hotRect==null || !hotRect.contains(lastTouchXY[0], lastTouchXY[1])){
                    onOutsideClick.onClick(v);
                }else{
                    onInsideClick.onClick(v);
                }
            }
        });
    }

    public Rect getRect(){
        return hotRect;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down position is kept, in this layout's own coordinates as hotRect is.
        // Returning super's result lets child views still receive the touch.
        if(ev.getActionMasked()==MotionEvent.ACTION_DOWN){
            lastTouchXY[0]= (int) ev.getX();
            lastTouchXY[1]= (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
