/*
 * Blocks emoji by adding one input filter after the view's existing ones; the filter drops each
 * surrogate char and each OTHER_SYMBOL char from every typed or pasted insert.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input that refuses emoji and other symbols outside the basic multilingual plane (they are
 * dropped as typed or pasted).
 */
public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copying the old filters keeps earlier ones, such as a length limit from the layout, in
        // effect.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null until the first dropped char, so a clean insert returns null and goes in
            // unchanged; for "a😀b" it becomes "a" at the high surrogate, skips the low one and
            // ends as "ab".
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean emoji = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
                if (emoji) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            return kept == null ? null : kept.toString();
        }
    }
}
