/*
 * Builds a SpannableString from the content and attaches a ClickableSpan to each click word it
 * finds, then sets the text on the TextView with LinkMovementMethod so the spans receive taps; the
 * price method delegates to SpannableUtils.
 */
package com.melrevan.buy.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.utils.SpannableUtils;

/**
 * 可点击的富文本（协议链接等）与大号价格文本。
 */
public final class RichTextUtils {
    private RichTextUtils() {
    }

    /**
     * 把 content 中的 clickWords[i] 设为可点击（spans[i]，不足时用最后一个），并显示到 textView。
     */
    public static void richText(TextView textView, String content, String[] clickWords, ClickableSpan... spans) {
        if (textView == null) {
            return;
        }
        SpannableString text = new SpannableString(content == null ? "" : content);
        if (clickWords != null && spans != null && spans.length > 0 && content != null) {
            // This is the search cursor: each word is looked for after the end of the previous
            // match, so the words must appear in the content in the given order, and a word that
            // is not found leaves the cursor where it was.
            int from = 0;
            for (int i = 0; i < clickWords.length; i++) {
                String word = clickWords[i];
                if (TextUtils.isEmpty(word)) {
                    continue;
                }
                int start = content.indexOf(word, from);
                if (start < 0) {
                    continue;
                }
                ClickableSpan span = spans[Math.min(i, spans.length - 1)];
                // A word past the last span reuses that span through a wrapper, because setting
                // the same span object again would move it off the earlier word. For example,
                // "Agree to Terms and Privacy" with the words Terms and Privacy and one span: the
                // span itself covers 9 to 14 and a wrapper covers 19 to 26.
                ClickableSpan target = i < spans.length ? span : new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        span.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        span.updateDrawState(ds);
                    }
                };
                text.setSpan(target, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + word.length();
            }
        }
        textView.setText(text);
        // Without LinkMovementMethod the ClickableSpans would get no clicks; the transparent
        // highlight hides the press color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static void richText(TextView textView, String content, String clickWord, ClickableSpan span) {
        richText(textView, content, new String[]{clickWord}, span);
    }

    /**
     * 大号价格：整数部分 textSizePx，“¥”与小数部分为其 0.7 倍。
     */
    public static SpannableString getGoodRichPriceTextForBig(String price, float textSizePx) {
        return SpannableUtils.getGoodRichPriceText(price, textSizePx);
    }
}
