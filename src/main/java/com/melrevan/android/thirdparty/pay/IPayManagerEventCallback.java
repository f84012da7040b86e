package com.melrevan.android.thirdparty.pay;

/** Told how a third-party payment ended. */
public interface IPayManagerEventCallback {
    /** key: the trade/order number or channel the payment was for; message: what the SDK said. */
    void onPaySuccess(String key, String message);

    /** code: the SDK's failure code (-2 cancelled). */
    void onPayFail(String key, int code);
}
