/*
 * Contract for screens that show a loading dialog. It has variants for a default, resource or text
 * message, a cancelable dialog, show-if-absent, and a dismiss that may be delayed.
 */
package com.melrevan.android.basic.ui;

/**
 * 能显示加载框的页面。
 */
public interface LoadingDialogHost {

    void showLoadingDialog();

    void showLoadingDialog(int resId);

    void showLoadingDialog(String msg);

    /**
     * 可点返回取消的加载框。
     */
    void showLoadingDialogCancel();

    /**
     * 尚未显示时才显示。
     */
    void showLoadingDialogIfNeeded(boolean cancelable);

    void dismissLoadingDialog();

    /**
     * 加载框刚显示时稍后再关，避免一闪而过。
     */
    void dismissLoadingDialogMaybeDelayed();
}
