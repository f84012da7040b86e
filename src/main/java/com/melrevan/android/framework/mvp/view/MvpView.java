package com.melrevan.android.framework.mvp.view;

/**
 * MVP 中的页面：Presenter 通过它显示或关闭加载框。
 */
public interface MvpView {

    void onShowLoadingDialog();

    void onShowLoadingDialog(String msg);

    void onShowLoadingDialogCancel();

    void onDismissLoadingDialog();
}
