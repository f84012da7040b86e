/*
 * The outer list, which finds its NestedScrollContainerLayout ancestor when attached and reports
 * every scroll-state change to it. When its adapter is a NestedChildProvider, that adapter
 * supplies the current ChildRecyclerView. Both the combined offset and scrollToPosition include
 * that child.
 */
package com.melrevan.android.good.api.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.log.FLogger;

/**
 * 当前容器的父布局 RecyclerView
 *
 */
public class ParentRecyclerView extends RecyclerViewBase {
    private NestedScrollContainerLayout nestedScrollContainer;

    @Override
    protected void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The source passed on is always this list, whatever recyclerView argument arrived.
        if (null != nestedScrollContainer)
            nestedScrollContainer.notifyScrollStateChanged(this, newState);
    }

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Lets the framework call this view's own drawing even though it is a ViewGroup.
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        nestedScrollContainer = findNestedScrollContainer();
    }

    public NestedScrollContainerLayout getNestedScrollContainerLayout() {
        return nestedScrollContainer;
    }

    /**
     * 父和子 RecyclerView 总的滑动距离
     */
    protected int getCombineScrollY() {
        // Example: a parent offset of 400 and a child offset of 250 give 650; without a child list
        // the result is 400.
        final ChildRecyclerView childRecyclerView = findCurrentChildRecyclerView();
        if (null == childRecyclerView) return getTotalScrollY();
        return getTotalScrollY() + childRecyclerView.getTotalScrollY();
    }

    @Override
    public void scrollToPosition(int position) {
        final ChildRecyclerView childRecyclerView = findCurrentChildRecyclerView();
        if (null != childRecyclerView) {
            childRecyclerView.scrollToPosition(position);
        }
        // The child list scrolls immediately and the parent 50 ms later, after which listeners are
        // told the offset is 0 and the item is not pinned.
        postDelayed(() -> {
            super.scrollToPosition(position);
            if (null != nestedScrollContainer) nestedScrollContainer.scrollToTop();
        }, 50);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Only logs: super is not called and consumed is left unchanged.
        FLogger.I.debug("onNestedPreScroll", "dy:" + dy + "   cosumed:" + consumed[1]);
    }

    private NestedScrollContainerLayout findNestedScrollContainer() {
        ViewParent parent = getParent();
        // Climbs ancestors until the container is found, returning null when the chain ends
        // without one.
        while (!(parent instanceof NestedScrollContainerLayout)) {
            parent = parent.getParent();
            if (null == parent) return null;
        }
        return (NestedScrollContainerLayout) parent;
    }

    private ChildRecyclerView findCurrentChildRecyclerView() {
        if (null == getAdapter()) return null;
        if (!(getAdapter() instanceof NestedChildProvider)) return null;
        return ((NestedChildProvider) getAdapter()).getCurrentChildRecyclerView();
    }
}
