/*
 * Drives a login screen where the user signs in with a phone number and an SMS code. initData
 * reads the launch extras and attaches this activity to a countdown counter named "login". Tapping
 * the phone field's trailing text asks LoginPresenter for a code. On success it either opens an
 * image-captcha dialog or starts a 60-second countdown, whose ticks disable and relabel that text.
 * Text watchers enable the login button only for an 11-character phone and a 4-character code, and
 * login() checks network, input and the agreement tag before calling the presenter. A keyboard
 * observer lifts the input container while the keyboard covers it.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.common.utils.TimeCounter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.KeyboardStateObserver;
import com.melrevan.android.framework.api.utils.NetworkUtils;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.ui.account.login.ImgCaptchaDialogFragment;
import com.melrevan.buy.ui.account.login.view.LoginView;
import com.melrevan.buy.ui.account.login.manager.LoginManager;
import com.melrevan.buy.ui.account.login.presenter.LoginPresenter;
import com.melrevan.buy.ui.account.login.widget.AccountAbnormalDialog;
import com.melrevan.buy.ui.account.login.widget.AgreementHintText;
import com.melrevan.buy.ui.account.login.widget.LoginInputView;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.view.listener.TextChangeListener;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;

/**
 * Implements LoginView so LoginPresenter can call back here to reset the countdown, show the
 * account dialog and show or dismiss loading.
 */
public class CodeLoginActivity extends BaseActivity implements LoginView {

    private final String TAG = "CodeLoginActivity";

    @BindView(R.id.btn_login_close)
    ImageView mCodeLoginClose;

    @BindView(R.id.code_login_liv_phone_view)
    LoginInputView mCodeLoginLivPhone;
    @BindView(R.id.code_login_liv_code_view)
    LoginInputView mCodeLoginLivVerifyCode;

    @BindView(R.id.code_login_rtv_register_login)
    RoundedTextView mCodeLoginBtnLogin;
    /**
     * 选择用户服务协议
     */
    @BindView(R.id.code_login_iv_agree_on)
    ImageView ivAgreeOn;
    @BindView(R.id.code_login_tv_login_agreement)
    TextView mCodeLoginTvAgreement;
    @BindView(R.id.code_login_tv_login_agreement_hint)
    AgreementHintText mCodeLoginTvAgreementHint;

    @BindView(R.id.ll_input_container)
    LinearLayout linearLayout;

    private LoginPresenter loginPresenter;

    /**
     * Read from the "extra_logoutType" extra with default 1. exitPage compares it with 3 to pick
     * the MainActivity tab, and only does so when the screen was opened with kicked set.
     */
    private int logoutType;

    /**
     * 操作类型
     */
    private String actionType;
    /**
     * The launch intent's action, which actionStartWithBundle sets to the same string as
     * actionType. exitPage sends the login event only when it equals "3".
     */
    private String action;
    /**
     * When true, initData skips moving focus and opening the keyboard, and exitPage reopens
     * MainActivity before finishing.
     */
    private boolean kicked = false;

    /**
     * 倒计时工具类
     */
    private TimeCounter timeCounter;

    /**
     * 倒计时数据更新监听器
     */
    private TimeCounter.TimeCountListener timeCountListener = new TimeCounter.TimeCountListener() {
        // Receives each remaining-seconds value from the counter. It stores the value in
        // remainingSeconds so the phone text watcher knows whether a countdown is still running.
        // At 0 it restores the "get code" label and enables the text. Otherwise it keeps the text
        // disabled and shows the seconds, e.g. 42 gives "（42秒）".
        @Override
        public void onTicked(int seconds) {
            remainingSeconds = seconds;
            if (seconds == 0) {
                mCodeLoginLivPhone.setEndTextEnable(true);
                mCodeLoginLivPhone.updateEndText(R.string.btn_code);
            } else {
                mCodeLoginLivPhone.setEndTextEnable(false);
                mCodeLoginLivPhone.updateEndText(String.format("（%d秒）", seconds));
            }
        }
    };

