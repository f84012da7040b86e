/*
 * Declares one operation: open a url in the app's web page container.
 */
package com.melrevan.android.services;

import android.content.Context;

/**
 * 用 App 的网页容器打开链接。
 */
public interface WebViewService {
    void startWebViewActivity(Context context, String url);
}
