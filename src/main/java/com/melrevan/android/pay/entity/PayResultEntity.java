package com.melrevan.android.pay.entity;

import com.melrevan.android.pay.callback.PayControlCallbackData;

/**
 * The result of a payment reported to a PayBackListener: the callback data plus the message that
 * came with an error code (e.g. the server's limit text), empty on success.
 */
public class PayResultEntity extends PayControlCallbackData {
    private String errorStr;

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    @Override
    public String toString() {
        return "PayResultEntity{channel=" + getChannel() + ", payOrderNo=" + getPayOrderNo() + ", errorCode="
                + getErrorCode() + ", errorStr=" + errorStr + "}";
    }
}
