/*
 * Runs the login flows for a LoginView: quick login, code login and requests for a verification
 * code. Quick and code login go through the LoginManager2 singleton. Each callback dismisses the
 * loading dialog that was shown before the call, then either notifies the view or passes the
 * HttpError to handlerLoginError. handlerLoginError compares the error code with a fixed set of
 * values, each of which opens a dialog or a view callback. All other errors fall through to
 * handleLoginFailure, which shows push info or an error message and always reports the failure to
 * the view.
 */
package com.melrevan.buy.ui.account.login.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.component.error.ErrorHandler;
import com.melrevan.buy.component.error.push.ErrorPushInfoHandler;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.account.login.view.LoginView;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;
import com.melrevan.buy.ui.account.login.manager.LoginManager2;

public class LoginPresenter extends BasePresenter<LoginView> {
    private AccountModel2 emsModel;

    public LoginPresenter(FragmentActivity fragmentActivity, LoginView iView) {
        super(fragmentActivity, iView);
        emsModel = new AccountModel2(getTheActivity());

    }

    /**
     * On success the view's counter is reset; on failure, error routing happens after the loading
     * dialog is dismissed.
     */
    public void reqQuickLogin(String phone, String captcha) {

        showLoadingDialog();

        LoginManager2.getInstance().reqQuickLogin(getTheActivity(), phone, captcha, new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                dismissLoadingDialog();
                getViewModel().resetCounter();
            }

            @Override
            public void onFail(int code, HttpError error) {
                dismissLoadingDialog();
                handlerLoginError(error);
            }

            @Override
            public void onNetworkError() {
                ToastUtils.showNoNetworkToast();
                dismissLoadingDialog();
            }
        });

    }


    /**
     * Synchronized and lazily rebuilds emsModel when it is null, so concurrent callers share one
     * model. The fixed arguments are passed to getEmsCode unchanged.
     */
    public synchronized void getValidateCode(String phone, HttpCallback<LoginCaptchaMsgEntity> callback) {
        if (emsModel == null) {
            emsModel = new AccountModel2(getTheActivity());
        }
        emsModel.getEmsCode("4", phone, "", "", true, callback);

    }

    public void reqCodeLogin(String phone, String code, String identifyingCode) {
        showLoadingDialog();
        LoginManager2.getInstance().reqCodeLogin(getTheActivity(), phone, code, identifyingCode, new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                // 返回登录数据
                dismissLoadingDialog();
                // The view is notified of success before its counter is reset.
                getViewModel().onLoginSucc();
                getViewModel().resetCounter();
            }

            @Override
            public void onFail(int code, HttpError error) {
                dismissLoadingDialog();
                handlerLoginError(error);
            }

            @Override
            public void onNetworkError() {
                ToastUtils.showNoNetworkToast();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Each recognized code returns early, so handleLoginFailure and onLoginFail run only for codes
     * outside this set.
     */
    public void handlerLoginError(HttpError httpError) {
        if (httpError.errorCode == 55337) {
            // The second button dials the service number stored in string resources; the first
            // only closes the dialog.
            CommonDialogFragment
                    .createWithTwoButtons(httpError.getErrorMessage(), getAppString(R.string.common_cancel), (dialog, v, bundle) -> dialog.dismiss(),
                            "呼叫", (dialog, v, bundle) -> PhoneUtils.openCallPhone(getTheActivity(), getAppString(R.string.service_phone_number)))
                    .setContentTextAlign(3)
                    .show(getTheActivity(), "LoginPresenter");
            return;
        }
        if (httpError.errorCode == 55303) {
            CommonDialogFragment.createWithOneButton("您的设备今天切换过多账号，请用原账号登录", "确定",
                    (dialog, v, bundle) -> dialog.dismiss())
                    .show(getTheActivity(), QuickLoginActivity.class.getSimpleName());
            return;
        }
        // 当前帐号异常
        if (httpError.errorCode == 31042) {
            CommonDialogFragment.createWithOneButton("抱歉，当前账号异常，请联系客服400-555-0100", "确定",
                    (dialog, v, bundle) -> dialog.dismiss())
                    .show(getTheActivity(), QuickLoginActivity.class.getSimpleName());
            return;
        }
        if (httpError.errorCode == 55306) {
            // Codes 55306 and 55340 open the same view dialog and differ only in the boolean they
            // pass.
            getViewModel().showAccountAbnormalDialog(false);
            return;
        }
        if (httpError.errorCode == 55340) {
            getViewModel().showAccountAbnormalDialog(true);
            return;
        }
        handleLoginFailure(httpError);
    }

    private void handleLoginFailure(HttpError httpError) {
        // Non-empty push info takes precedence over the plain error message. The message is
        // skipped when the error is already marked as handled.
        if (httpError.pushInfo != null && !httpError.pushInfo.isPushInfoEmpty()) {
            ErrorPushInfoHandler.handleErrorPushInfo(httpError.pushInfo);
        } else {
            if (!httpError.isHandle()) {
                ErrorHandler.create(httpError).showErrorMsg();
            }
        }
        // Runs on both branches, so the view learns of every failure that reaches this method.
        getViewModel().onLoginFail(httpError);
    }


}
