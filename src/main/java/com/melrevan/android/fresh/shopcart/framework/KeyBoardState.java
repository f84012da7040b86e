/*
 * Watches keyboard show and hide for an activity and turns each change into a page Y translation.
 * Registered views are asked in order; the first that claims the change may rewrite the height it
 * receives. That value goes to the page callback. All state is static, so there is one keyboard
 * observer and one observer list per process, and unListener releases the keyboard observer.
 */
package com.melrevan.android.fresh.shopcart.framework;

import android.app.Activity;

import com.melrevan.android.framework.api.KeyboardStateObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <pre>
 *     desc   : 键盘状态管理
 * </pre>
 */

public final class KeyBoardState {
    private static KeyboardStateObserver keyboardStateObserver;

    public static void listener(Activity activity, OnPageScreenChange onPageScreenChange) {
        // Replaces the statically held observer; only unListener calls onDestroy on it.
        keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver(activity);
        keyboardStateObserver.setKeyboardStateListener(new KeyboardStateObserver.KeyboardStateListener() {
            @Override
            public void keyboardShow(int height) {
                dispatchTranslation(height, onPageScreenChange);
            }

            @Override
            public void keyboardHide() {
                dispatchTranslation(0, onPageScreenChange);
            }
        });
    }

    public static void unListener() {
        if (keyboardStateObserver != null) {
            keyboardStateObserver.onDestroy();
            keyboardStateObserver = null;
        }
    }

    private static void dispatchTranslation(int height, OnPageScreenChange onPageScreenChange) {
        // The array is {0, height}. An observer may rewrite index 1, and the value left there by
        // the first observer returning true becomes the translation.
        int ds = 1;
        int[] sss = new int[2];
        sss[0] = 0;
        sss[ds] = height;

        boolean isFirstWatchView = false;
        // Registration order decides which observer wins. The copy-on-write list lets observers be
        // added or removed during dispatch without errors.
        for (ViewObserverKeyBoard view : viewObservers) {
            isFirstWatchView = view.onChange(sss);
            if (isFirstWatchView) {
                onPageScreenChange.onTranslationY(sss[ds]);
                break;
            }
        }

        // When the keyboard hides and no observer claims it, the page is reset to 0. When it shows
        // and none claims it, no translation is sent.
        if (!isFirstWatchView && height == 0) {
            onPageScreenChange.onTranslationY(0);
        }

    }

    private static List<ViewObserverKeyBoard> viewObservers = new CopyOnWriteArrayList<>();

    public static void setViewObserverKeyBoard(ViewObserverKeyBoard viewObserverKeyBoard) {
        // The same observer instance is never registered twice.
        if (viewObservers.contains(viewObserverKeyBoard)) {
            return;
        }
        viewObservers.add(viewObserverKeyBoard);
    }

    public static void removeViewObserverKeyBoard(ViewObserverKeyBoard viewObserverKeyBoard) {
        viewObservers.remove(viewObserverKeyBoard);
    }

    public interface ViewObserverKeyBoard {
        boolean onChange(int[] size);
    }

    public interface OnPageScreenChange {
        void onTranslationY(int ddd);
    }
}
