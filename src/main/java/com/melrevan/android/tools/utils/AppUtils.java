/*
 * Holds the application passed to init for static lookup. getApp returns null until init runs, and
 * a later init replaces the stored application.
 */
package com.melrevan.android.tools.utils;

import android.app.Application;

/**
 * 工具层持有的应用实例（启动时设置）。
 */
public final class AppUtils {
    private static Application application;

    private AppUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApp() {
        return application;
    }
}
