/*
 * Ties a LoadingListener's dialog to the request lifecycle and keeps the Disposable handed to
 * onStart so that onCancelProgress can cancel. Subclasses that override onStart or onCompleted
 * must call super to keep the dialog and cancellation working.
 */
package com.melrevan.android.okretrofit.callback;

import io.reactivex.disposables.Disposable;

/**
 * 带加载框的回调；onCancelProgress 取消尚未结束的请求
 */
public abstract class ProgressCallback<T> extends CallBack<T> {
    private final LoadingListener loadingListener;
    private Disposable disposable;

    public ProgressCallback() {
        this(null);
    }

    public ProgressCallback(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        if (loadingListener != null) {
            // Links the listener back to this callback so that getCallBack can reach it.
            loadingListener.setCallBack(this);
        }
    }

    @Override
    public void onStart(Disposable disposable) {
        // Kept so that onCancelProgress has a subscription to dispose.
        this.disposable = disposable;
        if (loadingListener != null) {
            loadingListener.showDialog();
        }
    }

    @Override
    public void onCompleted() {
        if (loadingListener != null) {
            loadingListener.hideDialog();
        }
    }

    public void onCancelProgress() {
        // Does nothing before onStart or once the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
