package com.melrevan.android.hybridsdklib.core;

/** Hands a value back to the web view (e.g. the files a page's file chooser asked for). */
public interface HybridValueCallback<T> {
    void onReceiveValue(T value);
}
