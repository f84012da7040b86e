/*
 * Supplies two static nested base classes whose callbacks do nothing. A caller can subclass one
 * and override only the callbacks it reacts to.
 */
package com.melrevan.android.tools.utils;

import android.animation.Animator;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Listener bases with empty callbacks, so a caller overrides only what it needs.
 */
public final class ListenerUtils {

    private ListenerUtils() {
    }

    /**
     * TextWatcher base: overriding afterTextChanged alone reacts to each finished edit and ignores
     * the other two callbacks.
     */
    public static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Animator listener base: a subclass overriding only onAnimationEnd ignores start, cancel and
     * repeat.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
