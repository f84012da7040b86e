package com.melrevan.android.framework.mvp.view;

/**
 * MVP 中的页面：Presenter 通过它显示或关闭加载框。
 */
public interface MvpView {

    void onShowLoadingDialog();

    /** A loading dialog with a message; views without one show the plain dialog. */
    default void onShowLoadingDialog(String msg) {
        onShowLoadingDialog();
    }

    /** A loading dialog the user may cancel; views without one show the plain dialog. */
    default void onShowLoadingDialogCancel() {
        onShowLoadingDialog();
    }

    void onDismissLoadingDialog();
}
