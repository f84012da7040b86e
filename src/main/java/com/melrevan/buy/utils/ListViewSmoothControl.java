/*
 * Stops an AbsListView fling by reaching its private fling runnable through reflection.
 * getInstance runs init once. If a lookup fails, endFlingMethod stays null and listScrollOff does
 * nothing. It also does nothing for a null list or when the call throws.
 */
package com.melrevan.buy.utils;

import android.widget.AbsListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ListViewSmoothControl {

    private static Field flingRunnable = null;
    private static Method endFlingMethod = null;

    private static ListViewSmoothControl instance = null;

    /**
     * The holder class builds the instance when first used, and init runs only on the call that
     * finds the field still null.
     */
    public static ListViewSmoothControl getInstance() {
        if (instance == null) {
            instance = ListViewSmoothControlHolder.instance;
            instance.init();
        }
        return instance;
    }

    // Looks up AbsListView's internal fling runnable and its endFling() via reflection
    public void init() {
        try {
            flingRunnable = AbsListView.class.getDeclaredField("mFlingRunnable");
            flingRunnable.setAccessible(true);
            endFlingMethod = flingRunnable.getType().getDeclaredMethod("endFling");
            endFlingMethod.setAccessible(true);
        } catch (Exception e) {
            endFlingMethod = null;
        }
    }

    // Stops an ongoing fling of the given list
    public void listScrollOff(AbsListView listView) {
        if (listView == null) return;
        if (endFlingMethod != null) {
            try {
                // The runnable belongs to each list, so it is read from the given view.
                final Object flingRunnableObj = flingRunnable.get(listView);
                endFlingMethod.invoke(flingRunnableObj);
            } catch (Exception e) {
            }
        }
    }

    private static class ListViewSmoothControlHolder {
        private final static ListViewSmoothControl instance = new ListViewSmoothControl();
    }
}
