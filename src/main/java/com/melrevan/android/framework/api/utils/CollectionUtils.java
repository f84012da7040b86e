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

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 下标不在 [0, size) 内（或集合为空）时返回 true。
     */
    public static boolean isIndexOutArray(int index, Collection<?> collection) {
        return collection == null || index < 0 || index >= collection.size();
    }

    public static boolean isIndexOutArray(int index, Object[] array) {
        return array == null || index < 0 || index >= array.length;
    }

    public static boolean isIndexOutArray(int index, int[] array) {
        return array == null || index < 0 || index >= array.length;
    }
}
