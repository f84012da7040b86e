package com.melrevan.android.mine.feedback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A layout that tells when the soft keyboard opens or closes, and how tall it is, from how much
 * of the window the keyboard covers.
 */
public class KeyboardLayout extends LinearLayout {
    private KeyboardListener keyboardListener;
    private boolean keyboardActive;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // A covered part under a fifth of the screen is a navigation bar, not a keyboard.
        boolean active = screenHeight > 0 && keyboardHeight > screenHeight / 5;
        if (active != keyboardActive) {
            keyboardActive = active;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
            }
        }
    }
}
