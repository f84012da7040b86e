/*
 * Settles a touch conflict between this list and a scrolling parent by deciding, on the first move
 * of each gesture, which of them gets it. On down it blocks the parent from intercepting. The
 * first MOVE compares raw screen distances and either keeps the block and marks a horizontal
 * gesture, or lifts it so the parent can take a vertical drag. Up or cancel always lifts the
 * block, and every event still goes on to RecyclerView.
 */
package com.melrevan.android.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滚动冲突解决
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int lastRawY = 0;
    int lastRawX = 0;
    /**
     * True only between DOWN and the first MOVE, so later moves never change the decision made for
     * the gesture.
     */
    boolean directionPending = false;
    boolean hasHorizontalGesture = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        int x = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = x;
                lastRawY = y;
                directionPending = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                hasHorizontalGesture = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                hasHorizontalGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - lastRawX) + 0;
                int deltaY = Math.abs(y - lastRawY) + 0;

                if (directionPending) {
                    // Ties count as vertical. A move from (100,200) to (108,203) gives deltaX 8
                    // against deltaY 3, so the list keeps the drag, while 5 against 5 goes to the
                    // parent.
                    if (deltaX > deltaY) {
                        // 水平方向的滑动，当前RecycleView接管处理
                        getParent().requestDisallowInterceptTouchEvent(true);
                        hasHorizontalGesture = true;
                    } else {
                        // 垂直方向的滑动，当前RecycleView不处理
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    directionPending = false;
                }

                lastRawX = x;
                lastRawY = y;
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * True from the first horizontal MOVE until the next UP, CANCEL or DOWN.
     */
    public boolean isHasHorizontalGesture() {
        return hasHorizontalGesture;
    }
}
