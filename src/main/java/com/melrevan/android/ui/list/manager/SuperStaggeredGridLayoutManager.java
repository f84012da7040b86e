package com.melrevan.android.ui.list.manager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A StaggeredGridLayoutManager whose scrolling can be switched off (for a grid nested in another
 * scrolling view).
 */
public class SuperStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean canScroll = true;

    public SuperStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }
}
