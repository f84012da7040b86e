package com.melrevan.buy.ui.account.login.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.account.login.activity.CodeLoginActivity;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;
import com.melrevan.buy.ui.account.login.activity.UserIdentityActivity;

/**
 * Runs the login requests. A successful login stores the user (UserConfig.onLoginSuccess, which
 * tells the app the user is online and runs the tasks waiting for login), closes the login pages
 * and then reports to the caller; a failure is handed to the caller unchanged.
 */
public class LoginManager2 {
    private static final LoginManager2 INSTANCE = new LoginManager2();

    public static LoginManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * One-tap login with the carrier's token; storeId is the store the user is browsing.
     */
    public void reqQuickLogin(FragmentActivity activity, String token, String storeId, HttpCallback<User> callback) {
        new AccountModel2(activity).quickLogin(storeId, token, loginCallback(activity, callback));
    }

    /**
     * Login with phone number and SMS code; identifyingCode identifies the business status the
     * page was opened for.
     */
    public void reqCodeLogin(FragmentActivity activity, String phone, String code, String identifyingCode,
                             HttpCallback<User> callback) {
        new AccountModel2(activity).codeLogin(phone, code, identifyingCode, loginCallback(activity, callback));
    }

    private HttpCallback<User> loginCallback(FragmentActivity activity, HttpCallback<User> callback) {
        return new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                UserConfig.getInstance().onLoginSuccess(user);
                AppConfig.getAppSettings().setPhoneNumber(user.phoneNumber);
                finishLoginPages();
                // the pages waiting for the login (web pages, order lists) hear it with the login page's action
                String action = activity.getIntent().getStringExtra("intent_key_action_type");
                EventManager.getInstance().sendLoginSuccEvent(action == null ? "" : action, activity.getIntent().getBundleExtra("extra_bundle"));
                callback.onSuccess(user);
            }

            @Override
            public void onFail(int code, HttpError error) {
                callback.onFail(code, error);
            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }
        };
    }

    private void finishLoginPages() {
        for (Class<? extends Activity> page : new Class[]{CodeLoginActivity.class, QuickLoginActivity.class}) {
            Activity activity = ActivityManager.getInstance().findActivity(page);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Submits name and ID number for real-name verification. On success the page closes; on
     * failure the server's message is shown and the page stays for a correction. The page's
     * loading dialog is closed either way.
     */
    public void reqUserIdentity(FragmentActivity activity, String name, String idCardNumber, String verificationWay) {
        new AccountModel2(activity).userIdentity(name, idCardNumber, verificationWay, new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                dismissLoading(activity);
                User current = UserConfig.getUser();
                if (current != null) {
                    current.isIdentified = "Y";
                    current.identityName = name;
                }
                ToastUtils.showToast("实名认证成功");
                if (activity instanceof UserIdentityActivity) {
                    activity.finish();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                dismissLoading(activity);
                String message = error == null ? null : error.getErrorMessage();
                ToastUtils.showToast(TextUtils.isEmpty(message) ? "实名认证失败，请稍后再试" : message);
            }
        });
    }

    private void dismissLoading(FragmentActivity activity) {
        if (activity instanceof MvpView) {
            ((MvpView) activity).onDismissLoadingDialog();
        }
    }
}
