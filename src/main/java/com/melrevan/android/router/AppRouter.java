/*
 * Each method starts MainActivity through actionStartWithExtra with a tab index and a source tag.
 * The tag, "app" or "superVip", picks the home page, and the overloads without tabIndex pass tab
 * 0.
 */
package com.melrevan.android.router;

import android.content.Context;

import com.melrevan.buy.ui.main.core.MainActivity;

/**
 * 打开主界面：及时达（水果）首页或次日达（生鲜）首页。
 */
public final class AppRouter {
    private AppRouter() {
    }

    /**
     * 打开主界面的及时达首页（第 0 个标签）。
     */
    public static void routerFruitMain(Context context) {
        // Same as calling the overload below with tabIndex 0.
        MainActivity.actionStartWithExtra(context, 0, "app");
    }

    /**
     * 打开主界面的及时达首页，并切到第 tabIndex 个标签。
     */
    public static void routerFruitMain(Context context, int tabIndex) {
        MainActivity.actionStartWithExtra(context, tabIndex, "app");
    }

    /**
     * 打开主界面的次日达首页。
     */
    public static void routerFreshMain(Context context) {
        MainActivity.actionStartWithExtra(context, 0, "superVip");
    }

    /**
     * 打开主界面的次日达首页，并切到第 tabIndex 个标签。
     */
    public static void routerFreshMain(Context context, int tabIndex) {
        MainActivity.actionStartWithExtra(context, tabIndex, "superVip");
    }
}
