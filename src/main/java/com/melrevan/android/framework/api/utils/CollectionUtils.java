/*
 * Null-tolerant emptiness and index-range checks for collections, maps and arrays; null counts as
 * empty, and any index into a null container counts as out of range.
 */
package com.melrevan.android.framework.api.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合与数组的判空、下标越界判断。
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 未知类型的值：null、空集合/Map/数组为空，其余不为空。
     */
    public static boolean isEmpty(Object value) {
        // Overloads are picked at compile time, so this version runs only when the argument's
        // static type matches none of the typed overloads, such as Object.
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // isArray also catches primitive arrays such as an empty int[], which the Object[]
        // overload can't take; Array.getLength reads their length reflectively.
        if (value.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(value) == 0;
        }
        // Any other value, an empty String included, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 下标不在 [0, size) 内（或集合为空）时返回 true。
     */
    public static boolean isIndexOutArray(int index, Collection<?> collection) {
        // Example: with size 3, indices 0 to 2 are in range while 3 and -1 are out.
        return collection == null || index < 0 || index >= collection.size();
    }

    public static boolean isIndexOutArray(int index, Object[] array) {
        return array == null || index < 0 || index >= array.length;
    }

    /**
     * int[] needs its own overload because it isn't an Object[].
     */
    public static boolean isIndexOutArray(int index, int[] array) {
        return array == null || index < 0 || index >= array.length;
    }
}
