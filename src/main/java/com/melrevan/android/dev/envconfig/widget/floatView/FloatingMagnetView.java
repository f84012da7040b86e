/*
 * A draggable floating view that snaps to the nearer left or right edge of its parent.
 * onInterceptTouchEvent records the down position and time, refreshes the bounds, stops any
 * running snap, and takes the gesture after a horizontal move past the touch slop. onTouchEvent
 * then drags on move; on release it snaps to an edge and reports a quick tap to the
 * MagnetViewListener. MoveAnimator eases the view to its target on the main thread. A
 * configuration change keeps the side, and restores the vertical position when returning from
 * landscape.
 */
package com.melrevan.android.dev.envconfig.widget.floatView;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrevan.android.appui.util.StatusBarHelper;

public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener magnetViewListener;
    private int mStatusBarHeight;
    /**
     * Holds the parent width minus this view's width, the largest X that keeps the view fully
     * inside, for example 1080 - 100 = 980.
     */
    protected int mScreenWidth;
    private int mScreenHeight;
    /**
     * 记录当前是否停靠在左边，默认左边
     */
    private boolean isOnLeft = true;
    /**
     * 停靠边界的偏移量
     */
    private final static float MOVE_TO_EDGE_OFFSET = 13.0F;

    /**
     * should move to Edge
     */
    private boolean autoMoveToEdge = true;

    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private long touchDownTime;

    private boolean dragEnabled = true;

    /**
     * The Y captured on switching to landscape and restored on the next portrait snap; 0 means
     * nothing is saved, so a saved Y of exactly 0 is not restored.
     */
    private float savedY;

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        moveAnimator = new MoveAnimator();
        mStatusBarHeight = StatusBarHelper.getStatusBarHeight();
        setClickable(true);
    }

    /**
     * 能否拖动
     */
    public void updateDragState(boolean dragEnable) {
        this.dragEnabled = dragEnable;
    }

    /**
     * 是否吸附在屏幕边界
     *
     * @param autoMoveToEdge 是否可以移动到边框
     */
    public void setAutoMoveToEdge(boolean autoMoveToEdge) {
        this.autoMoveToEdge = autoMoveToEdge;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // ACTION_DOWN needs nothing here because onInterceptTouchEvent has already recorded the
        // touch-down state for this gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // A release drops any pending landscape restore, so the snap below keeps the Y the
                // user dragged to.
                resetSavedY();
                if (this.autoMoveToEdge) {//自动贴边，滑动到屏幕左右两边
                    moveToEdge();
                }
                if (isClickGesture()) {//时间很短的情况下，程序认为是单击
                    invokeClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onDrag(event);
                break;
            default:
                break;
        }
        return true;
    }

    protected void invokeClick() {
        if (magnetViewListener != null) magnetViewListener.onClick(this);
    }

    protected boolean isClickGesture() {
        // A tap is any release within 150 ms of the down, however far the finger moved.
        return (System.currentTimeMillis() - touchDownTime) < 150;
    }

    private void onDrag(MotionEvent event) {
        if (!dragEnabled) {
            return;
        }
        // Each axis follows the finger only when that dimension is WRAP_CONTENT; a MATCH_PARENT or
        // fixed size keeps the view still on that axis.
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        float moveX = startX + event.getRawX() - downRawX;
        if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            // An out-of-range X is pulled to the snap's 13 px margin: -20 becomes 13, and with
            // mScreenWidth 980, 1000 becomes 967.
            if (moveX < 0) moveX = MOVE_TO_EDGE_OFFSET;
            if (moveX > mScreenWidth) moveX = mScreenWidth - (int) MOVE_TO_EDGE_OFFSET;
            setX(moveX);
        }
        float moveY = startY + event.getRawY() - downRawY;
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            if (moveY < mStatusBarHeight) {
                moveY = mStatusBarHeight;
            }
            if (moveY > mScreenHeight - getHeight()) moveY = mScreenHeight - getHeight();
            setY(moveY);
        }
    }

    private void recordTouchDown(MotionEvent event) {
        startX = getX();
        startY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        touchDownTime = System.currentTimeMillis();
    }

    protected void updateScreenBounds() {
        ViewGroup rootContainer = (ViewGroup) getParent();
        if (rootContainer != null) {
            mScreenWidth = rootContainer.getWidth() - getWidth();
            mScreenHeight = rootContainer.getHeight();
        }
    }

    public void moveToEdge() {
        if (!dragEnabled) {
            return;
        }
        moveToEdge(isNearLeftEdge(), false);
    }

    /**
     * 自动贴边
     *
     * @param isLeft     是否到左边
     * @param isLandscape 是否为横屏
     */
    public void moveToEdge(boolean isLeft, boolean isLandscape) {
        // The target X is 13 on the left or mScreenWidth - 13 on the right, for example 967 when
        // mScreenWidth is 980.
        float moveDistance = isLeft ? MOVE_TO_EDGE_OFFSET : mScreenWidth - MOVE_TO_EDGE_OFFSET;
        float moveY = getY();
        if (!isLandscape) {
            if (savedY != 0) {//恢复横屏时保存的Y位置，然后reset
                moveY = savedY;
                resetSavedY();
            }
        }
        // The target Y is clamped into 0..mScreenHeight - getHeight(), so neither the current Y
        // nor a restored Y leaves the view outside the parent.
        moveAnimator.start(moveDistance, Math.min(Math.max(0, moveY), mScreenHeight - getHeight()));
    }

    private void resetSavedY() {
        savedY = 0;
    }

    protected boolean isNearLeftEdge() {
        // Uses integer halving, so with 980 any X below 490 counts as left. The result is kept in
        // isOnLeft for the snap after a configuration change.
        isOnLeft = getX() < mScreenWidth / 2;
        return isOnLeft;
    }

    public void onRemove() {
        if (magnetViewListener != null) magnetViewListener.onRemove(this);
    }

    protected class MoveAnimator implements Runnable {
        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops without moving once the root view has no parent, meaning the view is detached
            // from a window.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Each frame moves the view by the elapsed fraction of 400 ms times the remaining
            // distance. At 100 ms with 400 px left, it moves 100 px. From 400 ms on the fraction
            // is 1, so the view lands on the target and no further frame is posted.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            moveBy(deltaX, deltaY);
            if (progress < 1) handler.post(this);
        }

        private void stop() {
            handler.removeCallbacks(this);
        }
    }

    protected MoveAnimator moveAnimator;

    private void moveBy(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            final boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Y is saved now, before the new layout changes it. The snap is posted to the parent
            // so that updateScreenBounds measures sizes after this configuration change is
            // handled.
            saveYOnLandscape(isLandscape);
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateScreenBounds();
                    moveToEdge(isOnLeft, isLandscape);
                }
            });
        }
    }

    /**
     * 横屏时保存当前的Y位置
     *
     * @param isLandscape 是否为横屏
     */
    private void saveYOnLandscape(boolean isLandscape) {
        if (isLandscape) {
            savedY = getY();
        }
    }

    private void onActionDown(MotionEvent event) {
        recordTouchDown(event);
        updateScreenBounds();
        moveAnimator.stop();
    }

    private float downX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children receive the down and small moves. Returning true after a
        // wide horizontal move sends the rest of the gesture to onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                onActionDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // intercept only once the horizontal move exceeds the touch slop,
                // so child views still receive clicks
                if (Math.abs(downX - ev.getX())
                        >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
