/*
 * Builds styled SpannableString values for display. applySpans attaches caller-given spans to
 * keywords, which it finds in order. The price methods split a price string into three parts: a
 * leading "¥", an integer part, and a tail that starts at the first ".". The integer part gets a
 * larger AbsoluteSizeSpan than the other two. Both keyword entry points copy their input into a
 * new SpannableString, so the caller's object is not changed. The two-argument price overload
 * forwards to getGoodRichPriceText, which gives sizes in pixels. The three-argument one passes the
 * dip flag instead.
 */
package com.melrevan.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;

/**
 * 富文本：给文本中的关键字加样式；价格“¥”与小数部分用小字号。
 */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    /**
     * 依次在 text 中查找 keys[i]（从上一个关键字之后开始），给它加 spans[i]；
     * span 少于关键字时，多出的关键字沿用最后一个 span 的副本。找不到的关键字被跳过。
     */
    public static SpannableString mapSpannableStringSpan(String text, String[] keys, Object... spans) {
        // A null text becomes an empty string, and applySpans returns that copy without spans.
        return applySpans(new SpannableString(text == null ? "" : text), keys, spans);
    }

    /**
     * 在已带样式的文本上再按关键字加 span（原有样式保留）。
     */
    public static SpannableString mapDuplicationSpannableStringSpan(SpannableString source, String[] keys, Object... spans) {
        // Copying the source carries its existing spans onto the copy, so the new spans are added
        // without changing the caller's object.
        return applySpans(new SpannableString(source == null ? "" : source), keys, spans);
    }

    private static SpannableString applySpans(SpannableString result, String[] keys, Object... spans) {
        String text = result.toString();
        // Without keys, spans or text there is nothing to mark, so the copy is returned as it is.
        if (keys == null || spans == null || spans.length == 0 || TextUtils.isEmpty(text)) {
            return result;
        }
        int from = 0;
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Searching from the end of the previous match lets a repeated key hit successive
            // occurrences. If the key only appears earlier in the text, the search restarts at 0
            // and takes the first occurrence.
            int start = text.indexOf(key, from);
            if (start < 0) {
                start = text.indexOf(key);
                if (start < 0) {
                    continue;
                }
            }
            // Keys past the end of spans reuse the last span. Example: text "买2送1", keys
            // {"2","1"}, one span. Key 0 is found at 1 and gets spans[0], and from becomes 2. Key
            // 1 is found at 3 and takes spans[min(1,0)].
            Object span = spans[Math.min(i, spans.length - 1)];
            // A span object can sit at only one place in a Spannable, and setting the same object
            // again would move it. So a reused CharacterStyle is wrapped into a new object.
            if (i >= spans.length && span instanceof CharacterStyle) {
                span = CharacterStyle.wrap((CharacterStyle) span);
            }
            result.setSpan(span, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after this match, even when the match came from the restart
            // at 0.
            from = start + key.length();
        }
        return result;
    }

    /**
     * 价格富文本：“¥”与小数部分 smallSp，整数部分 bigSp（单位 sp）。
     */
    public static SpannableString getRichPriceText(String price, float smallSp, float bigSp) {
        SpannableString result = new SpannableString(price == null ? "" : price);
        if (TextUtils.isEmpty(price)) {
            return result;
        }
        // Only a leading "¥" is split off. The integer part runs to the first ".", or to the end
        // when there is none. Example: "¥12.50" gives small on [0,1), big on [1,3) and small on
        // [3,6).
        int intStart = price.startsWith("¥") ? 1 : 0;
        int dot = price.indexOf('.');
        int intEnd = dot < 0 ? price.length() : dot;
        if (intStart > 0) {
            // The casts truncate fractional sizes, so 13.9f becomes 13. The true flag makes the
            // size density-independent.
            result.setSpan(new AbsoluteSizeSpan((int) smallSp, true), 0, intStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This span is skipped when no character sits between the "¥" and the dot, as in "¥.5".
        if (intEnd > intStart) {
            result.setSpan(new AbsoluteSizeSpan((int) bigSp, true), intStart, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (intEnd < price.length()) {
            result.setSpan(new AbsoluteSizeSpan((int) smallSp, true), intEnd, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * 价格富文本：整数部分 textSizePx，“¥”与小数部分为其 0.7 倍。
     */
    public static SpannableString getRichPriceText(String price, float textSizePx) {
        // Delegates to getGoodRichPriceText, so textSizePx is in pixels here too.
        return getGoodRichPriceText(price, textSizePx);
    }

    /**
     * 商品价格富文本：整数部分用 textSizePx，“¥”与小数部分为其 0.7 倍。
     */
    public static SpannableString getGoodRichPriceText(String price, float textSizePx) {
        SpannableString result = new SpannableString(price == null ? "" : price);
        if (TextUtils.isEmpty(price)) {
            return result;
        }
        // Truncated 70% of the main size. For 36.5f this is (int) 25.55 = 25, while the integer
        // part gets 36.
        int small = (int) (textSizePx * 0.7f);
        int intStart = price.startsWith("¥") ? 1 : 0;
        int dot = price.indexOf('.');
        if (intStart > 0) {
            result.setSpan(new AbsoluteSizeSpan(small), 0, intStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int intEnd = dot < 0 ? price.length() : dot;
        if (intEnd > intStart) {
            result.setSpan(new AbsoluteSizeSpan((int) textSizePx), intStart, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Covers the same range as the tail in the other overload: from the first "." to the end.
        if (dot >= 0) {
            result.setSpan(new AbsoluteSizeSpan(small), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
