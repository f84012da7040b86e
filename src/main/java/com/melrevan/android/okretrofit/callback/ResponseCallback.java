/*
 * Passes the whole parsed body to onSuccess. A successful response whose body is a failing
 * HttpResult becomes an error result that carries a BizException, keeping the original cache flag
 * and code.
 */
package com.melrevan.android.okretrofit.callback;

import android.util.Log;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.exception.BizException;
import com.melrevan.android.okbase.request.base.RequestError;

/**
 * 拿到整个响应对象的回调；响应是 errorCode 不为 0 的 HttpResult 时走 onError
 */
public abstract class ResponseCallback<T> extends ProgressCallback<T> {

    public ResponseCallback() {
    }

    public ResponseCallback(LoadingListener loadingListener) {
        super(loadingListener);
    }

    @Override
    public void onResult(RequestError<T> response) {
        if (response.isSuccessful()) {
            T body = response.getBody();
            if (body instanceof HttpResult && !((HttpResult<?>) body).isSuccess()) {
                // For example, a fetched HttpResult that is not successful and arrived with code
                // 200 becomes RequestError.error(fromCache, BizException, 200).
                onError(RequestError.<T>error(response.isFromCache(), BizException.of((HttpResult<?>) body), response.getCode()));
                return;
            }
            // Bodies that are not an HttpResult, null included, go straight to onSuccess.
            onSuccess(body);
        } else {
            onError(response);
        }
    }

    public abstract void onSuccess(T data);

    public void onError(RequestError<T> error) {
        // The default only logs the throwable; override it to show errors.
        Log.w("ResponseCallback", String.valueOf(error.getThrowable()));
    }
}
