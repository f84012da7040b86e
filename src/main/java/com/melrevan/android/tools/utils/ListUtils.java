package com.melrevan.android.tools.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The items in a new, changeable list (empty for a null array).
     */
    @SafeVarargs
    public static <T> List<T> wrapperList(T... items) {
        return items == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Removes the null entries of the list in place.
     */
    public static void removeArrayListNull(List<?> list) {
        if (list != null) {
            list.removeIf(item -> item == null);
        }
    }
}
