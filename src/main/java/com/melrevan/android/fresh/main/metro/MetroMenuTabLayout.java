/*
 * Lays out menu item views in pages of a fixed number of rows and columns, placing the pages side
 * by side so the grid can be wider than the screen. A MenuTabAdapter supplies the items, and
 * setting it registers an observer. After that, every setNewData call removes all children,
 * creates and binds one view per item, and requests layout. Measurement and layout both take the
 * grid shape from the same two helpers, so the measured width matches the placed children. Item
 * clicks are reported by position to an optional listener.
 */
package com.melrevan.android.fresh.main.metro;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.framework.api.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:    metro 模式 次级菜单
 */

public class MetroMenuTabLayout extends ViewGroup {

    private MenuTabAdapter adapter;
    private int columnSpace, rowSpace;


    public MetroMenuTabLayout(Context context) {
        this(context, null);
    }

    public MetroMenuTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    /**
     * Call this before data is set, since only the registered observer rebuilds the children. A
     * null adapter fails here.
     */
    public MetroMenuTabLayout setMenuTabAdapter(MenuTabAdapter adapter) {
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        return this;
    }

    /**
     * This column count is used once there are at least this many children.
     */
    private int column = 5;
    // 子项少于 column 个时使用的列数
    private int fewItemColumn = 4;
    /**
     * Rows are capped at two; items beyond two full rows spill onto further pages to the right.
     */
    private int maxRow = 2;

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataChange();
        }
    };

    public MetroMenuTabLayout setColumn(int column) {
        this.column = column;
        return this;
    }

    public MetroMenuTabLayout setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
        return this;
    }

    public MetroMenuTabLayout setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
        return this;
    }

    private OnItemClickListener itemClickListener;

    public MetroMenuTabLayout setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }


    private void notifyDataChange() {
        removeAllViews();
        // Every item gets the same minimum width: 50dp when there are more than four items, 67dp
        // otherwise.
        int maxWidth = AppContextHolder.INSTANCE.dip2px(adapter.getCount() > 4 ? 50 : 67);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.createView();
            view.setMinimumWidth(maxWidth);
            adapter.onBindData(view, adapter.getItem(i), i);
            addView(view);
            // Copied to a final local so that each click listener reports its own position.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
        // New children need a fresh measure and layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int tabHeight = 0, tabWidth = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // Each child is measured with this view's own specs, and only the last child's size is
            // kept, so all items are treated as one size.
            childView.measure(widthMeasureSpec, heightMeasureSpec);
            tabWidth = childView.getMeasuredWidth();
            tabHeight = childView.getMeasuredHeight();
        }
        int row = getBestRow();
        // With fewer children than the best column count, the row count is zero and the size from
        // super.onMeasure stays.
        if (row == 0) return;
        // 完整的页数
        int lineCount = count / (getBestColumn() * row);
        // 总列数
        int last = (int) Math.round(((count - getBestColumn() * row * lineCount) * 1d) / row) + lineCount * getBestColumn();
        // Example with 13 items, 5 columns and 2 rows: 13 / 10 gives one full page, and the
        // remaining 3 items over 2 rows round to 2 columns. The grid is therefore 5 + 2 = 7
        // columns wide, and the scroll view scrolls across this width.
        int totalWidth = last * tabWidth + (last - 1) * columnSpace;
        int totalHeight = tabHeight * row + (row - 1) * rowSpace;
        setMeasuredDimension(totalWidth + getPaddingLeft() + getPaddingRight(), totalHeight + getPaddingTop() + getPaddingBottom());
    }

    private int getBestColumn() {
        int childCount = getChildCount();
        // For example, 4 children give 4 columns, while 5 or more give 5.
        return childCount < column ? fewItemColumn : column;
    }

    private int getBestRow() {
        // For example, 13 children over 5 columns give 2 rows, 9 give 1 row, and 4 over 4 columns
        // give 1 row.
        int row = getChildCount() / getBestColumn();
        return row > maxRow ? maxRow : row;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // 行数
        int row = getBestRow();
        if (row == 0) {
            return;
        }
        // 当前页
        int startPage = 0;
        // curX and curY are the column and row within the current page.
        int curX = 0;
        int curY = 0;
        // 一页一页的排
        for (int i = 0; i < count; i++) {
            // 当前页的数量
            int newRowNumbers = Math.min(count - startPage * row * getBestColumn(), getBestColumn() * row);
            // 每行有多少个
            int colNumber = newRowNumbers / row + newRowNumbers % row;
            // A new page starts when the index reaches the end of a full page. colNumber is the
            // number of page items over rows, rounded up, so a partial page of 3 items on 2 rows
            // gets 2 per row. For 13 items, item 10 starts page 1 at column 5, item 11 goes to
            // column 6, and item 12 wraps to column 5 of the second row.
            if (newRowNumbers == row * getBestColumn() && i == startPage * row * getBestColumn() + newRowNumbers) {
                startPage++;
                curX = 0;
                curY = 0;
            } else if (curX >= colNumber) {
                // 换行
                curX = 0;
                curY++;
            }
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // The column index is offset by whole pages, and positions step by the child size plus
            // spacing.
            int columnIndex = (curX % getBestColumn() + startPage * getBestColumn());
            int top = curY * height + curY * rowSpace;
            int left = columnIndex * width + columnIndex * columnSpace;
            int bottom = top + height;
            int right = left + width;
            child.layout(left, top, right, bottom);
            curX++;
        }
    }

    /**
     * Holds the item list and notifies registered observers when it is replaced; subclasses create
     * and bind the item views.
     */
    public abstract static class MenuTabAdapter<T> {
        private List<T> items = new ArrayList<>();

        private final DataSetObservable dataSetObservable = new DataSetObservable();

        public void registerDataSetObserver(DataSetObserver observer) {
            dataSetObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            dataSetObservable.unregisterObserver(observer);
        }

        public void setNewData(List<T> data) {
            // The given list is stored as is, then observers are notified, which makes the tab
            // layout rebuild its children.
            items = data;
            dataSetObservable.notifyChanged();
        }

        public T getItem(int p) {
            // A position outside the list throws, as List.get does.
            return items.get(p);
        }

        public int getCount() {
            return items.size();
        }

        public abstract View createView();

        public abstract void onBindData(View convertView, T data, int position);
    }

    /**
     * Receives the clicked item view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
