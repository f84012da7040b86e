package com.melrevan.android.ui;

/**
 * Smallest and largest value of an int array.
 */
public final class IntArrayUtils {

    private IntArrayUtils() {
    }

    /**
     * The smallest value; 0 for a null or empty array.
     */
    public static int min(int[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        int min = values[0];
        for (int v : values) {
            min = Math.min(min, v);
        }
        return min;
    }

    /**
     * The largest value; 0 for a null or empty array.
     */
    public static int max(int[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        int max = values[0];
        for (int v : values) {
            max = Math.max(max, v);
        }
        return max;
    }
}
