package com.melrevan.android.content.center.cos.callback;

/** Result of a download. Called on the main thread. */
public interface CosCallback<T> {
    void onSuccess(T result);

    void onFail();
}
