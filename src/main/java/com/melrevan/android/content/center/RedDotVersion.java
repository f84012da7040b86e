/*
 * Decides whether the "mine" and "setting" pages show a red dot, using a static in-memory set that
 * starts with both page keys. A bind call reports true only while its page key is in the set and
 * all given conditions pass. While the key is present, the call also uses reflection to wrap the
 * view's current click listener, so the first click removes the key and then runs the old
 * listener. Nothing adds keys back, so a cleared dot stays cleared for the life of the process.
 * The set is shared static state with no synchronization.
 */
package com.melrevan.android.content.center;

import android.view.View;

import com.melrevan.android.framework.api.log.FLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class RedDotVersion {
    private static final String TAG = RedDotVersion.class.getSimpleName();
    private static final String PAGE_KEY_MINE = "MINE_PAGE";
    private static final String PAGE_KEY_SET = "SETTING_PAGE";

    /**
     * Filled by an instance initializer of an anonymous HashSet subclass; the only removal is in
     * the wrapped click listener.
     */
    private static final Set<String> redDotPages = new HashSet<String>() {
        {
            add(PAGE_KEY_MINE);
            add(PAGE_KEY_SET);
        }
    };

    /**
     * Extra gate for showing the dot; conditions are tested in order and testing stops at the
     * first false.
     */
    public interface Condition {
        boolean test();
    }

    /**
     * Example: with the key present and conditions (true, false), the loop stops at the second,
     * and the result is false, but the view's click was already wrapped. With no conditions the
     * loop does not run, so the result equals hasRedDot.
     */
    public static boolean bindMinePageRedDot(View view, Condition... conditions) {
        boolean hasRedDot = redDotPages.contains(PAGE_KEY_MINE);

        // Wrapping depends only on the key being present, not on the conditions.
        if (hasRedDot) {
            wrapClickToClearRedDot(view, PAGE_KEY_MINE);
        }
        boolean extraCondition = true;
        int length = conditions.length;
        for (int i = 0; i < length; i++) {
            if (!conditions[i].test()) {
                extraCondition = false;
                break;
            }
        }

        return hasRedDot && extraCondition;
    }

    /**
     * Same steps as bindMinePageRedDot, for the setting page key.
     */
    public static boolean bindSettingPageRedDot(View view, Condition... conditions) {
        boolean hasRedDot = redDotPages.contains(PAGE_KEY_SET);

        if (hasRedDot) {
            wrapClickToClearRedDot(view, PAGE_KEY_SET);
        }

        boolean extraCondition = true;
        int length = conditions.length;
        for (int i = 0; i < length; i++) {
            if (!conditions[i].test()) {
                extraCondition = false;
                break;
            }
        }

        return hasRedDot && extraCondition;
    }

    /**
     * Reads the view's current listener through View's non-public listener info and replaces it
     * with a proxy that clears pageKey on click. Any reflection failure is caught and printed, and
     * the view is left as it was.
     */
    private static void wrapClickToClearRedDot(View view, final String pageKey) {
        try {
            // The search starts at the view's runtime class and walks up, because subclasses do
            // not redeclare this View method.
            final Method getListenerInfo = findDeclaredMethod(view.getClass(), "getListenerInfo");
            if (getListenerInfo == null) {
                return;
            }
            if (!getListenerInfo.isAccessible()) {
                getListenerInfo.setAccessible(true);
            }
            // A null result means there is nothing to read, so the view keeps its current
            // listener.
            final Object listenerInfo = getListenerInfo.invoke(view);
            if (listenerInfo == null) {
                return;
            }
            // getDeclaredField throws if the field is absent; the catch below handles that.
            final Field onClickListener = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            if (!onClickListener.isAccessible()) {
                onClickListener.setAccessible(true);
            }
            View.OnClickListener onClickListenerValue = (View.OnClickListener) onClickListener.get(listenerInfo);
            // An existing proxy means this view was already wrapped, so repeated bind calls do not
            // stack proxies.
            if (onClickListenerValue instanceof ProxyClickListener) {
                FLogger.I.debug(TAG, "当前View未设置点击事件，注意该处业务会被后续的点击事件覆盖");
                return;
            }
            // This replaces the view's listener; if later code calls setOnClickListener again, the
            // proxy is dropped and clicks no longer clear the key.
            view.setOnClickListener(new ProxyClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is removed before the old listener runs. Removing a missing key does
                    // nothing, so later clicks only forward.
                    redDotPages.remove(pageKey);
                    if (onClickListenerValue != null) {
                        onClickListenerValue.onClick(v);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredMethod only sees methods declared on that exact class, so the loop moves to each
     * superclass after a miss and prints each miss's stack trace. It returns null once it passes
     * the top of the class chain.
     */
    private static Method findDeclaredMethod(final Class<?> clazz, String methodName, Class<?>... paramTypes) {
        Class<?> searchedClass = clazz;
        while (searchedClass != null) {
            try {
                return searchedClass.getDeclaredMethod(methodName, paramTypes);
            } catch (Exception e) {
                e.printStackTrace();
                searchedClass = searchedClass.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Marker type that lets wrapClickToClearRedDot recognize its own proxies.
     */
    private static abstract class ProxyClickListener implements View.OnClickListener {

    }
}
