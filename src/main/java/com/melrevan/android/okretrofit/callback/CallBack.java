/*
 * Base for Retrofit-side callbacks: onStart receives the subscription's Disposable, onResult runs
 * once per emitted result, and onCompleted runs at the end.
 */
package com.melrevan.android.okretrofit.callback;

import com.melrevan.android.okbase.request.base.RequestError;

import io.reactivex.disposables.Disposable;

/**
 * Retrofit 请求的回调，全部在主线程执行
 */
public abstract class CallBack<T> {

    /**
     * The Disposable can cancel the request, and ProgressCallback keeps it for that.
     */
    public void onStart(Disposable disposable) {
    }

    /**
     * 每个结果（缓存或网络）回调一次
     */
    public abstract void onResult(RequestError<T> response);

    public void onCompleted() {
    }
}
