package com.melrevan.android.hybridsdklib.bridge.handler;

/** The page's answer to a native call (callHandler). */
public interface ResponseHandler<T> {
    void onResponse(T data);
}
