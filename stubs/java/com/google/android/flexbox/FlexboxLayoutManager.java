// Stand-in for Flexbox: a RecyclerView LayoutManager that lays items out in rows, wrapping to a new row when an item no
// longer fits (a MATCH_PARENT item takes a row of its own), and scrolls vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places every item at once with no view recycling and scrolls by shifting children by a tracked
 * offset, unlike the library's manager, which recycles off-screen views.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
  private int flexDirection;
  private int scrollOffset;
  private int contentHeight;

  public FlexboxLayoutManager(Context context) {
    this(context, FlexDirection.ROW);
  }

  public FlexboxLayoutManager(Context context, @FlexDirection int flexDirection) {
    // The direction is only stored, and layout always fills rows left to right, unlike the
    // library, which lays out columns or reversed lines for the other directions.
    this.flexDirection = flexDirection;
  }

  public void setFlexDirection(@FlexDirection int flexDirection) {
    this.flexDirection = flexDirection;
    requestLayout();
  }

  public int getFlexDirection() {
    return flexDirection;
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public boolean isAutoMeasureEnabled() {
    return true;
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    detachAndScrapAttachedViews(recycler);
    int count = state.getItemCount();
    int left = getPaddingLeft();
    int right = Math.max(left, getWidth() - getPaddingRight());
    int x = left;
    int top = getPaddingTop();
    int y = top;
    int lineHeight = 0;
    for (int i = 0; i < count; i++) {
      View view = recycler.getViewForPosition(i);
      addView(view);
      measureChildWithMargins(view, 0, 0);
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
      int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
      boolean fullLine = lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
      if (x > left && (fullLine || x + w > right)) {
        x = left;
        y += lineHeight;
        lineHeight = 0;
      }
      layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset);
      x += w;
      lineHeight = Math.max(lineHeight, h);
      if (fullLine) {
        x = right;
      }
    }
    contentHeight = y + lineHeight - top;
    int maxOffset = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    if (scrollOffset > maxOffset) {
      offsetChildrenVertical(scrollOffset - maxOffset);
      scrollOffset = maxOffset;
    }
  }

  @Override
  public boolean canScrollVertically() {
    return true;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int maxOffset = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
    int consumed = target - scrollOffset;
    scrollOffset = target;
    offsetChildrenVertical(-consumed);
    return consumed;
  }

  public static class LayoutParams extends RecyclerView.LayoutParams {
    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }
}
