package com.melrevan.android.callback;

/** Hands one result back to whoever asked for it. */
public interface ResultCallback<T> {
    void callBack(T t);
}
