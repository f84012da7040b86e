/*
 * Dialog hooks that ProgressCallback drives, with a reference back to the owning callback.
 */
package com.melrevan.android.okretrofit.callback;

/**
 * 请求期间的加载框：请求开始时 showDialog，结束时 hideDialog
 */
public abstract class LoadingListener {
    private ProgressCallback callBack;

    public abstract void showDialog();

    public abstract void hideDialog();

    /**
     * Set by the constructor of the ProgressCallback that receives this listener.
     */
    void setCallBack(ProgressCallback callBack) {
        this.callBack = callBack;
    }

    public ProgressCallback getCallBack() {
        return callBack;
    }
}
