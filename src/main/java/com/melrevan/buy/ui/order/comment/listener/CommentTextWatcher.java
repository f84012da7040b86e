package com.melrevan.buy.ui.order.comment.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one comment box of the review page; the adapter keeps it in the box tag so it can
 * remove it before binding the box to another row.
 */
public abstract class CommentTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
