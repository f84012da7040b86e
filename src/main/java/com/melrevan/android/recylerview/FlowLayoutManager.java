/*
 * Places every adapter item in rows that wrap at the right padding edge, and scrolls them all
 * vertically by one stored offset. onLayoutChildren lays out every item from position 0, records
 * contentHeight and shifts each child up by scrollOffset. scrollVerticallyBy then moves the
 * children already attached and keeps scrollOffset within 0 to contentHeight minus height.
 * canScrollVertically reads contentHeight, so its answer reflects the most recent layout pass.
 */
package com.melrevan.android.recylerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right in rows, starting a new row when the next item no longer fits
 * (like tags or keywords). A list taller than its view scrolls vertically; with a wrap-content
 * height the list is as tall as its rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled down from the top, kept between 0 and max(0, contentHeight - height).
     */
    private int scrollOffset;
    /**
     * Height of all rows plus top and bottom padding, as of the last layout pass.
     */
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView measure through a layout pass, so a wrap-content height takes the
        // height of the rows.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass re-adds every item, so all items stay attached and scrolling only moves them.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // With an empty adapter both values reset, so a later refill starts at the top.
        if (itemCount == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            // Wraps when the item would cross the right edge, unless it is the first item in its
            // row, so an item wider than the row sits alone at the left edge. Example: right=300,
            // x=250, w=80 gives 330>300, so x returns to left and y drops by the tallest item of
            // the row.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Items are placed in content coordinates, then shifted up by scrollOffset.
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + w, y + h - scrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The loop adds a row's height only when wrapping, so the last row's height is added here.
        contentHeight = y + rowHeight + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // If the content has shrunk, children move back down. Example: content 800 and height 600
        // give maxOffset 200; an offset of 350 moves the children by 150 and clamps to 200. This
        // step is skipped while the view has no height.
        if (getHeight() > 0 && scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    private static int margins(View child, boolean horizontal) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // Clamps the requested offset. Example: offset 180, dy 50 and maxOffset 200 give target
        // 200 and consumed 20.
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            // Children move opposite to the scroll direction.
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }
}
