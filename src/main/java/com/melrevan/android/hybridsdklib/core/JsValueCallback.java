package com.melrevan.android.hybridsdklib.core;

/** The value a script evaluated in the page returned. */
public interface JsValueCallback<T> {
    void onReceiveValue(T value);
}
