/*
 * Callback base for okbase requests whose hooks all default to doing nothing, except that cache
 * hits fall through to onSuccess and errors are logged.
 */
package com.melrevan.android.okbase.callback;

import android.util.Log;

import com.melrevan.android.okbase.request.base.BaseRequest;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okserver.Progress;

/**
 * okbase 请求的回调，除 convertResponse 外都在主线程执行
 */
public abstract class BaseCallback<T> {

    public void onStart(BaseRequest<T, ? extends BaseRequest> request) {
    }

    public void onSuccess(RequestError<T> response) {
    }

    public void onCacheSuccess(RequestError<T> response) {
        onSuccess(response);
    }

    public void onError(RequestError<T> response) {
        Throwable t = response.getThrowable();
        // A null throwable logs only the prefix, with empty text after it.
        Log.w("BaseCallback", "request error: " + (t == null ? "" : t.toString()));
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
