// Stand-in for androidx.swiperefreshlayout:swiperefreshlayout: SwipeRefreshLayout, pull down on its content to refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling child. A downward drag that starts while the child cannot scroll further up
 * and goes past the trigger distance turns refreshing on and calls the listener.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(SwipeRefreshLayout parent, View child);
    }

    private static final int DEFAULT_TRIGGER_DP = 64;

    private OnRefreshListener mListener;
    private OnChildScrollUpCallback mChildScrollUpCallback;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private int mTotalDragDistance;
    private float mInitialDownY;
    private boolean mIsBeingDragged;
    private int[] mColors = new int[0];

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTotalDragDistance = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnChildScrollUpCallback(OnChildScrollUpCallback callback) {
        mChildScrollUpCallback = callback;
    }

    /**
     * Only the flag changes; no spinner appears or animates, unlike the library, which shows or
     * hides its progress circle.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    /**
     * Colors are only copied, and the three setters below do nothing, so the spinner never changes
     * look, size or offset, unlike the library.
     */
    public void setColorSchemeColors(int... colors) {
        mColors = colors.clone();
    }

    public void setProgressBackgroundColorSchemeColor(int color) {
    }

    public void setDistanceToTriggerSync(int distance) {
        mTotalDragDistance = distance;
    }

    public void setSize(int size) {
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
    }

    public boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        if (mChildScrollUpCallback != null) {
            return mChildScrollUpCallback.canChildScrollUp(this, target);
        }
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Raw finger travel is checked against the trigger here and the listener runs at
                // once; the library halves the travel first and calls the listener after its
                // spinner animation.
                if (mIsBeingDragged && ev.getY() - mInitialDownY > mTotalDragDistance) {
                    mRefreshing = true;
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                return false;
            default:
                return true;
        }
    }
}
