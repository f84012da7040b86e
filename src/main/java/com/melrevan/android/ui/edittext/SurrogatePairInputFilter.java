package com.melrevan.android.ui.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops characters stored as surrogate pairs (outside the basic plane, such as most emoji and rare
 * ideographs), which the server cannot store.
 */
public class SurrogatePairInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c)) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    }
}
