/*
 * Lays out every view a ListAdapter produces in one horizontal LinearLayout inside a scroll view.
 * A data-set observer registered on the current adapter calls fillRow on each change. fillRow
 * empties the row and asks the adapter for a new view at every position, so no view is reused.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows the views of a ListAdapter side by side in one scrollable row (the goods pictures of an
 * order). It rebuilds the row whenever the adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter can
        // trigger a rebuild.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convert view is passed, so the adapter builds a fresh view for each item on every
            // rebuild.
            View child = adapter.getView(i, null, row);
            row.addView(child);
        }
    }
}
