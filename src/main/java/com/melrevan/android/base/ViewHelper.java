/*
 * Holds no state; outside this class, newInstance is the only way to get one.
 */
package com.melrevan.android.base;

/**
 * 页面内 View 的辅助对象（每个页面一个）。
 */
public class ViewHelper {

    private ViewHelper() {
    }

    public static ViewHelper newInstance() {
        return new ViewHelper();
    }
}
