/*
 * Unwraps an HttpResult envelope and routes failures into one chain: onError(R) builds a
 * BizException, and onBizError hands its result to EasyHttp's response plugins. Transport failures
 * get a local HttpResult from errorResult, so the plugins see network, HTTP and parse errors the
 * same way as server errors.
 */
package com.melrevan.android.okretrofit.callback;

import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.exception.BizException;
import com.melrevan.android.okbase.exception.HttpException;
import com.melrevan.android.okbase.request.base.RequestError;

import java.io.IOException;

/**
 * 解开 HttpResult 信封的回调：errorCode 为 0 时 onSuccess(data)，否则 onError(result) →
 * onBizError；网络不通时 onNetworkError，默认也转到 onError
 */
public abstract class ResultCallback<R extends HttpResult<T>, T> extends ProgressCallback<R> {
    /** 网络不通时 onError 收到的 errorCode */
    public static final int CODE_NETWORK_ERROR = -1;
    /** 数据解析失败等其他异常 */
    public static final int CODE_UNKNOWN_ERROR = -2;

    public ResultCallback() {
    }

    public ResultCallback(LoadingListener loadingListener) {
        super(loadingListener);
    }

    @Override
    public void onResult(RequestError<R> response) {
        if (!response.isSuccessful()) {
            Throwable t = response.getThrowable();
            // I/O errors go through onNetworkError, so overriding that method changes only the
            // network path.
            if (t instanceof IOException) {
                onNetworkError();
            } else if (t instanceof HttpException) {
                // An HTTP 503 becomes errorResult(503, fixed message), so the status code becomes
                // the errorCode.
                onError(errorResult(((HttpException) t).code(), "服务器繁忙，请稍后再试"));
            } else {
                // Anything else, such as a converter exception, uses CODE_UNKNOWN_ERROR (-2).
                onError(errorResult(CODE_UNKNOWN_ERROR, "数据异常"));
            }
            return;
        }
        R result = response.getBody();
        if (result == null) {
            // A null body on success is reported the same way, with CODE_UNKNOWN_ERROR.
            onError(errorResult(CODE_UNKNOWN_ERROR, "数据异常"));
        } else if (result.isSuccess()) {
            // Only the data field reaches onSuccess; the envelope is dropped.
            onSuccess(result.getData());
        } else {
            onError(result);
        }
    }

    /**
     * 本地构造的错误结果；R 不是 HttpResult 本身时子类须覆写，返回 R 的实例
     */
    @SuppressWarnings("unchecked")
    protected R errorResult(int code, String description) {
        // Built fresh on each call, with only the code and the description set.
        HttpResult<T> result = new HttpResult<>();
        result.setErrorCode(code);
        result.setDescription(description);
        return (R) result;
    }

    public abstract void onSuccess(T data);

    /**
     * 默认把错误交给 onBizError
     */
    public void onError(R result) {
        // BizException.of takes the errorCode and either the toast text or the description.
        onBizError(BizException.of(result));
    }

    /**
     * 默认交给 EasyHttp 的响应插件处理（提示、弹窗等）
     */
    public void onBizError(BizException e) {
        if (e.getResult() != null) {
            // A BizException built without a result skips the plugins.
            EasyHttp.getInstance().notifyRespPlugin(e.getResult());
        }
    }

    public void onNetworkError() {
        // Uses CODE_NETWORK_ERROR (-1) and a fixed message, then follows the same path through
        // onError to onBizError.
        onError(errorResult(CODE_NETWORK_ERROR, "网络异常，请检查网络设置"));
    }
}
