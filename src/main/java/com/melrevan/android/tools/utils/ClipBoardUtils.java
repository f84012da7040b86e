/*
 * Writes plain text to the system clipboard and reads back the first item of the primary clip as a
 * string. The read answers with an empty string whenever the service, the clip or its items are
 * absent.
 */
package com.melrevan.android.tools.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板读写。
 */
public final class ClipBoardUtils {
    private ClipBoardUtils() {
    }

    public static void copy2ClipBoard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null && text != null) {
            // The clip's label is the fixed word "text". A null text leaves the current clip
            // untouched.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 剪贴板第一条文本，没有时返回空串。
     */
    public static String getCLipBoardContent(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip() == null
                || manager.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = manager.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
