/*
 * Draws a copy of the nearest pinnedType item at or above the first visible child over the top of
 * the list, and pushes it up as the next such item reaches it. onDrawOver creates one private view
 * holder through the adapter and rebinds it only when the header position changes. It measures the
 * holder to the padded width and draws it straight onto the canvas, without adding it as a child.
 * The adapter observer clears the cached position on every data change, so the next draw rebinds.
 * The Builder only carries pinnedType.
 */
package com.melrevan.android.recylerview.pinnedsection;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶分组标题：列表滚动时，把当前可见区域所属分组（pinnedType 类型的项）的标题画在顶部，
 * 下一个标题到达时把它推上去。
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int pinnedType;
    /**
     * Holder used only for drawing, reused across frames.
     */
    private RecyclerView.ViewHolder headerHolder;
    /**
     * Adapter position last bound into headerHolder; NO_POSITION forces a rebind on the next draw.
     */
    private int headerPosition = RecyclerView.NO_POSITION;
    /**
     * Adapter the observer is registered on, kept so the observer can be moved off it when the
     * list's adapter changes.
     */
    private RecyclerView.Adapter<?> observedAdapter;
    /**
     * Any data change can alter what the cached position shows, so every callback only invalidates
     * it.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedType = builder.pinnedType;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // A new adapter takes over the observer and drops the cached binding.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            headerPosition = RecyclerView.NO_POSITION;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // Walks back from the first visible item to its section header. Example: first visible
        // position 7 with headers at 0 and 5 stops at 5. A first child with NO_POSITION (-1) skips
        // the loop, and nothing is drawn.
        while (position >= 0 && adapter.getItemViewType(position) != pinnedType) {
            position--;
        }
        // No header above the visible items, so nothing is pinned.
        if (position < 0) {
            return;
        }
        // Created on first use and reused while its view type matches pinnedType.
        if (headerHolder == null || headerHolder.getItemViewType() != pinnedType) {
            headerHolder = adapter.createViewHolder(parent, pinnedType);
            headerPosition = RecyclerView.NO_POSITION;
        }
        if (headerPosition != position) {
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
        }
        View header = headerHolder.itemView;
        // The header's width matches the padded list width, and its height is whatever the header
        // asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        // Laid out at the origin, because the canvas translation below sets its drawing position.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // 下一个标题进入顶部区域时把当前标题推上去
        int offset = 0;
        // Finds the first header after the top child. If that header's top is above the pinned
        // header's bottom, the pinned header moves up by the overlap. Example: header height 60
        // and next header top 40 give offset -20.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(childPosition) == pinnedType) {
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                // Only the first following header matters, so the search stops there whether it
                // overlaps or not.
                break;
            }
        }
        canvas.save();
        // Drawing follows the list padding plus the push-up offset; save and restore keep the
        // translation off later drawing.
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(canvas);
        canvas.restore();
    }

    public static class Builder {
        private final int pinnedType;

        public Builder(int pinnedType) {
            this.pinnedType = pinnedType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
