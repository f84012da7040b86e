/*
 * Drives a one-tap phone-number login screen. onCreate reads the action type, kicked flag, logout
 * type and extra bundle from the intent. In guest mode it forwards straight to CodeLoginActivity;
 * otherwise it initializes the quick-login SDK and asks it for the device's phone number. A
 * successful lookup fills in the number and agreement text and enables login, while a failed
 * lookup switches to code login. Tapping login with the agreement checked requests an auth token
 * and hands it to LoginPresenter, which answers through the LoginView callbacks. The
 * phoneInfoFailed flag is shared between the lookup callback and a 3.1-second timeout that
 * re-enables the other-login-way button.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.utils.NetworkUtils;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.loginbiz.quicklogin.QuickLoginManager;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.ui.account.login.view.LoginView;
import com.melrevan.buy.ui.account.login.manager.LoginManager;
import com.melrevan.buy.ui.account.login.presenter.LoginPresenter;
import com.melrevan.buy.ui.account.login.widget.AccountAbnormalDialog;
import com.melrevan.buy.ui.account.login.widget.AgreementHintText;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;

/**
 * 一键登录页面
 */
public class QuickLoginActivity extends BaseActivity implements LoginView {

    private final String TAG = "QuickLoginActivity";
    @BindView(R.id.btn_login_close)
    ImageView mQuickLoginClose;
    @BindView(R.id.quick_login_tv_phone_number)
    TextView mQuickLoginTvPhone;
    @BindView(R.id.quick_login_rtv_login_btn)
    RoundedTextView mQuickLoginBtnLogin;
    @BindView(R.id.quick_login_iv_agree_on)
    ImageView ivAgreeOn;
    @BindView(R.id.quick_login_tv_login_agreement)
    TextView mQuickLoginTvAgreement;
    @BindView(R.id.quick_login_tv_login_agreement_hint)
    AgreementHintText mCodeLoginTvAgreementHint;
    @BindView(R.id.quick_login_rtv_login_by_other_way)
    RoundedTextView mQuickLoginBtnOtherLoginWay;
    /**
     * True when the intent's extra_isOnkicked flag is set. It turns on the kick toast in initData,
     * is passed on to CodeLoginActivity, and makes exitLoginPage open MainActivity.
     */
    private boolean kicked = false;
    private LoginPresenter loginPresenter;
    private String action;
    private String actionType;
    private Bundle bundle;
    /**
     * Read only when kicked is true, defaulting to 1, and stays 0 otherwise. Values 2 and 3 each
     * pick their own toast, and 3 also changes the extra passed to MainActivity on exit.
     */
    private int logoutType;

    /**
     * Uses action type "-1", the one value for which initData does not clear UserConfig's pending
     * tasks. NEW_TASK is added when context is not an Activity, because Android requires that flag
     * when starting an activity from a non-Activity context.
     */
    public static void actionStartRunnable(Context context) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra("intent_key_action_type", "-1");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void actionStartWithAction(Fragment fragment, String actionType) {
        Intent intent = new Intent(fragment.getActivity(), QuickLoginActivity.class);
        intent.putExtra("intent_key_action_type", actionType);
        fragment.startActivity(intent);
    }

