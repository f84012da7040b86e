package com.melrevan.android.ui.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops escape characters from typed or pasted text: control characters (line breaks, tabs, ...)
 * and the backslash.
 */
public class EscapeInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isISOControl(c) || c == '\\') {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    }
}
