/*
 * Base class for both lists. It registers a scroll listener only while attached and routes that
 * listener's state changes to the abstract onScrollStateChanged. It also exposes the vertical
 * offset and top or bottom edge checks used by the nested-scroll code.
 */
package com.melrevan.android.good.api.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBase extends RecyclerView {

    public RecyclerViewBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewBase(Context context) {
        this(context, null);
    }

    /**
     * The same listener instance is added on attach and removed on detach, so repeated attach and
     * detach cycles never leave duplicate registrations.
     */
    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // not support
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerViewBase.this.onScrollStateChanged(recyclerView, newState);
        }
    };

    protected abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnScrollListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnScrollListener(scrollListener);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    /**
     * 当前总的滑动距离
     */
    protected int getTotalScrollY() {
        // The value comes from RecyclerView's offset computation through its layout manager, and
        // ParentRecyclerView adds it up across parent and child.
        return computeVerticalScrollOffset();
    }

    /**
     * 判断是否已经滑动到顶部
     */
    public boolean isScrollTop() {
        // Returns true when no content is left above; the container uses this to hand downward
        // drags back to the parent.
        return !canScrollVertically(-1);
    }

    /**
     * 判断是否已经滑动到底部
     */
    public boolean isScrollBottom() {
        // Returns true when no content is left below.
        return !canScrollVertically(1);
    }
}
