/*
 * Makes section header items, the ones whose view type equals pinnedType, span a full row. For a
 * GridLayoutManager it wraps the span-size lookup; for a StaggeredGridLayoutManager it marks each
 * header's layout params full-span when the view attaches. The grid method only takes effect once
 * the grid layout manager is set on the list.
 */
package com.melrevan.android.recylerview.pinnedsection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 分组标题（pinnedType 类型的项）在网格/瀑布流列表中占满一整行。
 */
public final class PinnedSectionHelper {
    private PinnedSectionHelper() {
    }

    /**
     * 网格布局：标题项占满全部列，其余项沿用原来的列宽规则。
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter<?> adapter, final int pinnedType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are left unchanged.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) layoutManager;
        // Kept so non-header items keep the span sizes set before this call.
        final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == pinnedType) {
                    // Reads the span count at lookup time, so headers still fill the row after a
                    // later setSpanCount.
                    return grid.getSpanCount();
                }
                return previous == null ? 1 : previous.getSpanSize(position);
            }
        });
    }

    /**
     * 瀑布流布局：标题项占满整行。
     */
    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int pinnedType) {
        if (holder == null || holder.getItemViewType() != pinnedType) {
            return;
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only staggered-grid params carry a full-span flag; other params are left as they are.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
