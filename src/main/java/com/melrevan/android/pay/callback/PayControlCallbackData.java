package com.melrevan.android.pay.callback;

import com.melrevan.android.pay.entity.PayResultEntity;

/** A payment result handed back to a web page that started the payment, with its parameters. */
public class PayControlCallbackData extends PayResultEntity {
    private String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "{\"errorCode\":" + getErrorCode() + ",\"channel\":\"" + getChannel() + "\",\"payOrderNo\":\""
                + getPayOrderNo() + "\",\"params\":" + (params == null ? "null" : "\"" + params + "\"") + "}";
    }
}
