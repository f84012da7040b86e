package com.melrevan.android.hybridsdklib.bridge.callback;

/** How an async bridge method answers the page. */
public interface JsCallback {
    void onFinish(Object result);
}