    /**
     * 倒计时总时长 60 秒
     */
    private final int countdownSeconds = 60;

    /**
     * 当前剩余倒计时
     */
    private int remainingSeconds = 0;

    /**
     * Created in initData and used only by showSoftInputDelayed.
     */
    private WeakHandler keyboardHandler;
    /**
     * Launch bundle from "extra_bundle", passed on unchanged with the login event in exitPage.
     */
    private Bundle bundle;

    /**
     * Builds the launch intent with the extra keys that initData reads back, and also uses
     * actionType as the intent action. When skipAnim is false, the transition is overridden with 0
     * and 0, so there is no enter or exit animation.
     */
    public static void actionStartWithBundle(Activity activity, String actionType,
                                             boolean kickedOut, int CodeLogoutType, Bundle bundle, boolean skipAnim) {
        Intent intent = new Intent(activity, CodeLoginActivity.class);
        intent.putExtra("intent_key_action_type", actionType);
        intent.putExtra("extra_isOnkicked", kickedOut);
        intent.putExtra("extra_logoutType", CodeLogoutType);
        intent.putExtra("extra_bundle", bundle);
        intent.setAction(actionType);
        activity.startActivity(intent);
        if (!skipAnim) {
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onLoginSucc() {

    }

    @Override
    public void onLoginFail(HttpError error) {
    }

    /**
     * Stops the counter both through the static name "login" and through the held instance, then
     * detaches its listener. It does nothing if initData has not created the counter yet.
     */
    @Override
    public void resetCounter() {
        if (timeCounter != null) {
            TimeCounter.quitTimeCounter("login");
            timeCounter.quit();
            timeCounter.removeListenerWhenIsNotGettingCode();
        }
    }

    @Override
    public void showAccountAbnormalDialog(boolean kickedOut) {
        new AccountAbnormalDialog(this, kickedOut, true).show();
    }

    /**
     * Validates the phone, then asks the presenter to send a code. Only the length after trim() is
     * checked, so "138 0000 0000" keeps its inner spaces, has length 13 and only gets the toast.
     */
    private void requestValidateCode(final String phone) {

        AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页&200100002_获取验证码");
        String errMessage = null;
        if (phone.trim().length() != 11) {
            errMessage = "请输入正确的手机号码";
        }
        if (!TextUtils.isEmpty(errMessage)) {
            safetyToast(errMessage);
            return;
        }
        // Disables the trigger before the request so a second tap cannot send another request
        // while one is pending. Each failure callback below turns it back on.
        mCodeLoginLivPhone.setEndTextEnable(false);
        loginPresenter.getValidateCode(phone, new HttpCallback<LoginCaptchaMsgEntity>() {

            @Override
            public void onSuccess(LoginCaptchaMsgEntity responseMsg) {
                // When the captcha switch is open, the dialog takes over and the countdown starts
                // only through its send-SMS listener. A null response is handled as a plain
                // success and starts the countdown.
                if (responseMsg != null && responseMsg.isCaptchaSwitchOpen()) {
                    showImgCaptchaDialog(phone);
                } else {
                    ToastUtils.showToast("获取验证码成功");
                    startTimeTick();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // Only a failure with a non-zero code and a message shows that message here.
                // Any failure re-enables the button.
                if (error.errorCode != 0 && !TextUtils.isEmpty(error.getErrorMessage())) {
                    ToastUtils.showToast(error.getErrorMessage());
                }
                if (mCodeLoginLivPhone != null) {
                    mCodeLoginLivPhone.setEndTextEnable(true);
                    mCodeLoginLivPhone.updateEndText(R.string.btn_code);
                }
            }

            // Restores the button in the same way as onFail, after a network-error toast.
            @Override
            public void onNetworkError() {
                ToastUtils.showToast(R.string.net_exception_please_check);
                if (mCodeLoginLivPhone != null) {
                    mCodeLoginLivPhone.setEndTextEnable(true);
                    mCodeLoginLivPhone.updateEndText(R.string.btn_code);
                }
            }
        });
    }

    /**
     * The isRunning guard stops a second trigger, such as the captcha dialog after the direct
     * path, from restarting a running countdown. The 60-second label is set at once instead of
     * waiting for the first onTicked, and focus moves to the code field.
     */
    private void startTimeTick() {
        if (!timeCounter.isRunning()) {
            mCodeLoginLivPhone.setEndTextEnable(false);
            mCodeLoginLivPhone.updateEndText(String.format("（%d秒）", countdownSeconds));
            mCodeLoginLivVerifyCode.setRequestFocus();
            timeCounter.startTick();
        }
    }

    /**
     * The dialog gets the phone number, and its send-SMS callback is startTimeTick, so the
     * countdown begins only after the dialog reports a send.
     */
    private void showImgCaptchaDialog(String phoneNumber) {
        ImgCaptchaDialogFragment dialogFragment = ImgCaptchaDialogFragment.newInstance(phoneNumber);
        dialogFragment.setSendSmsListener(this::startTimeTick);
        dialogFragment.show(getSupportFragmentManager(),
                "ImgCaptchaDialogFragment");
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView and initData,
     * because both use the bound fields. The presenter is created first because the get-code click
     * handler calls it. Pan mode moves the window with the keyboard rather than resizing it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login_code);
        StatusBarUtils.setFullScreenSystemUi(this, false);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().trackAppViewScreen("2001_登录/注册页");
        loginPresenter = new LoginPresenter(this, this);
        initView();
        initData();
    }

    private void initView() {
        mCodeLoginClose.setImageResource(R.drawable.login_back_white);
        mCodeLoginLivPhone.getEndTextView().setVisibility(View.VISIBLE);
        mCodeLoginLivPhone.updateEndText(R.string.btn_code);
        // The phone field's trailing text acts as the get-code button and sends whatever text is
        // currently in the field.
        mCodeLoginLivPhone.getEndTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCodeLoginLivPhone != null) {
                    String phone = mCodeLoginLivPhone.getInputContent();
                    requestValidateCode(phone);
                }
            }
        });

        mCodeLoginLivPhone.setTextChangeListener(new TextChangeListener() {

            @Override
            public void afterTextChanged(Editable s) {
                if (mCodeLoginLivPhone == null) {
                    return;
                }
                // A valid phone re-enables get-code only when no countdown is left
                // (remainingSeconds 0). The login button then follows the code length. For
                // example, an 11-digit phone with code "123" leaves login disabled. Any other
                // phone disables both controls.
                if (!TextUtils.isEmpty(s.toString().trim())
                        && mCodeLoginLivPhone.getInputContent().length() == 11) {
                    if (remainingSeconds == 0) {
                        mCodeLoginLivPhone.setEndTextEnable(true);
                    }
                    enableLoginButton(mCodeLoginBtnLogin, mCodeLoginLivVerifyCode.getInputContent().length() == 4);
                } else {
                    mCodeLoginLivPhone.setEndTextEnable(false);
                    enableLoginButton(mCodeLoginBtnLogin, false);
                }
            }
        });

        // Mirrors the phone watcher: login is enabled only when the code is 4 characters after
        // trim and the phone field holds 11 characters.
        mCodeLoginLivVerifyCode.setTextChangeListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mCodeLoginLivVerifyCode == null || mCodeLoginBtnLogin == null) {
                    return;
                }
                String code = s.toString().trim();
                if (mCodeLoginLivPhone.getInputContent().length() == 11 &&
                        !TextUtils.isEmpty(code) && code.length() == 4) {
                    enableLoginButton(mCodeLoginBtnLogin, true);
                } else {
                    enableLoginButton(mCodeLoginBtnLogin, false);
                }
            }
        });

        // translationY is kept in the listener between keyboardShow and keyboardHide, so hiding
        // undoes exactly the last shift.
        KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardStateListener(new KeyboardStateObserver.KeyboardStateListener() {
                    int translationY;

                    @Override
                    public void keyboardShow(int keyboardHeight) {
                        int[] location = new int[2];
                        View view = findViewById(R.id.view_limit_line);
                        view.getLocationInWindow(location);
                        // Overlap between the keyboard and the space below the limit line. For
                        // example, a keyboard of 800, a screen of 2000 and the line at y 1500 give
                        // 800 - 500 = 300, so the container's top margin shrinks by 300. A value
                        // of 0 or less means no overlap and no move.
                        translationY = keyboardHeight - (ScreenUtils.getScreenHeight(CodeLoginActivity.this) - location[1]);
                        if (translationY > 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            layoutParams.topMargin = layoutParams.topMargin - translationY;
                            linearLayout.setLayoutParams(layoutParams);
                        }
                    }

                    @Override
                    public void keyboardHide() {
                        // Adds back the amount subtracted on show, but only if a shift actually
                        // happened.
                        if (translationY > 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                            layoutParams.topMargin = layoutParams.topMargin + translationY;
                            linearLayout.setLayoutParams(layoutParams);
                        }
                    }
                });

    }

    private void initData() {
        // The counter is fetched by the name "login", the same name resetCounter uses to quit it.
        // setup attaches this activity's listener, and startTick is called again when that counter
        // is already running.
        timeCounter = TimeCounter.getTimeCounter("login");
        timeCounter.setup(countdownSeconds, timeCountListener);
        if (timeCounter.isRunning()) {
            timeCounter.startTick();
        }
        keyboardHandler = new WeakHandler();
        Intent intent = getIntent();
        actionType = intent.getStringExtra("intent_key_action_type");
        kicked = intent.getBooleanExtra("extra_isOnkicked", false);
        // Defaults to 1 when the extra is missing, which exitPage handles like any value other
        // than 3.
        logoutType = intent.getIntExtra("extra_logoutType", 1);
        bundle = intent.getBundleExtra("extra_bundle");
        action = intent.getAction();
        // equalsIgnoreCase returns false for null, so a missing action type also clears all tasks.
        // Only "-1", in any case, keeps them.
        if (!"-1".equalsIgnoreCase(actionType)) {
            UserConfig.getInstance().clearAllTask();
        }
        //已登录
        if (UserConfig.getInstance().isUserLogin()) {
            // Shows an already-logged-in toast and finishes after 1000 ms. The return skips all
            // input setup below.
            safetyToast(R.string.already_logged_in);
            final WeakHandler handler = new WeakHandler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }
        LoginManager.dealCodeLoginInput(this, mCodeLoginLivPhone, mCodeLoginLivVerifyCode);
        LoginManager.dealAgreement(this, mCodeLoginTvAgreement,
                getResources().getString(R.string.code_login_agreement),
                "2001_登录/注册页&200100003_阅读用户服务_百果园用户服务条款");
        // A saved phone number is filled in and focus goes to the code field. Without one, focus
        // goes to the phone field. In both cases the keyboard opens only when the screen was not
        // opened with kicked set.
        String phone = AppConfig.getAppSettings().getPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            if (mCodeLoginLivPhone != null) {
                mCodeLoginLivPhone.updateContent(phone);
            }
            if (!kicked) {
                mCodeLoginLivVerifyCode.setRequestFocus();
                showSoftInputDelayed(mCodeLoginLivVerifyCode.getEditView());
            }
        } else {
            if (!kicked) {
                mCodeLoginLivPhone.setRequestFocus();
                showSoftInputDelayed(mCodeLoginLivPhone.getEditView());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Replaces the stored intent so later getIntent calls return the newest extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Stops the countdown and drops its listener so ticks no longer reach this activity's views,
     * then sets push_up_out as the exit animation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCounter != null) {
            timeCounter.quit();
            timeCounter.removeListenerWhenIsNotGettingCode();
        }
        overridePendingTransition(0, R.anim.push_up_out);
    }

    @OnClick({R.id.btn_login_close, R.id.code_login_rtv_register_login, R.id.code_login_iv_agree_on})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_login_close:
                exitPage(kicked);
                break;
            case R.id.code_login_iv_agree_on:
                // The agreement state lives in the image's tag. Tag 0 switches to checked and sets
                // 1, and any other parsed value switches to unchecked and sets 0.
                if (PriceUtils.parseInt(ivAgreeOn.getTag()) == 0) {
                    ivAgreeOn.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                    ivAgreeOn.setTag(1);
                } else {
                    ivAgreeOn.setImageDrawable(getResources().getDrawable(R.drawable.btn_check_gray));
                    ivAgreeOn.setTag(0);
                }
                break;
            case R.id.code_login_rtv_register_login:
                login();
                break;
            default:
                Logger2.unknownSwitchCase(TAG, id);
                break;
        }

    }

    /**
     * Checks run in this order: network, then empty code, then phone length, then agreement. The
     * presenter is called only when all of them pass.
     */
    private void login() {
        if (!NetworkUtils.isNetworkConected(this)) {
            ToastUtils.showToast(R.string.net_exception_please_check);
            return;
        }
        AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页&200100001_注册/登录");
        if (mCodeLoginLivPhone != null && mCodeLoginLivVerifyCode != null) {
            String phoneNum = mCodeLoginLivPhone.getInputContent();
            String verifyCode = mCodeLoginLivVerifyCode.getInputContent();
            // Sets the device ID source to the phone text before any input check, so this runs
            // even when the checks below return early.
            AppConfig.getAppSettings().setDeviceIDSource(phoneNum);
            String bizStatusId = CityStatusManager.getFruitBizCityStatus().getDefStoreID();
            int isAgree = PriceUtils.parseInt(ivAgreeOn.getTag());
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToast(R.string.please_input_verify_code);
                return;
            }
            if (phoneNum.length() != 11) {
                ToastUtils.showToast(R.string.please_input_correct_phone_number);
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showToast(R.string.please_input_phone_number);
                return;
            }
            // Without agreement it shows the hint and hides the keyboard instead of logging in.
            if (isAgree == 0) {
                mCodeLoginTvAgreementHint.setVisibility(View.VISIBLE);
                KeyboardUtils2.hideSoftInput(mCodeLoginLivVerifyCode.getEditView());
                return;
            }
            loginPresenter.reqCodeLogin(phoneNum, verifyCode, bizStatusId);
        }
    }

    /**
     * Uses LoginView's default behaviour, while the no-argument variant uses the base activity's
     * loading dialog.
     */
    @Override
    public void onShowLoadingDialog(String msg) {
        LoginView.super.onShowLoadingDialog(msg);
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onShowLoadingDialogCancel() {
        LoginView.super.onShowLoadingDialogCancel();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }

    /**
     * When the screen was opened with kicked set, it reopens MainActivity with 0 for logout type 3
     * and 3 otherwise. Action "3" sends sendLoginSuccEvent with the launch bundle even on this
     * exit path. The keyboard is hidden before finish().
     */
    private void exitPage(boolean kickedOut) {
        if (kickedOut) {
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
        // Sends the back key through exitPage and consumes it, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage(kicked);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Waits 500 ms before asking the input method to show the keyboard for the given field.
     */
    private void showSoftInputDelayed(final View view) {
        keyboardHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 500);
    }

    /**
     * A disabled button is half transparent (0.5) and ignores clicks. An enabled one is fully
     * opaque.
     */
    private void enableLoginButton(RoundedTextView view, boolean enable) {
        view.setAlpha(enable ? 1.0f : 0.5f);
        view.setEnabled(enable);
    }
}
