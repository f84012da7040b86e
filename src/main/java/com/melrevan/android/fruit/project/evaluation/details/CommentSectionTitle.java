/*
 * Builds a bold text view to head a section and returns it as the view to add.
 */
package com.melrevan.android.fruit.project.evaluation.details;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * The heading of a section of the evaluation details (goods, service).
 */
public class CommentSectionTitle {

    private final TextView titleView;

    public CommentSectionTitle(Context context) {
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The one-argument setTextSize uses scaled pixels, so the size follows the user's font
        // setting.
        titleView.setTextSize(15);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View getRootView() {
        return titleView;
    }
}
