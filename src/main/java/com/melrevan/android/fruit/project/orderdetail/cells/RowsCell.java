/*
 * Base for order detail cards that show label/value pairs. The constructor attaches a white
 * vertical LinearLayout to the parent at once. Subclasses then call addRow for each pair, which
 * appends a horizontal row to that layout and hands back the value TextView for later updates.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A card of title/value rows, added to its parent when created.
 */
abstract class RowsCell {

    protected final LinearLayout root;

    RowsCell(ViewGroup parent) {
        root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected Context getContext() {
        return root.getContext();
    }

    /** Adds a row; returns its value view. */
    protected TextView addRow(CharSequence title, CharSequence value) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        // Zero width with weight 1 lets the title take all the space the value leaves, so values
        // line up at the right edge.
        row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView valueView = new TextView(getContext());
        valueView.setGravity(Gravity.END);
        valueView.setText(value);
        row.addView(valueView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(row);
        return valueView;
    }
}
