/*
 * Lays a goods' labels side by side in one horizontal row, spaced by the base class's gap.
 */
package com.melrevan.android.fruit.biz.widget.label;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Labels in one row.
 */
public class InlineLabel extends BaseLabel {

    public InlineLabel(Context context) {
        super(context, LinearLayout.HORIZONTAL);
    }

    @Override
    protected LinearLayout.LayoutParams layoutParams(int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only labels after the first get a left gap, so the row starts flush with its container.
        params.leftMargin = index == 0 ? 0 : gap();
        return params;
    }
}
