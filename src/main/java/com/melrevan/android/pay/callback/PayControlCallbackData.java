package com.melrevan.android.pay.callback;

/**
 * The outcome of a payment as handed back to its caller (and to a web page that started it): the
 * channel, the pay order and 0 for success or an error code.
 */
public class PayControlCallbackData {
    private String channel;
    private String payOrderNo;
    private int errorCode;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "{\"errorCode\":" + errorCode + ",\"channel\":\"" + channel + "\",\"payOrderNo\":\"" + payOrderNo + "\"}";
    }
}
