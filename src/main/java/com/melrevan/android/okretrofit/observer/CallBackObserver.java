/*
 * Forwards each event of a request stream to an optional CallBack; when no callback is given,
 * every event is dropped.
 */
package com.melrevan.android.okretrofit.observer;

import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.callback.CallBack;

import io.reactivex.observers.DisposableObserver;

/**
 * 把请求结果交给 CallBack
 */
public class CallBackObserver<T> extends DisposableObserver<RequestError<T>> {
    private final CallBack<T> callBack;

    public CallBackObserver(CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        if (callBack != null) callBack.onStart(this);
    }

    @Override
    public void onNext(RequestError<T> response) {
        if (callBack != null) callBack.onResult(response);
    }

    @Override
    public void onError(Throwable e) {
        if (callBack != null) {
            // A stream error is reported as an ordinary failed result (not from cache, code -1)
            // and then followed by onCompleted, so the callback sees the same ending as on
            // success.
            callBack.onResult(RequestError.<T>error(false, e, -1));
            callBack.onCompleted();
        }
    }

    @Override
    public void onComplete() {
        if (callBack != null) callBack.onCompleted();
    }
}
