/*
 * Input filter that keeps only text characters. filter walks the inserted range by code point and
 * drops anything isText rejects. It returns null, accepting the edit as typed, when nothing was
 * dropped, and the kept text otherwise.
 */
package com.melrevan.android.ui.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps free-text input to plain text: letters of any script, digits, spaces and punctuation stay;
 * emoji and other symbols are dropped.
 */
public class EditTextInputFilter implements InputFilter {

    private static boolean isText(int cp) {
        // The emoji check runs first because the shared emoji test also covers every code point
        // outside the basic plane, including letters there, which are dropped too.
        if (EmojiInputFilter.isEmoji(cp)) {
            return false;
        }
        if (Character.isLetterOrDigit(cp) || Character.isSpaceChar(cp)) {
            return true;
        }
        int type = Character.getType(cp);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                || type == Character.START_PUNCTUATION || type == Character.END_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.OTHER_PUNCTUATION;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isText(cp)) {
                kept.append(source, i, Math.min(i + len, end));
            } else {
                changed = true;
            }
            i += len;
        }
        return changed ? kept.toString() : null;
    }
}
