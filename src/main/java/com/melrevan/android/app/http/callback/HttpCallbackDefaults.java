/*
 * Abstract base that restates the empty onSuccess and onFail. Network errors still reach onFail
 * through the interface default.
 */
package com.melrevan.android.app.http.callback;

import com.melrevan.android.app.http.error.HttpError;

/**
 * HttpCallback 的空实现，调用方只覆盖需要的方法
 */
public abstract class HttpCallbackDefaults<T> implements HttpCallback<T> {
    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onFail(int code, HttpError error) {
    }
}
