/*
 * Drag-to-reveal container for a single content child. onInterceptTouchEvent claims a mostly
 * horizontal leftward move once the content can scroll no further right. onTouchEvent then turns
 * the finger travel into a drag width, shifts the content left by it, and has the FooterDrawer
 * draw in the uncovered strip. On release the drawer decides whether the listener fires, and an
 * animator runs the width back to zero, telling the drawer each state change.
 */
package com.melrevan.android.ui.drag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.melrevan.android.ui.drag.footer.BezierFooterDrawer;
import com.melrevan.android.ui.drag.footer.FooterDrawer;

/**
 * Lets its content be dragged left past its end; a footer is drawn in the freed area and
 * releasing beyond the footer's threshold fires the drag listener. The content springs back after
 * release.
 */
public class DragContainer extends FrameLayout {

    /**
     * Drag states passed to FooterDrawer.updateDragState: during a move, on release, and once the
     * spring-back reaches zero.
     */
    public static final int STATE_DRAGGING = 10;
    public static final int STATE_RELEASE = 11;
    public static final int STATE_RESET = 12;

    public interface DragListener {
        void onDragEvent();
    }

    /** Share of the finger movement that becomes drag width. */
    private static final float DRAG_DAMP = 0.5f;

    private FooterDrawer footerDrawer;
    private DragListener dragListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragWidth;
    private ValueAnimator resetAnimator;

    public DragContainer(Context context) {
        this(context, null, 0);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance a finger must travel before the move counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // setFooterDrawer may replace this default; touch and draw code call the drawer without a
        // null check, so a non-null drawer must be kept.
        footerDrawer = new BezierFooterDrawer.Builder(context, 0xffeeeeee).build();
        setWillNotDraw(false);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setFooterDrawer(FooterDrawer footerDrawer) {
        this.footerDrawer = footerDrawer;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                View content = getContentView();
                // Only a leftward drag of content that cannot scroll further right is taken over.
                return content != null && dx < -touchSlop && Math.abs(dx) > Math.abs(dy)
                        && !content.canScrollHorizontally(1);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture coming here.
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the leftward travel becomes the drag width, and moving right past the start
                // clamps it at 0: a finger 120px left of downX gives a width of 60.
                setDragWidth(Math.max(0, (downX - event.getX()) * DRAG_DAMP), STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setDragWidth(float width, int state) {
        dragWidth = width;
        footerDrawer.updateDragState(state);
        View content = getContentView();
        if (content != null) {
            content.setTranslationX(-width);
        }
        invalidate();
    }

    private void release() {
        footerDrawer.updateDragState(STATE_RELEASE);
        // The drawer judges the width at release, before the spring-back starts, so the listener
        // fires at most once per release.
        if (footerDrawer.shouldTriggerEvent(dragWidth) && dragListener != null) {
            dragListener.onDragEvent();
        }
        // A new release cancels any spring-back still running, so two animators don't both write
        // dragWidth.
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        resetAnimator = ValueAnimator.ofFloat(dragWidth, 0);
        resetAnimator.setDuration(200);
        resetAnimator.addUpdateListener(a -> {
            dragWidth = (float) a.getAnimatedValue();
            View content = getContentView();
            if (content != null) {
                content.setTranslationX(-dragWidth);
            }
            if (dragWidth <= 0) {
                footerDrawer.updateDragState(STATE_RESET);
            }
            invalidate();
        });
        resetAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragWidth > 0) {
            // The footer fills the freed strip at the right edge: with a width of 1080 and a drag
            // of 60 it is drawn from x 1020 over the full height.
            footerDrawer.drawFooter(canvas, dragWidth, getHeight(), getWidth() - dragWidth, 0);
        }
    }
}
