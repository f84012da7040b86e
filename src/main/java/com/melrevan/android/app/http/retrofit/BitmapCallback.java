/*
 * Receives either the decoded Bitmap or the failure's Throwable.
 */
package com.melrevan.android.app.http.retrofit;

import android.graphics.Bitmap;

/**
 * 图片接口的回调，在主线程执行
 */
public interface BitmapCallback {
    void success(Bitmap bitmap);

    void onFail(Throwable throwable);
}
