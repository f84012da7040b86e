/*
 * bindViews reads the limit from the editor's filters, then adds a TextWatcher that rewrites the
 * label after every edit and runs that watcher once right away. Each call to bindViews adds
 * another watcher to the editor.
 */
package com.melrevan.buy.utils.processor;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrevan.buy.R;

import java.util.Locale;

/**
 * Shows "count/max" of an editor in a label (count capped at max), red once the input reaches max.
 * max is the editor's length filter, else 500.
 */
public class InputCountProcessor {
    private static final int DEFAULT_MAX_LENGTH = 500;

    public void bindViews(EditText editText, TextView countView) {
        int max = DEFAULT_MAX_LENGTH;
        // If several LengthFilters are set, the last one wins.
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                max = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        final int maxLength = max;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is capped at max, so a longer text still shows, for example, 500/500;
                // a null Editable counts as 0.
                int length = Math.min(s == null ? 0 : s.length(), maxLength);
                // The first color resource is used only when the capped length equals max;
                // otherwise the second one is used.
                countView.setTextColor(ContextCompat.getColor(countView.getContext(),
                        length == maxLength ? R.color.color_ff1f3a : R.color.color_999999));
                countView.setText(String.format(Locale.getDefault(), "%d/%d", length, maxLength));
            }
        };
        editText.addTextChangedListener(watcher);
        // Runs once at bind time so the label shows the current text before any typing, for
        // example 0/500 for an empty editor.
        watcher.afterTextChanged(editText.getText());
    }
}
