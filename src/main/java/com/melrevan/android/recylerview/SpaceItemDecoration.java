package com.melrevan.android.recylerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * Even gaps between the items of a list or grid.
 * <p>
 * A list gets the gap before every item but the first, along its scroll direction. A grid (or
 * staggered grid) shares the gap between its columns so every column keeps the same width, and
 * puts the gap above every row but the first. With {@code includeEdge} the outer edges get the
 * edge space too: left and right of the outer columns, above the first row and below the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;
    private final int edgeSpace;

    /**
     * @param spacePx gap in pixels
     */
    public SpaceItemDecoration(int spacePx) {
        this.space = spacePx;
        this.includeEdge = false;
        this.edgeSpace = 0;
    }

    /**
     * @param spaceDp gap in dp
     */
    public SpaceItemDecoration(float spaceDp) {
        this(spaceDp, false, 0F);
    }

    /**
     * @param spaceDp     gap between items in dp
     * @param includeEdge whether the outer edges get space too
     * @param edgeDp      space of the outer edges in dp
     */
    public SpaceItemDecoration(float spaceDp, boolean includeEdge, float edgeDp) {
        this.space = AppContextHolder.INSTANCE.dip2px(spaceDp);
        this.includeEdge = includeEdge;
        this.edgeSpace = includeEdge ? AppContextHolder.INSTANCE.dip2px(edgeDp) : 0;
    }

    /**
     * @return the gap in pixels
     */
    public int getSpace() {
        return space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            spanCount = staggered.getSpanCount();
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = params.getSpanIndex() >= 0 ? params.getSpanIndex() : position % spanCount;
            vertical = staggered.getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }

        // Across the scroll direction: the columns share the outer edges and the gaps between
        // them, so each column keeps the same width.
        int cross = (2 * edgeSpace + (spanCount - 1) * space) / spanCount;
        int before = edgeSpace + spanIndex * (space - cross);
        int after = cross - before;
        // Along the scroll direction: a gap before every row but the first.
        int firstRowEnd = spanCount;
        int lastRowStart = itemCount - ((itemCount - 1) % spanCount) - 1;
        boolean firstRow = manager instanceof GridLayoutManager
                ? ((GridLayoutManager) manager).getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0
                : position < firstRowEnd;
        int leading = firstRow ? edgeSpace : space;
        int trailing = includeEdge && position >= lastRowStart ? edgeSpace : 0;
        if (vertical) {
            outRect.left = before;
            outRect.right = after;
            outRect.top = leading;
            outRect.bottom = trailing;
        } else {
            outRect.top = before;
            outRect.bottom = after;
            outRect.left = leading;
            outRect.right = trailing;
        }
    }
}
