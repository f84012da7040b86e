/*
 * Adds fixed header views before a wrapped adapter's items and footer views after them, all in one
 * RecyclerView. Each position is split into three ranges by header count and wrapped item count:
 * headers get view types built from one base, footers from another, and wrapped items keep their
 * own types, ids and binding. The view type alone tells onCreateViewHolder whether to wrap a
 * stored view or ask the wrapped adapter. An observer on the wrapped adapter passes its changes on
 * with positions shifted past the headers.
 */
package com.melrevan.android.ui.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows fixed header views before its items and footer views after them.
 * Changes the wrapped adapter reports are passed on with positions shifted past the headers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View types of headers and footers: far below the wrapped adapter's own types. */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    // Header types are the header base plus the header index, and footer types are this base plus
    // the footer index, so the two kinds stay in separate ranges that onCreateViewHolder checks
    // one at a time.
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter wrappedAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    // Uses the header count at the time of the change: with 2 headers, an insert at wrapped
    // position 0 is announced at position 2.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is passed on as a full data change rather than as a shifted move.
            notifyDataSetChanged();
        }
    };

    // A null adapter is allowed and counts as zero items.
    public HeaderViewRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.wrappedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * Adds header views after the present ones; a view already added is skipped.
     */
    public void addHeaderView(View... views) {
        for (View view : views) {
            if (view != null && !headerViews.contains(view)) {
                headerViews.add(view);
                // Headers come first, so a new header's list position is its index.
                notifyItemInserted(headerViews.size() - 1);
            }
        }
    }

    /**
     * Adds footer views after the present ones; a view already added is skipped.
     */
    public void addFooterView(View... views) {
        for (View view : views) {
            if (view != null && !footerViews.contains(view)) {
                footerViews.add(view);
                // getItemCount already includes the new footer, so the last position is where it
                // went.
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    private int getWrappedCount() {
        return wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + getWrappedCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 3 wrapped items and 1 footer, position 1 gives header base + 1, position
        // 3 gives the wrapped type of item 1, and position 5 gives footer base + 0.
        int headers = headerViews.size();
        if (position < headers) {
            return HEADER_TYPE_BASE + position;
        }
        int inner = position - headers;
        if (inner < getWrappedCount()) {
            return wrappedAdapter.getItemViewType(inner);
        }
        return FOOTER_TYPE_BASE + (inner - getWrappedCount());
    }

    @Override
    public long getItemId(int position) {
        // Headers and footers have no stable id.
        int inner = position - headerViews.size();
        if (inner >= 0 && inner < getWrappedCount()) {
            return wrappedAdapter.getItemId(inner);
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subtracting the base gives the header index back.
        if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headerViews.size()) {
            // A View can have only one parent, so a stored view is taken out of any earlier parent
            // before a new holder wraps it.
            return new FixedViewHolder(detach(headerViews.get(viewType - HEADER_TYPE_BASE)));
        }
        if (viewType >= FOOTER_TYPE_BASE && viewType < FOOTER_TYPE_BASE + footerViews.size()) {
            return new FixedViewHolder(detach(footerViews.get(viewType - FOOTER_TYPE_BASE)));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        // Fixed holders are never bound; a header or footer shows whatever its view already holds.
        if (!(holder instanceof FixedViewHolder) && inner >= 0 && inner < getWrappedCount()) {
            wrappedAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int inner = position - headerViews.size();
        if (!(holder instanceof FixedViewHolder) && inner >= 0 && inner < getWrappedCount()) {
            wrappedAdapter.onBindViewHolder(holder, inner, payloads);
        }
    }

    // Marks holders that wrap header or footer views, so binding can skip them.
    private static final class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
