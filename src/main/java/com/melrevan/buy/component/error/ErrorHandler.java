/*
 * Wraps an HttpError to get the message shown to the user and to check it against two payment
 * limit codes. Every method accepts a null error: a null error gives the default message and is
 * never treated as a limit event. Instances are made through create, and each one holds a single
 * error.
 */
package com.melrevan.buy.component.error;

import android.text.TextUtils;

import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;

/**
 * 接口错误的统一处理：取出给用户看的提示，并识别支付受限的错误。
 */
public class ErrorHandler {
    /**
     * 会员支付超出可下单时段。
     */
    public static final int PAY_OVER_LIMIT_TIME = 42001;
    /**
     * 会员支付超出每日可下单次数。
     */
    public static final int PAY_OVER_LIMIT_COUNT = 42002;

    private static final String DEFAULT_MESSAGE = "网络异常，请稍后重试";

    private final HttpError error;

    private ErrorHandler(HttpError error) {
        this.error = error;
    }

    public static ErrorHandler create(HttpError error) {
        return new ErrorHandler(error);
    }

    /**
     * 服务端提示，没有时为通用提示。
     */
    public String getErrorMessage() {
        // TextUtils.isEmpty treats both null and "" as missing, so a blank server message also
        // falls back to DEFAULT_MESSAGE.
        String message = error == null ? null : error.getErrorMessage();
        return TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
    }

    public boolean isPayOverLimitTimeEvent() {
        return error != null && error.errorCode == PAY_OVER_LIMIT_TIME;
    }

    public boolean isPayOverLimitCountEvent() {
        return error != null && error.errorCode == PAY_OVER_LIMIT_COUNT;
    }

    /**
     * Shows the same text as getErrorMessage, so the toast always has some message.
     */
    public void showErrorMsg() {
        ToastUtils.showToast(getErrorMessage());
    }
}
