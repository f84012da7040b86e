/*
 * Decides emptiness by runtime type, checking in this order: null, text, Collection, Map, then
 * array; any other non-null object counts as non-empty.
 */
package com.melrevan.buy.utils;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空：null、空串、空集合/Map/数组都算空。
 */
public final class EmptyUtils {
    private EmptyUtils() {
    }

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Only zero length counts as empty, so a string of spaces is not empty.
            return TextUtils.isEmpty((CharSequence) obj);
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            // Array.getLength also works on primitive arrays, such as an empty int[].
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
