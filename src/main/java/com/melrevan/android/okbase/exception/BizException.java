/*
 * Carries a server-side error code and message, and optionally the HttpResult they came from, so
 * that ResultCallback can pass that result on to the response plugins. The exception message reads
 * code:msg.
 */
package com.melrevan.android.okbase.exception;

import com.melrevan.android.okbase.HttpResult;

/**
 * 业务错误：服务端返回的 errorCode 不为 0
 */
public class BizException extends RuntimeException {
    private final int errorCode;
    private final String errorMsg;
    private final HttpResult<?> result;

    public BizException(int errorCode, String errorMsg) {
        this(errorCode, errorMsg, null);
    }

    public BizException(int errorCode, String errorMsg, HttpResult<?> result) {
        super(errorCode + ":" + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public static BizException of(HttpResult<?> result) {
        // A null result still yields an exception, with code -1 and a fixed message.
        if (result == null) {
            return new BizException(-1, "数据异常", null);
        }
        String msg = result.getDescription();
        // Toast text in the error info overrides the description. For example, description A with
        // toast B gives errorMsg B, while a missing toast keeps A.
        if (result.getErrorInfo() != null && result.getErrorInfo().getToastContent() != null) {
            msg = result.getErrorInfo().getToastContent();
        }
        return new BizException(result.getErrorCode(), msg, result);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public HttpResult<?> getResult() {
        return result;
    }
}
