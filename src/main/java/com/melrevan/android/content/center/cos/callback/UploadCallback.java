package com.melrevan.android.content.center.cos.callback;

/** Result of an upload batch: all files, or a failure. Called on the main thread. */
public interface UploadCallback<T> {
    void onSuccess(T data);

    void onFail();
}
