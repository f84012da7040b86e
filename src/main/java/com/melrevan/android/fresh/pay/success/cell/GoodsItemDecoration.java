package com.melrevan.android.fresh.pay.success.cell;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * Spacing of a goods grid: spaceDp between the cells, edgeDp at the left and right edges.
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edge;

    public GoodsItemDecoration(int spaceDp, int edgeDp) {
        this.space = AppContextHolder.INSTANCE.dip2px(spaceDp);
        this.edge = AppContextHolder.INSTANCE.dip2px(edgeDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Each cell gives up the same width, the edges and spaces shared out evenly, so the cells
        // stay equally wide: left(c) = edge + c * (space - perCell).
        int perCell = (edge * 2 + space * (spanCount - 1)) / spanCount;
        outRect.left = edge + column * (space - perCell);
        outRect.right = perCell - outRect.left;
        outRect.bottom = space;
    }
}
