/*
 * Vertical linear layout manager that pins a navigator cell to the top of the RecyclerView's
 * parent once the list scrolls past the navigator's own row. It also keeps the pinned navigator's
 * selected tab in step with the section at the top of the list. bindViewToFloat must be called
 * first, and the RecyclerView's parent must be a RelativeLayout. Each completed layout, scroll
 * step and settle to idle runs updateFloatingView, which pins or unpins the navigator and picks
 * the tab to anchor. A navigation index given to scrollToPositionWithOffset is honoured during
 * layout passes until the next manual scroll.
 */
package com.melrevan.android.fresh.composite.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell;

import java.util.List;

public class FreshFloatLinearLayoutManager extends LinearLayoutManager {

    /**
     * Adapter position of the navigator row, or -1 when unbound.
     */
    private int floatPosition = -1;
    /**
     * Index of the pinned navigator among floatContainer's children; -1 means it is not pinned,
     * and this value doubles as the pinned flag.
     */
    private int floatViewIndex = -1;

    private RecyclerView recyclerView;
    private FreshFloatingNavigatorCell floatingNavigator;
    private List<TogetherBean> beans;
    private ViewGroup floatContainer;
    private boolean inLayoutPass;
    /**
     * Tab index requested by a programmatic scroll, or -1 after a manual scroll.
     */
    private int currentIndex = 0;

    public FreshFloatLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FreshFloatLinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public void bindViewToFloat(RecyclerView recyclerView,
                                FreshFloatingNavigatorCell searchView,
                                List<TogetherBean> beans,
                                int floatPosition
    ) {
        this.recyclerView = recyclerView;
        this.floatingNavigator = searchView;
        this.beans = beans;
        // The cast throws ClassCastException if the RecyclerView's parent is not a RelativeLayout.
        this.floatContainer = (RelativeLayout) recyclerView.getParent();
        this.floatPosition = floatPosition;
    }

    /**
     * After this call floatContainer is null, so later scroll and layout callbacks skip all
     * floating work.
     */
    public void unBindViewToFloat() {
        if (floatingNavigator != null) {
            floatContainer.removeView(floatingNavigator);
            floatingNavigator = null;
        }
        recyclerView = null;
        beans = null;
        floatContainer = null;
        floatPosition = -1;
        floatViewIndex = -1;
        currentIndex = 0;
    }


    private void updateFloatingView() {
        int firstVisiblePosition = findFirstVisibleItemPosition();
        // On an empty list the first visible position is NO_POSITION, which is -1, and firstView
        // is null.
        View firstView = firstVisiblePosition != RecyclerView.NO_POSITION ? findViewByPosition(firstVisiblePosition) : null;
        if (floatContainer != null) {
            updateFloatingTab(firstVisiblePosition, firstView);
        }
    }

    private void updateFloatingTab(int firstVisiblePosition, View firstView) {
        // When the navigator row itself is first visible, it is pinned once its top reaches the
        // list's top edge; otherwise its own tab selection is reset to index 0.
        if (firstView instanceof FreshFloatingNavigatorCell) {
            if (firstView.getTop() <= 0 && floatViewIndex == -1) {
                attachFloatingView();
            } else {
                ((FreshFloatingNavigatorCell) firstView).anchorSearchTabByIndex(0);
            }
        }
        if (floatPosition < firstVisiblePosition && floatViewIndex == -1) {
            attachFloatingView();
        }
        // Scrolling back above the navigator row unpins it by its stored index, which relies on
        // the container's child order not changing while it is pinned.
        if (floatPosition > firstVisiblePosition && floatViewIndex != -1) {
            floatContainer.removeViewAt(floatViewIndex);
            floatViewIndex = -1;
        }
        if (firstVisiblePosition < 0) {
            return;
        }
        if (floatViewIndex != -1 && floatContainer.getChildAt(floatViewIndex) != null) {
            FreshFloatingNavigatorCell searchTabView = (FreshFloatingNavigatorCell) floatContainer.getChildAt(floatViewIndex);

            View viewByPosition = null;
            int changePosition = findNextNavigationChange(firstVisiblePosition);
            if (changePosition != -1) {
                viewByPosition = findViewByPosition(changePosition);
            }
            int topMargin = 0;
            if (viewByPosition != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewByPosition.getLayoutParams();
                // This is the distance from the list top to the next section. For example, a
                // boundary row at top 40 with top margin 8 gives 48; with a 120-pixel navigator,
                // 48 ≤ 120, so the next section's tab is selected as that section slides under the
                // pinned bar.
                topMargin = viewByPosition.getTop() + layoutParams.topMargin;
            }
            // During a layout pass that follows a programmatic scroll, the requested tab wins over
            // the position-derived one.
            if (inLayoutPass && currentIndex != -1) {
                searchTabView.anchorSearchTabByIndex(currentIndex);
            } else if (firstVisiblePosition != floatPosition && viewByPosition != null && topMargin <= floatingNavigator.getHeight()) {
                searchTabView.anchorSearchTab(beans.get(changePosition).getNavigation());
            } else {
                searchTabView.anchorSearchTab(beans.get(firstVisiblePosition).getNavigation());
            }
        }
    }

    /**
     * Scans adjacent visible rows from the first to the last visible one and returns the first
     * position whose navigation ID differs from the row before it. Rows where either side has a
     * null navigation are skipped, and -1 means there is no boundary on screen. For example, IDs
     * A, A, B at positions 5, 6, 7 return 7.
     */
    private int findNextNavigationChange(int firstVisiblePosition) {
        int lastVisibleItem = findLastVisibleItemPosition();
        for (int i = firstVisiblePosition; i < lastVisibleItem; i++) {
            TogetherBean currentBean = beans.get(i);
            TogetherBean nextBean = beans.get(i + 1);
            if (currentBean.getNavigation() != null && nextBean.getNavigation() != null) {
                if (!currentBean.getNavigation().getNavigationId()
                        .equals(nextBean.getNavigation().getNavigationId())) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Moves the navigator out of the RecyclerView into the container as a full-width view aligned
     * to its top, then records its child index.
     */
    private void attachFloatingView() {
        if (floatingNavigator == null) {
            return;
        }
        recyclerView.removeView(floatingNavigator);
        floatContainer.addView(floatingNavigator);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        floatingNavigator.setLayoutParams(layoutParams);
        floatViewIndex = floatContainer.indexOfChild(floatingNavigator);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The flag is set before updating so that a pending requested tab index is applied in this
        // pass.
        inLayoutPass = true;
        updateFloatingView();
        super.onLayoutCompleted(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        inLayoutPass = false;
        // A manual scroll drops the chosen tab, so later layout passes derive it from position.
        currentIndex = -1;
        updateFloatingView();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * The index is stored before scrolling so the layout pass that follows anchors exactly that
     * tab.
     */
    public void scrollToPositionWithOffset(int navigationIndex, int position, int offset) {
        this.currentIndex = navigationIndex;
        this.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A final refresh once a fling settles corrects the tab chosen during the last scroll
        // step.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateFloatingView();
        }
    }
}
