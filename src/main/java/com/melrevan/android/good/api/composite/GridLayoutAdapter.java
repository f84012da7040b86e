/*
 * Measures each item at the exact column width with unbounded height. Each row adds its tallest
 * child, plus a space before every row after the first. A trailing fold view is measured at full
 * width underneath. onLayout repeats the same row walk using the width stored by onMeasure, so it
 * depends on measure having run.
 */
package com.melrevan.android.good.api.composite;

import android.view.View;

/**
 * Places the children in rows of spanCount equal columns, with the container's space between
 * columns and rows; the sold-out fold row, when present, takes a whole row at the end.
 */
public class GridLayoutAdapter extends ContainerLayoutManager {

    private final int spanCount;

    public GridLayoutAdapter(int spanCount) {
        // Counts below 1 become 1, which keeps the division and modulo below from hitting zero.
        this.spanCount = Math.max(1, spanCount);
    }

    private int columnWidth(RvItemViewContainer container, int width) {
        // Example: width 1000, space 20, three columns gives (1000 - 2*20)/3 = 320; the integer
        // remainder is left empty at the right.
        return (width - (spanCount - 1) * container.getSpaceWidth()) / spanCount;
    }

    private int itemCount(RvItemViewContainer container) {
        // The fold view, when present, is taken to be the last child and is placed apart from the
        // grid.
        return container.getChildCount() - (container.isHasSelloutFoldView() ? 1 : 0);
    }

    @Override
    public void onMeasure(RvItemViewContainer container, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int columnSpec = View.MeasureSpec.makeMeasureSpec(columnWidth(container, width), View.MeasureSpec.EXACTLY);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        int rowHeight = 0;
        int items = itemCount(container);
        for (int i = 0; i < items; i++) {
            View child = container.getChildAt(i);
            child.measure(columnSpec, unspecified);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes on its last column or on the last item, so a partial row still counts:
            // 5 items in 3 columns give rows of 3 and 2.
            if (i % spanCount == spanCount - 1 || i == items - 1) {
                // A space is added only once height is positive. Rows of 300 and 250 with space 20
                // total 300, then 300 + 250 + 20 = 570. A zero-height first row gets no space
                // after it.
                height += rowHeight + (height > 0 ? container.getSpaceWidth() : 0);
                rowHeight = 0;
            }
        }
        if (container.isHasSelloutFoldView()) {
            View fold = container.getChildAt(container.getChildCount() - 1);
            // The fold spans the full width, not one column.
            fold.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified);
            height += fold.getMeasuredHeight() + (height > 0 ? container.getSpaceWidth() : 0);
        }
        setMeasuredSize(width, height);
    }

    @Override
    public void onLayout(RvItemViewContainer container) {
        int width = getMeasureWidth();
        int column = columnWidth(container, width);
        int top = 0;
        int rowHeight = 0;
        int items = itemCount(container);
        for (int i = 0; i < items; i++) {
            View child = container.getChildAt(i);
            int col = i % spanCount;
            // Example: column 2 with width 320 and space 20 starts at 2 * 340 = 680.
            int left = col * (column + container.getSpaceWidth());
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (col == spanCount - 1 || i == items - 1) {
                // Unlike onMeasure, a space follows every row. This places the fold one space
                // below the last row, which matches the measured total when row heights are
                // positive.
                top += rowHeight + container.getSpaceWidth();
                rowHeight = 0;
            }
        }
        if (container.isHasSelloutFoldView()) {
            View fold = container.getChildAt(container.getChildCount() - 1);
            fold.layout(0, top, fold.getMeasuredWidth(), top + fold.getMeasuredHeight());
        }
    }
}
