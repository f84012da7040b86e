package com.melrevan.android.ui.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Puts icons around a TextView's text at their own size.
 */
public final class TextViewDrawables {

    private TextViewDrawables() {
    }

    /**
     * Icons by resource id (0 for none) left, top, right and bottom of the text.
     */
    public static void setDrawables(TextView textView, int left, int top, int right, int bottom) {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    /**
     * Icons (null for none) left, top, right and bottom of the text.
     */
    public static void setDrawables(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }
}
