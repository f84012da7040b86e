package com.melrevan.android.content.center.patch;

import com.melrevan.android.framework.api.log.FLogger;

/**
 * Hot-fix patches (PatchEntity). This build carries no patch loader, so init only records that
 * the app starts without patches; nothing is downloaded or applied.
 */
public final class PatchManager {
    private static volatile boolean initialized;

    private PatchManager() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        FLogger.I.debug("PatchManager", "no patch loader in this build, starting without patches");
    }
}
