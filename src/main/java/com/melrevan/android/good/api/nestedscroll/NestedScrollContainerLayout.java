/*
 * Hosts a ParentRecyclerView and, during nested pre-scroll, splits vertical drag distance between
 * that list and the current child list supplied by its adapter. It accepts nested scrolls only
 * from a ParentRecyclerView on the vertical axis. onNestedPreScroll reports the combined offset to
 * listeners, then checks whether a FloatingItemView sits at the parent's last visible position and
 * compares its top with scrollExtent. While that top is below the line, the parent may move only
 * up to the gap; once the top reaches the line, the child list takes the distance. Listeners also
 * hear whether the item is pinned and any scroll-state changes. In gray mode, drawing goes through
 * a zero-saturation layer.
 */
package com.melrevan.android.good.api.nestedscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.content.center.config.RuntimeEnvService;

import java.util.ArrayList;
import java.util.List;

public class NestedScrollContainerLayout extends FrameLayout implements NestedScrollingParent2 {

    private ParentRecyclerView parentRecyclerView;
    private int scrollAxes;
    private final List<OnScrollChangeListener> scrollChangeListeners = new ArrayList<>();
    private int scrollExtent;
    /**
     * Read once in the constructor, so a later change of the runtime setting does not affect an
     * existing view.
     */
    private final boolean grayModel;
    private final Paint mPaint = new Paint();

    public NestedScrollContainerLayout(Context context) {
        this(context, null);
    }

    public NestedScrollContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        grayModel = RuntimeEnvService.get().isGrayModel();
        final ColorMatrix grayColorMatrix = new ColorMatrix();
        // Saturation 0 maps every color to its gray value.
        grayColorMatrix.setSaturation(0F);
        mPaint.setColorFilter(new ColorMatrixColorFilter(grayColorMatrix));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (grayModel) {
            // A null bounds value makes the layer cover the whole canvas, and restore composites
            // it back through mPaint's gray filter.
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else
            super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        if (grayModel) {
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        } else
            super.draw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 获取父亲 RecyclerView
        final int childCount = getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            // Only direct children are searched and the first match wins; the lookup runs only
            // after XML inflation, so a layout built in code leaves parentRecyclerView null.
            if (child instanceof ParentRecyclerView) {
                parentRecyclerView = (ParentRecyclerView) child;
                break;
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Nested scrolls started by a ChildRecyclerView, or on the horizontal axis, are refused,
        // so pre-scroll distance only ever comes from the parent list.
        return (target instanceof ParentRecyclerView) && (axes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        this.scrollAxes = axes;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        scrollAxes = 0;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // not support
    }

    @Override
    public int getNestedScrollAxes() {
        return scrollAxes;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (null == parentRecyclerView) return;

        final ChildRecyclerView childRecyclerView = getCurrentChildRecyclerView();

        // 当前整个滑动的距离
        final int totalScrollY = parentRecyclerView.getCombineScrollY();
        // Listeners get the offset on every pre-scroll, even when no floating item is found below.
        notifyGlobalScrollY(totalScrollY);

        // 悬浮 item
        View floatingItemView = null;
        final RecyclerView.LayoutManager layoutManager = parentRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // On an empty list the last visible position is NO_POSITION, findViewByPosition
            // returns null, and the check below fails.
            final View lastVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastVisibleItemPosition());
            if (lastVisibleView instanceof FloatingItemView) {
                floatingItemView = lastVisibleView;
            }
        }
        if (null == floatingItemView) return;

        // 当前悬浮 item view 顶部与 scrollExtent 之间的距离
        final int needTopSize = floatingItemView.getTop() - this.scrollExtent;
        notifyFloatingItemScroll(needTopSize == 0);

        // A negative dy when the gap is positive consumes nothing, and a negative gap (the item is
        // already above the line) also consumes nothing.
        if (needTopSize > 0) {
            // 父 RecyclerView 最多滑动 needTopSize，超出部分在此消耗
            if (needTopSize < dy) {
                consumed[1] = dy - needTopSize;
            }
        } else if (needTopSize == 0) {
            // 另一部分距离由子 RecyclerView 消耗
            if (null != childRecyclerView) {
                // An upward drag goes entirely to the child list and is reported as fully
                // consumed, so the parent stays pinned.
                if (dy > 0) {
                    //  消耗距离
                    childRecyclerView.scrollBy(0, dy);
                    consumed[1] = dy;
                } else if (dy < 0) {
                    // A downward drag moves the child until it reaches its top; after that the
                    // parent scrolls and the item leaves the line.
                    if (!childRecyclerView.isScrollTop()) {
                        //  消耗距离
                        childRecyclerView.scrollBy(0, dy);
                        consumed[1] = dy;
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no parent list, no adapter, or an adapter that is not a
     * NestedChildProvider.
     */
    private ChildRecyclerView getCurrentChildRecyclerView() {
        if (null == parentRecyclerView) return null;
        if (null == parentRecyclerView.getAdapter()) return null;
        if (!(parentRecyclerView.getAdapter() instanceof NestedChildProvider)) return null;
        return ((NestedChildProvider) parentRecyclerView.getAdapter()).getCurrentChildRecyclerView();
    }

    public void setScrollExtent(int scrollExtent) {
        this.scrollExtent = scrollExtent;
    }

    public int getScrollExtent() {
        return scrollExtent;
    }

    public interface OnScrollChangeListener {
        default void onFloatingItemScroll(boolean isScrollTop) {
        }

        default void onGlobalScrollY(int totalScrollY) {
        }

        default void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public void addOnScrollChangeListener(OnScrollChangeListener listener) {
        // Duplicates are detected with equals, so the same listener is never called twice per
        // event.
        if (scrollChangeListeners.contains(listener)) return;
        scrollChangeListeners.add(listener);
    }

    public void removeOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListeners.remove(listener);
    }

    /**
     * Only notifies listeners (offset 0, item not pinned) and moves no views;
     * ParentRecyclerView.scrollToPosition calls it after its delayed scroll.
     */
    void scrollToTop() {
        notifyGlobalScrollY(0);
        notifyFloatingItemScroll(false);
    }

    void notifyFloatingItemScroll(boolean isScrollTop) {
        for (OnScrollChangeListener scrollChangeListener : scrollChangeListeners) {
            scrollChangeListener.onFloatingItemScroll(isScrollTop);
        }
    }

    void notifyGlobalScrollY(int totalScrollY) {
        for (OnScrollChangeListener scrollChangeListener : scrollChangeListeners) {
            scrollChangeListener.onGlobalScrollY(totalScrollY);
        }
    }

    void notifyScrollStateChanged(RecyclerView parentRecyclerView, int newState) {
        for (OnScrollChangeListener scrollChangeListener : scrollChangeListeners) {
            scrollChangeListener.onScrollStateChanged(parentRecyclerView, newState);
        }
    }
}