    @Deprecated
    public static void actionStartWithAction(Context context, String actionType) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra("intent_key_action_type", actionType);
        context.startActivity(intent);
    }

    /**
     * The action is stored both as the action-type extra and as the intent action. exitLoginPage
     * reads the intent action and compares it with "3" before sending the login event with this
     * bundle.
     */
    public static void actionStartWithBundle(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra("intent_key_action_type", action);
        intent.putExtra("extra_bundle", bundle);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * Passes the current action type, kicked flag, logout type and bundle on, so code login works
     * with the same context. The finish flag decides whether this screen stays underneath it.
     */
    private void navigateToCodeLogin(boolean finish, boolean fromQuickLogin) {
        CodeLoginActivity.actionStartWithBundle(this,
                actionType,
                kicked,
                logoutType,
                bundle,
                fromQuickLogin);

        if (finish) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login_quick);
        StatusBarUtils.setFullScreenSystemUi(this, false);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().trackAppViewScreen("2002_一键登录页");

        loginPresenter = new LoginPresenter(this, this);

        Intent intent = getIntent();
        actionType = intent.getStringExtra("intent_key_action_type");

        kicked = intent.getBooleanExtra("extra_isOnkicked", false);
        bundle = intent.getBundleExtra("extra_bundle");
        action = intent.getAction();

        if (kicked) {
            logoutType = intent.getIntExtra("extra_logoutType", 1);
        }

        // In guest mode the SDK is never initialized and the views are never set up; the screen
        // finishes right after launching code login.
        if (ComplianceConfig.isGuestMode()) {
            navigateToCodeLogin(true, true);
        } else {
            QuickLoginManager.getInstance().initQuickLoginSdk(this, ConfigService.I.getSyAppId());
            initView();
            initData();
        }
    }

    private void initView() {
        mQuickLoginClose.setImageResource(R.drawable.login_close_white);
        setOtherLoginWayEnabled(false);
    }

    private void initData() {
        // Any action type other than "-1" (compared ignoring case) clears all of UserConfig's
        // pending tasks, and so does a missing action type, because equalsIgnoreCase(null) is
        // false.
        if (!"-1".equalsIgnoreCase(actionType)) {
            UserConfig.getInstance().clearAllTask();
        }

        //如果已经登录,则直接关闭一键登录界面
        if (UserConfig.getInstance().isUserLogin()) {
            safetyToast(R.string.already_logged_in);
            // Finishing is delayed by one second so the already-logged-in toast can be seen first.
            new WeakHandler().postDelayed(QuickLoginActivity.this::finish, 1000);
            return;
        }

        //被踢界面进入，则提示
        if (kicked) {
            String kickToastStr;
            Resources resource = getResources();
            // Types 2 and 3 map to their own messages. Any other value, including the default 1,
            // uses the generic account-exception message.
            if (logoutType == 2) {
                kickToastStr = resource.getString(R.string.check_your_account_login_at_other_location_please_login_again);
            } else if (logoutType == 3) {
                kickToastStr = resource.getString(R.string.device_not_match);
            } else {
                kickToastStr = resource.getString(R.string.sorry_current_account_exception_please_login_again);
            }
            if (!TextUtils.isEmpty(kickToastStr)) {
                ToastUtils.showToast(kickToastStr);
            }
        }

        // Shows the base agreement text at once, before the SDK returns any carrier protocol to
        // append.
        LoginManager.dealAgreement(this, mQuickLoginTvAgreement, getResources().getString(R.string.quick_login_agreement), null);
        //超时后若获取号码未失败，恢复其他登录方式按钮
        new Handler().postDelayed(()->{
            if (!phoneInfoFailed && mQuickLoginBtnOtherLoginWay != null) {
                dismissLoadingDialogMaybeDelayed();
                LoginManager.enableLoginButton(mQuickLoginBtnOtherLoginWay, true);
            }
        }, 3100);

        showLoadingDialogIfNeeded(true);

        QuickLoginManager.getInstance().getPhoneInfo(new QuickLoginManager.GetPhoneInfoCallBack() {
            @Override
            public void success(String phoneNumber, String protocolName, String protocolUrl) {
                // The SDK can answer after a close or back press has started finishing the screen.
                // This guard stops late UI updates and a second navigation.
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialogMaybeDelayed();
                if (mQuickLoginTvPhone != null) {
                    mQuickLoginTvPhone.setText(phoneNumber);
                }

                if (mQuickLoginBtnLogin != null) {
                    LoginManager.enableLoginButton(mQuickLoginBtnLogin, true);
                }

                // A carrier protocol is appended only when both its name and URL are non-empty.
                // The name is wrapped in 《 》 unless already present, so "X" becomes "《X》" while
                // "《X》" stays as it is. The name and URL are then passed along with the rebuilt
                // agreement text.
                if (!TextUtils.isEmpty(protocolName) && !TextUtils.isEmpty(protocolUrl)) {
                    String agreement = getResources().getString(R.string.quick_login_agreement);
                    if (!protocolName.startsWith("《")) {
                        protocolName = "《" + protocolName;
                    }
                    if (!protocolName.endsWith("》")) {
                        protocolName = protocolName + "》";
                    }
                    agreement = agreement + protocolName;
                    LoginManager.dealAgreement(QuickLoginActivity.this, mQuickLoginTvAgreement, agreement, protocolName, protocolUrl);
                }

                setOtherLoginWayEnabled(true);
            }

            @Override
            public void fail(int errCode, String desc) {
                if (isFinishing()) {
                    return;
                }
                // Set before navigating so that the pending 3100 ms timeout does nothing.
                phoneInfoFailed = true;
                dismissLoadingDialogMaybeDelayed();
                setOtherLoginWayEnabled(true);
                navigateToCodeLogin(true, false);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the newest intent, but the fields read in onCreate keep their
        // earlier values.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes this screen when the user comes back after logging in elsewhere, such as through
        // code login opened without finishing this screen.
        if (UserConfig.getInstance().isUserLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, R.anim.push_up_out);
    }

    /**
     * The generated binding routes clicks on these four views here.
     */
    @OnClick({R.id.btn_login_close, R.id.quick_login_rtv_login_btn, R.id.quick_login_rtv_login_by_other_way, R.id.quick_login_iv_agree_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_close:
                exitLoginPage(kicked);
                break;
            case R.id.quick_login_rtv_login_btn:
                login();
                break;

            case R.id.quick_login_rtv_login_by_other_way:
                // Ignores taps until the phone lookup or the 3100 ms timeout has enabled the
                // button.
                if (mQuickLoginBtnOtherLoginWay.isEnabled()) {
                    AnalyticsTracker.getInstance().trackAppClick("2002_一键登录页&200200002_其他登录方式");
                    navigateToCodeLogin(false, true);
                }
                break;
            case R.id.quick_login_iv_agree_on:
                // The checkbox state lives in the view tag, where 0 means unchecked. Tapping when
                // unchecked sets the checked icon, tag 1 and an analytics click; tapping again
                // restores the gray icon and tag 0.
                if (PriceUtils.parseInt(ivAgreeOn.getTag()) == 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_checked);
                    ivAgreeOn.setImageDrawable(drawable);
                    ivAgreeOn.setTag(1);
                    AnalyticsTracker.getInstance().trackAppClick("2002_一键登录页&200200003_勾选用户协议");
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_check_gray);
                    ivAgreeOn.setImageDrawable(drawable);
                    ivAgreeOn.setTag(0);
                }
                break;
            default:
                Logger2.unknownSwitchCase(TAG, view.getId());
                break;
        }
    }


    /**
     * Set only by the phone-info fail callback and read by the timeout posted in initData.
     */
    boolean phoneInfoFailed = false;

    /**
     * The button is drawn at half opacity while disabled and at full opacity when enabled.
     */
    private void setOtherLoginWayEnabled(boolean enabled) {
        mQuickLoginBtnOtherLoginWay.setEnabled(enabled);
        mQuickLoginBtnOtherLoginWay.setAlpha(enabled ? 1F : 0.5F);
    }

    private void login() {
        // Login stays blocked until the agreement tag is 1. In the meantime the hint is shown, and
        // this class never hides it again.
        if (PriceUtils.parseInt(ivAgreeOn.getTag()) == 0) {
            mCodeLoginTvAgreementHint.setVisibility(View.VISIBLE);
            return;
        }

        // Without a network connection no token is requested: a failure toast is shown and the
        // user is sent to code login.
        if (!NetworkUtils.isNetworkConected(this)) {
            ToastUtils.showToast(R.string.quick_login_fail);
            navigateToCodeLogin(true, true);
            return;
        }

        AnalyticsTracker.getInstance().trackAppClick("2002_一键登录页&200200001_本机号码一键登录");
        showLoadingDialogIfNeeded(true);

        QuickLoginManager.getInstance().loginAuth(new QuickLoginManager.AuthCallBack() {
            @Override
            public void success(String token) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialogMaybeDelayed();
                loginWithToken(token);
            }

            @Override
            public void fail(int errCode, String desc) {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialogMaybeDelayed();
                ToastUtils.showToast(R.string.quick_login_fail );
                navigateToCodeLogin(true, true);
            }
        });
    }

    private void loginWithToken(String quickAuthToken) {
        AppConfig.getAppSettings().setDeviceIDSource(quickAuthToken);

        String storeId = CityStatusManager.getFruitBizCityStatus().getDefStoreID();
        // An empty token shows the input-data toast and returns without a request, leaving the
        // screen open.
        if (TextUtils.isEmpty(quickAuthToken)) {
            ToastUtils.showToast(R.string.please_input_correct_data);
            return;
        }
        // The default store ID from the city status is sent along with the token.
        loginPresenter.reqQuickLogin(quickAuthToken, storeId);
    }

    @Override
    public void onLoginSucc() {

    }

    /**
     * Errors with code 55306 or 55340 only dismiss the loading dialog and stay on this screen. Any
     * other error, including a null one, shows the failure toast and switches to code login.
     */
    @Override
    public void onLoginFail(HttpError error) {
        if (isFinishing()) {
            return;
        }
        dismissLoadingDialogMaybeDelayed();
        if (error != null && (error.errorCode == 55306 || error.errorCode == 55340)) {
            return;
        }

        ToastUtils.showToast(R.string.quick_login_fail);
        navigateToCodeLogin(true, true);
    }

    @Override
    public void resetCounter() {

    }

    /**
     * 弹出账号异常dialog
     */
    @Override
    public void showAccountAbnormalDialog(boolean isOnkicked) {
        // Creates and shows a new dialog on every call.
        AccountAbnormalDialog dialog = new AccountAbnormalDialog(this, isOnkicked, true);
        dialog.show();
    }

    /**
     * A kicked user is sent to MainActivity with extra 0 when logoutType is 3, and with 3
     * otherwise. When the intent action is "3", the login event is sent with the bundle even on
     * this exit path, and the keyboard is hidden before finishing.
     */
    private void exitLoginPage(boolean kicked) {
        if (kicked) {
            if (logoutType == 3) {
                MainActivity.actionStartWithExtra(this, 0);
            } else {
                MainActivity.actionStartWithExtra(this, 3);
            }
        }
        if (!TextUtils.isEmpty(action) && "3".equals(action)) {
            EventManager.getInstance().sendLoginSuccEvent(action, bundle);
        }
        hideSoftInput();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit path as the close button. The event is consumed so
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitLoginPage(kicked);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }
}
