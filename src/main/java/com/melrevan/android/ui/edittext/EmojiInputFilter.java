package com.melrevan.android.ui.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text and, when given a maximum, keeps the text within that
 * many characters.
 */
public class EmojiInputFilter implements InputFilter {
    private final int maxLength;

    public EmojiInputFilter() {
        this(-1);
    }

    /**
     * @param maxLength the most characters the field may hold; negative for no limit
     */
    public EmojiInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Emoji: characters outside the basic plane, the pictograph and dingbat blocks, and the
     * joiners and selectors that build emoji sequences.
     */
    static boolean isEmoji(int codePoint) {
        return codePoint >= 0x10000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0x20E3 || codePoint == 0xFE0F
                || codePoint == 0x3030 || codePoint == 0x303D;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                changed = true;
            } else {
                kept.append(source, i, Math.min(i + len, end));
            }
            i += len;
        }
        if (maxLength >= 0) {
            int room = maxLength - (dest.length() - (dend - dstart));
            if (room <= 0) {
                return "";
            }
            if (kept.length() > room) {
                kept.setLength(room);
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
