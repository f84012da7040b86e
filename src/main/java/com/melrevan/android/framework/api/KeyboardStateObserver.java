package com.melrevan.android.framework.api;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's content for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of the content height the keyboard counts as shown (with the shrink as
 * its height), and as hidden when it grows back. Each call of
 * {@link #getKeyboardStateObserver(Activity)} gives a new observer; {@link #onDestroy()} stops it.
 */
public class KeyboardStateObserver {

    public interface KeyboardStateListener {
        void keyboardShow(int keyboardHeight);

        void keyboardHide();
    }

    private final View content;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::possiblyResizeChildOfContent;
    private KeyboardStateListener listener;
    private int lastVisibleHeight;
    private boolean keyboardShown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardStateListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.height();
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = content.getRootView().getHeight();
        int hidden = fullHeight - visible.bottom;
        boolean shown = hidden > fullHeight / 4;
        if (shown) {
            keyboardShown = true;
            if (listener != null) {
                listener.keyboardShow(hidden);
            }
        } else if (keyboardShown) {
            keyboardShown = false;
            if (listener != null) {
                listener.keyboardHide();
            }
        }
    }

    /**
     * Stops watching; the listener is dropped.
     */
    public void onDestroy() {
        listener = null;
        content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
