/*
 * Lays a goods' labels in a vertical column, one under the other, spaced by the base class's gap.
 */
package com.melrevan.android.fruit.biz.widget.label;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Labels one under the other.
 */
public class StackedLabel extends BaseLabel {

    public StackedLabel(Context context) {
        super(context, LinearLayout.VERTICAL);
    }

    @Override
    protected LinearLayout.LayoutParams layoutParams(int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only labels after the first get a top gap, so the column starts flush at its top.
        params.topMargin = index == 0 ? 0 : gap();
        return params;
    }
}
