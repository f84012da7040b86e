package com.melrevan.buy.ui.account.login.view;

import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.mvp.view.MvpView;

/**
 * A login page as LoginPresenter drives it: the result of a login request, the code countdown to
 * reset and the account-abnormal dialog.
 */
public interface LoginView extends MvpView {
    void onLoginSucc();

    void onLoginFail(HttpError error);

    /** Stops the "get code again" countdown. */
    void resetCounter();

    /** isOnkicked: the account was taken over on another device. */
    void showAccountAbnormalDialog(boolean isOnkicked);

    void onShowLoadingDialog();

    void onDismissLoadingDialog();

    /** A loading dialog with a message; pages without one show the plain dialog. */
    default void onShowLoadingDialog(String msg) {
        onShowLoadingDialog();
    }

    /** A loading dialog the user may cancel; pages without one show the plain dialog. */
    default void onShowLoadingDialogCancel() {
        onShowLoadingDialog();
    }
}
