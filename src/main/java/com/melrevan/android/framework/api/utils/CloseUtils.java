/*
 * Closes any number of Closeables in order, skipping null entries and swallowing IOException, so
 * one failed close doesn't stop the rest.
 */
package com.melrevan.android.framework.api.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流，忽略 null 与关闭时的异常。
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable... closeables) {
        // A null varargs array, as from closeQuietly((Closeable[]) null), does nothing.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // 关闭失败无需处理
                }
            }
        }
    }
}
