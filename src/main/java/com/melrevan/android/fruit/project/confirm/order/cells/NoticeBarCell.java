/*
 * Adds an orange store-notice line as the last child of the given parent, with a chained setter
 * for its text.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The store's notice line at the top of the confirm-order page.
 */
public class NoticeBarCell {

    private final TextView noticeView;

    public NoticeBarCell(ViewGroup parent) {
        noticeView = new TextView(parent.getContext());
        noticeView.setTextColor(Color.parseColor("#FF9D00"));
        parent.addView(noticeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns this so that creating the cell and setting its text can be written as one
     * expression.
     */
    public NoticeBarCell setNoticeContent(CharSequence content) {
        noticeView.setText(content);
        return this;
    }
}
