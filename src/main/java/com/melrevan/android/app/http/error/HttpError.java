/*
 * Factories give the local codes -1 and -2, put an HTTP status straight into errorCode, or copy a
 * failed server response. One errorCode field therefore holds all three kinds of code.
 */
package com.melrevan.android.app.http.error;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.okbase.HttpResult;

/**
 * 请求失败的信息：errorCode 为服务端错误码、HTTP 状态码或下面的本地错误码
 */
public class HttpError {
    /** 网络不通 */
    public static final int CODE_NETWORK_ERROR = -1;
    /** 响应无法解析 */
    public static final int CODE_DATA_ERROR = -2;

    public int errorCode;
    public String errorMessage;
    /**
     * Set only by from(); it stays null for the local and HTTP factories.
     */
    public HttpResult.ErrorInfoBean errorInfo;
    public PushInfo pushInfo;
    /** 是否已经处理（例如已提示过），处理过的错误不再重复提示 */
    private boolean handle;

    public HttpError() {
    }

    public HttpError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static HttpError networkError() {
        return new HttpError(CODE_NETWORK_ERROR, "网络异常，请检查网络设置");
    }

    public static HttpError dataError() {
        return new HttpError(CODE_DATA_ERROR, "数据异常");
    }

    /**
     * Example: httpError(503) gives errorCode 503 with the busy message, whatever the status.
     */
    public static HttpError httpError(int httpCode) {
        return new HttpError(httpCode, "服务器繁忙，请稍后再试");
    }

    /**
     * 从业务失败的响应生成：提示文字优先用 errorInfo 的 toastContent，其次 description
     */
    public static HttpError from(HttpResult<?> result) {
        HttpError error = new HttpError(result.getErrorCode(), result.getDescription());
        error.errorInfo = result.getErrorInfo();
        // Example: description "X" with toastContent "Y" gives "Y", while an empty toastContent
        // keeps "X".
        if (error.errorInfo != null && !TextUtils.isEmpty(error.errorInfo.getToastContent())) {
            error.errorMessage = error.errorInfo.getToastContent();
        }
        if (result.getPushInfo() != null) {
            try {
                // Round-trips through JSON to turn the base PushInfoBean into the PushInfo
                // subclass. If the conversion fails, pushInfo stays null and the error is still
                // returned.
                error.pushInfo = JSON.parseObject(JSON.toJSONString(result.getPushInfo()), PushInfo.class);
            } catch (RuntimeException e) {
                error.pushInfo = null;
            }
        }
        return error;
    }

    public String getErrorMessage() {
        // Never null, so callers can show it directly.
        return errorMessage == null ? "" : errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }

    @Override
    public String toString() {
        return "HttpError(errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
    }

    /**
     * 错误附带的推送提示：toast 或 dialog
     */
    public static class PushInfo extends HttpResult.PushInfoBean {
        public boolean isPushInfoEmpty() {
            return !isToast() && !isDialog();
        }
    }
}
