package com.melrevan.android.mine;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.backend.LocalServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test support for screens: finding what a screen shows, waiting for answers and layout. */
public final class Views {
    private Views() {
    }

    /** The shown view with this text (XPopup popups are added into the activity's window), or null. */
    public static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the server's answer and the next layout pass (frames run as the clock moves). */
    public static void awaitLaidOut(BooleanSupplier done) {
        LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }
}
