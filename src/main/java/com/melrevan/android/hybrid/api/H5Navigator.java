package com.melrevan.android.hybrid.api;

import android.content.Context;
import android.content.Intent;

import com.melrevan.android.hybrid.HybridWebViewActivity;

/** Opens H5 pages in the app's hybrid web view screen. */
public class H5Navigator {
    private static final H5Navigator INSTANCE = new H5Navigator();

    public static H5Navigator get() {
        return INSTANCE;
    }

    /** Opens url; an empty url opens nothing. */
    public void startHybridWebViewActivity(Context context, String url) {
        startHybridWebViewActivity(context, url, "");
    }

    /** Opens url with a fixed page title; an empty url opens nothing. */
    public void startHybridWebViewActivity(Context context, String url, String title) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, HybridWebViewActivity.class);
        intent.putExtra("LOAD_URL", url);
        intent.putExtra("PAGE_TITLE", title == null ? "" : title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
