/*
 * Measures each visible child at the full exact width and unbounded height, summing the heights
 * plus one space between each pair of visible children. onLayout walks the children in the same
 * order and places each one below the previous plus a space. GONE children take neither height nor
 * space.
 */
package com.melrevan.android.good.api.composite;

import android.view.View;

/**
 * Stacks the children top to bottom, full width, with the container's space between them.
 */
public class LinearLayoutAdapter extends ContainerLayoutManager {

    @Override
    public void onMeasure(RvItemViewContainer container, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int height = 0;
        int visible = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Skipping GONE children here and in onLayout keeps the measured total and the placed
            // positions in step.
            if (child.getVisibility() == View.GONE) continue;
            child.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += child.getMeasuredHeight();
            visible++;
        }
        // Example: three visible children of 100 with space 10 give 320. No visible child gives 0
        // rather than minus one space.
        height += Math.max(0, visible - 1) * container.getSpaceWidth();
        setMeasuredSize(width, height);
    }

    @Override
    public void onLayout(RvItemViewContainer container) {
        int top = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            // Uses the sizes from the last onMeasure, so layout has to follow measure.
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + container.getSpaceWidth();
        }
    }
}
