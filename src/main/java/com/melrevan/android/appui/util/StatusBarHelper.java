package com.melrevan.android.appui.util;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * Status bar facts for views laid out under a translucent status bar.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * The status bar height in pixels (0 when the system defines none).
     */
    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(AppContextHolder.INSTANCE.getAppContext());
    }
}
