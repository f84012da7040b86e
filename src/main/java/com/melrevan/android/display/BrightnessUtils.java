package com.melrevan.android.display;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Screen brightness of one window, leaving the system setting alone. */
public class BrightnessUtils {

    /** brightness is 0..255 (values past the ends are clamped). */
    public static void setWindowBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        window.setAttributes(params);
    }
}
