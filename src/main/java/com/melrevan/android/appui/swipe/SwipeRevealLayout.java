/*
 * Moves the main child sideways by an offset kept between minus the reveal width and 0, where the
 * reveal width is the secondary child's measured width. A down event resets the touch state. A
 * move becomes a drag once horizontal travel passes the touch slop, and each later move shifts the
 * offset by its delta. On up or cancel, the last velocity or the offset chooses open or closed.
 * settle then animates or jumps there and tells the listener when the open state flips. Each
 * layout pass rebuilds the offset from that state, so a layout during a drag snaps the row back to
 * its settled place.
 */
package com.melrevan.android.appui.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row that slides open to the left. The first child is the secondary view (e.g. a delete button)
 * lying at the right edge behind the second child, the main view. Dragging the main view to the
 * left reveals the secondary view; released past half of its width (or flung left) the row opens,
 * otherwise it closes.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * Told when the row settles opened or closed.
     */
    interface SwipeListener {
        /**
         * Called from settle only when the open state actually changes, right after the offset is
         * set or the animation starts, so before an animated move ends.
         */
        void onOpened(SwipeRevealLayout view);

        void onClosed(SwipeRevealLayout view);
    }

    private static final int ANIMATION_MS = 200;
    /**
     * Fling threshold in dp per second, scaled by density on release, e.g. 300 × 3.0 gives 900
     * px/s.
     */
    private static final int FLING_VELOCITY_DP = 300;

    /**
     * Distance in pixels a move must exceed before it counts as a drag.
     */
    private final int touchSlop;
    private final float density;
    private View mainView;
    private View secondaryView;
    /** Offset of the main view, from -(secondary width) (open) to 0 (closed). */
    private int offset;
    /**
     * State chosen by the last settle; onLayout rebuilds the offset from it.
     */
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * Position and time of the previous drag move, used for the per-move delta and velocity.
     */
    private float lastX;
    private long lastMoveTime;
    /**
     * Speed in px/s of the last move only, not smoothed over the gesture.
     */
    private float velocityX;
    private ValueAnimator animator;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
    }

    void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    /**
     * Zero before measuring or without a secondary child, which pins the offset at 0.
     */
    private int getRevealWidth() {
        return secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
    }

    private void settle(boolean open, boolean animation) {
        // A running animation is stopped first, so two animators never drive the offset at once.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Computed before opened is overwritten, so the listener fires only on a real change.
        boolean changed = opened != open;
        opened = open;
        int target = open ? -getRevealWidth() : 0;
        // Animates only when the view has been laid out and has somewhere to go; otherwise the
        // offset is set at once.
        if (animation && isLaidOut() && target != offset) {
            animator = ValueAnimator.ofInt(offset, target);
            animator.setDuration(ANIMATION_MS);
            // Each frame goes through setOffset, which clamps the value and moves the main view by
            // the difference.
            animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
            animator.start();
        } else {
            setOffset(target);
        }
        // The listener is told now, not when an animation finishes.
        if (changed && swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    private void setOffset(int newOffset) {
        // Example with a reveal width of 120: -150 becomes -120 and 30 becomes 0.
        int clamped = Math.max(-getRevealWidth(), Math.min(0, newOffset));
        if (mainView != null && clamped != offset) {
            // offsetLeftAndRight moves by a delta, so offset must always match the main view's
            // real shift from its laid-out place.
            mainView.offsetLeftAndRight(clamped - offset);
        }
        // Stored even without a main view, so a later layout starts from it.
        offset = clamped;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child roles are found again here and on each added child, so they follow the current
        // child order.
        findChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    private void findChildren() {
        // Only the first two children take part in measure, layout and touch; with no children
        // both fields keep their earlier values.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
            secondaryView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is the larger of the two children in each direction, plus padding, resolved
        // against the parent's spec.
        int width = 0;
        int height = 0;
        if (mainView != null) {
            measureChild(mainView, widthMeasureSpec, heightMeasureSpec);
            width = mainView.getMeasuredWidth();
            height = mainView.getMeasuredHeight();
        }
        if (secondaryView != null) {
            measureChild(secondaryView, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, secondaryView.getMeasuredWidth());
            height = Math.max(height, secondaryView.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge inside the padding, in this view's own coordinates; the secondary view is
        // pinned to it.
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top,
                    right, top + secondaryView.getMeasuredHeight());
        }
        // The open state is kept across layouts, with the reveal width of this layout.
        offset = opened ? -getRevealWidth() : 0;
        if (mainView != null) {
            // The main view starts from the left padding and is shifted by the offset.
            int left = getPaddingLeft() + offset;
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With nothing to reveal, touches are left to the children.
        if (secondaryView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A drag needs horizontal travel past the slop that also beats the vertical
                // travel, so a vertical scroll of an enclosing list still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Stops ancestors such as a list from taking the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once this returns true, the child gets a cancel and later events of the gesture come to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (secondaryView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Claims the down, so the moves that follow reach this view when no child took
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Here only the horizontal travel is checked, unlike in onInterceptTouchEvent.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    long now = ev.getEventTime();
                    // Events with the same timestamp keep the old velocity rather than dividing by
                    // zero.
                    if (now > lastMoveTime) {
                        // Example: moving -12 px in 8 ms gives -1500 px/s.
                        velocityX = (ev.getX() - lastX) * 1000f / (now - lastMoveTime);
                    }
                    // The delta is taken from the previous move, and lastX starts at the down
                    // point, so the first drag move applies the whole travel since the down event.
                    setOffset(offset + (int) (ev.getX() - lastX));
                    lastX = ev.getX();
                    lastMoveTime = now;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float flingVelocity = FLING_VELOCITY_DP * density;
                    boolean open;
                    // A fling left opens and a fling right closes, whatever the position.
                    if (velocityX <= -flingVelocity) {
                        open = true;
                    } else if (velocityX >= flingVelocity) {
                        open = false;
                    } else {
                        // Otherwise the halfway point decides: with a width of 120, -70 is below
                        // -60 and opens, while -50 closes; the division rounds toward zero.
                        open = offset < -getRevealWidth() / 2;
                    }
                    // Animates from wherever the drag left the offset.
                    settle(open, true);
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        // A touch stops a running animation where it is, so the drag continues from that offset.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        lastMoveTime = ev.getEventTime();
        velocityX = 0;
        dragging = false;
    }
}
