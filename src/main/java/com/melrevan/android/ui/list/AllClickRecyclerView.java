/*
 * Reports a single tap anywhere on the list, over an item or over empty space, to one registered
 * listener. A GestureDetectorCompat is fed each event that RecyclerView passes through an item
 * touch listener. Its single-tap callback calls the listener with this RecyclerView as the target.
 */
package com.melrevan.android.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听item外的点击事件处理通用
 */
public class AllClickRecyclerView extends RecyclerView {
    private OnAllClickListener onAllClickListener;
    /**
     * Created once in setupTouchListener and shared by both touch callbacks, so it sees one
     * continuous stream of events.
     */
    private GestureDetectorCompat gestureDetector;

    public AllClickRecyclerView(Context context) {
        this(context, null);
    }

    public AllClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    private void setupTouchListener() {
        if (null == gestureDetector)
            this.gestureDetector = new GestureDetectorCompat(getContext(), new ItemTouchHelperGestureListener());

        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv,
                                                 @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                // Returning false never claims the gesture, so scrolling and child clicks carry on
                // while the detector only watches.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv,
                                     @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean bln) {
            }
        });
    }

    /**
     * Passing null clears the listener; taps are still seen by the detector but reported to no
     * one.
     */
    public void setOnAllClickListener(OnAllClickListener onAllClickListener) {
        this.onAllClickListener = onAllClickListener;
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (null != onAllClickListener)
                onAllClickListener.onAllClick(AllClickRecyclerView.this);
            // Only the detector sees this result, and onInterceptTouchEvent ignores what the
            // detector returns, so true marks the tap as handled for the detector alone.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }

    public interface OnAllClickListener {
        /**
         * @param target the tapped RecyclerView
         */
        void onAllClick(@NonNull View target);
    }
}
