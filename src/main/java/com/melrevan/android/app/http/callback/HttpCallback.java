/*
 * The default methods forward to each other. The two-argument onSuccess drops the envelope and
 * calls onSuccess(data), and onNetworkError calls onFail, so one override can cover several paths.
 */
package com.melrevan.android.app.http.callback;

import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;

/**
 * 数据请求的回调，都在主线程执行：成功时 onSuccess(data)，服务端返回错误码或请求失败时
 * onFail(code, error)，网络不通时 onNetworkError（默认转给 onFail）
 */
public interface HttpCallback<T> {

    /**
     * 只关心数据时覆盖本方法
     */
    default void onSuccess(T data) {
    }

    /**
     * 模型调用的入口；需要分页等信封信息时覆盖本方法，默认只交出 data
     */
    default void onSuccess(T data, HttpResultEntity<T> result) {
        onSuccess(data);
    }

    default void onFail(int code, HttpError error) {
    }

    default void onNetworkError() {
        HttpError error = HttpError.networkError();
        // Passes code -1 together with the network message.
        onFail(error.errorCode, error);
    }
}
