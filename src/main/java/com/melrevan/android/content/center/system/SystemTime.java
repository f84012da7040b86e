package com.melrevan.android.content.center.system;

/** The current time corrected to the server's clock. */
public final class SystemTime {

    private SystemTime() {
    }

    public static long getFixedCurrTime() {
        return SystemConfigManager.getCurrServerTime();
    }
}
