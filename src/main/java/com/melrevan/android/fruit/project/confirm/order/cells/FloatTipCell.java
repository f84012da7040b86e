/*
 * Builds a tappable tip strip on a pale background inside the given parent. It offers chained
 * setters for its text and its tap action, and a show/hide switch. ScrollListenerManager reads
 * that switch back through isVisible.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The tip floating over the bottom bar that points to the membership card further down; a tap
 * scrolls to it.
 */
public class FloatTipCell {

    private final TextView tipView;

    public FloatTipCell(ViewGroup parent) {
        tipView = new TextView(parent.getContext());
        tipView.setBackgroundColor(Color.parseColor("#FFF7E6"));
        // Index 0 puts the tip before any children the parent already holds.
        parent.addView(tipView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public FloatTipCell setContentTip(CharSequence tip) {
        tipView.setText(tip);
        return this;
    }

    public FloatTipCell setClickListener(Runnable onClick) {
        // The Runnable is only called on a tap, so a null one fails only when the tip is tapped.
        tipView.setOnClickListener(v -> onClick.run());
        return this;
    }

    public void setVisible(boolean visible) {
        tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only VISIBLE counts, so INVISIBLE also reads as hidden.
     */
    public boolean isVisible() {
        return tipView.getVisibility() == View.VISIBLE;
    }
}
