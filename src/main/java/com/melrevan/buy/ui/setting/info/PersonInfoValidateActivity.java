/*
 * Checks a verification code for the current user's phone number, then calls sendUserInfoEmail
 * with the address given at start and opens the success screen. On open it shows the masked number
 * and starts or resumes a 60-second countdown. The countdown text, once enabled again, requests a
 * new code. Clicks go through onClick, which wraps them in a closure for ClickTrackingAspect; that
 * closure calls dispatchClick. The TimeCounter from initData is shared by the tick listener,
 * startTimeTick, sendCaptcha, verifyCode and onDestroy, and it is read through the binding's
 * views.
 */
package com.melrevan.buy.ui.setting.info;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.basic.common.utils.TimeCounter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.databinding.ActivityPersonInfoValidateBinding;
import com.melrevan.buy.model.entity.VerifymsgEntity;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.portal.user.User;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : 验证码页面
 */

public class PersonInfoValidateActivity extends BaseDataBindingActivity<ActivityPersonInfoValidateBinding> {
    /**
     * Static description of onClick's execution, built once in the static initializer; each click
     * pairs it with this activity and the view to form a fresh join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Cached ClickTrack annotation of onClick; it stays null until the first click reads it by
     * reflection, and later clicks reuse it.
     */
    private static Annotation clickAnnotation;
    private AccountModel2 accountModel;
    /**
     * Obtained in initData, so it is null until then, which onDestroy checks.
     */
    private TimeCounter countDown;
    /**
     * Length of one countdown, and also the first number startTimeTick shows before any tick
     * arrives.
     */
    private final int countDownSeconds = 60;

    /**
     * Gets each tick with the seconds left. At 0 the text is enabled and asks to get the code
     * again; otherwise it stays disabled, e.g. 42 formats late_get_code_again with 42.
     */
    final private TimeCounter.TimeCountListener countListener = new TimeCounter.TimeCountListener() {
        @Override
        public void onTicked(int time) {
            if (time == 0) {
                setEndTextEnable(true);
                binding.tvCountDown.setText(R.string.get_code_again);
            } else {
                setEndTextEnable(false);
                binding.tvCountDown
                        .setText(String.format(getString(R.string.late_get_code_again), time));
            }
        }
    };

    static {
        // Must run before any onClick, since onClick builds its join point from clickJoinPoint.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonInfoValidateActivity.java", PersonInfoValidateActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity",
                        "android.view.View", "view", "", "void"), 178);
    }

    /**
     * The address is read back in sendEmail under the same "email" key.
     */
    public static void actionStart(Context context, String email) {
        Intent intent = new Intent(context, PersonInfoValidateActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info_validate;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft(getString(R.string.user_info_validate_page));
    }

    @Override
    public void initView() {
        super.initView();
        // The binding gets this activity before initData and the listeners write into its views.
        binding.setPersonInfoValidateActivity(this);
        initData();
        bindInputListeners();
    }

    private void initData() {
        accountModel = new AccountModel2(this);
        // The isRunning check below depends on this lookup possibly returning a counter that is
        // already ticking.
        countDown = TimeCounter.getTimeCounter("download_info");
        binding.tvSendTips.setText(String.format(getString(R.string.validateCode_already_send), getMaskedPhone()));

        // The listener is attached before either branch starts ticking, so the first tick already
        // updates this screen's text.
        countDown.setup(countDownSeconds, countListener);
        //计时仍在进行时继续更新TextView即可，否则开始新的计时
        if (countDown.isRunning()) {
            countDown.startTick();
        } else {
            // No code request is made on open; a new code is requested only by clicking the
            // countdown text.
            startTimeTick();
        }
    }

    /**
     * Numbers of 11 or more characters have their first run of 11 digits masked, e.g. 12345678901
     * becomes 123******01; shorter ones are returned unchanged.
     */
    private String getMaskedPhone() {
        String phone = UserConfig.getInstance().getCombineUserInfoSafety().phoneNumber;
        //长度不足11位则不脱敏。
        return phone.length() >= 11 ? phone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2") : phone;
    }

    private void sendCaptcha() {
        User user = UserConfig.getInstance().getCombineUserInfoSafety();
        // The first argument is passed as given and is the same one verifyCode uses.
        accountModel.getEmsCode("13", user.phoneNumber, "", "", false, new HttpCallback<LoginCaptchaMsgEntity>() {
            @Override
            public void onSuccess(LoginCaptchaMsgEntity msgEntity) {
                //开始验证码计时
                startTimeTick();
            }

            // A toast appears only when the error has a non-zero code and a non-empty message; in
            // every failure case the countdown is not restarted.
            @Override
            public void onFail(int errorType, HttpError error) {
                //发送错误
                if (error.errorCode != 0 && !TextUtils.isEmpty(error.getErrorMessage())) {
                    ToastUtils.showToast(error.getErrorMessage());
                }
            }
        });
    }

    private void bindInputListeners() {
        binding.etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button unlocks at four characters of any kind: "123" keeps it
                // disabled and "1234" enables it.
                int length = s.toString().length();
                boolean clickable = length >= 4;
                binding.btnConfirm.setEnabled(clickable);
                if (binding.tvErrorTips.getVisibility() != View.INVISIBLE) {//输入变化时隐藏错误提示信息
                    binding.tvErrorTips.setVisibility(View.INVISIBLE);
                }
                binding.inputContentClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
                // Each edit resets the underline to green, undoing the red set by showError.
                binding.inputLine.setBackgroundColor(getResources().getColor(R.color.color_base_green));
            }
        });

        binding.etInputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Green while focused, grey otherwise; a focus change also replaces a red error
                // underline.
                binding.inputLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_base_green : R.color.color_dcdcdc));

            }
        });
    }

    /**
     * Does nothing while a countdown runs, so a successful resend cannot restart an active one.
     * Otherwise it disables the text and shows the full 60 seconds at once, before the first tick.
     */
    private void startTimeTick() {
        if (!countDown.isRunning()) {
            setEndTextEnable(false);
            binding.tvCountDown.setText(String.format(getString(R.string.late_get_code_again), countDownSeconds));
            countDown.startTick();
        }
    }

    /**
     * The enabled state and the colour change together, so the text is green only when a click on
     * it can request a new code.
     */
    private void setEndTextEnable(boolean enable) {
        binding.tvCountDown.setEnabled(enable);
        binding.tvCountDown.setTextColor(getResources().getColor(enable ? R.color.color_base_green : R.color.base_gray));
    }

    /**
     * Static so the closure can call it with the activity it captured. Confirm verifies the
     * current input, the countdown text requests a new code, and the clear icon empties the input,
     * which then hides the icon through the text watcher. Any other id is logged.
     */
    static final void dispatchClick(PersonInfoValidateActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if(id == R.id.btn_confirm){
            activity.verifyCode(activity.binding.etInputCode.getText().toString());
        }else if(id == R.id.tv_count_down){
            activity.sendCaptcha();
        }else if (id == R.id.input_content_clear) {
            activity.binding.etInputCode.setText("");
        }else {
            Logger2.unknownSwitchCase(TAG, id);
        }
    }

    // 点击经由切面处理后再分发到 dispatchClick
    @ClickTrack
    public void onClick(View view) {
        // The real handling reaches dispatchClick only when the aspect proceeds with the closure
        // built here.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PersonInfoValidateActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            // Only the first click pays for the reflective lookup; the result is stored in the
            // static field.
            if (annotation == null) {
                annotation = PersonInfoValidateActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(ClickTrack.class);
                clickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Uses the same phone number and first argument as sendCaptcha. A confirmed match removes the
     * countdown ticking and starts the email step; a rejected one shows the error tip.
     */
    private void verifyCode(String verifyCode) {
        User user = UserConfig.getInstance().getCombineUserInfoSafety();
        accountModel.verifyMsg("13",  user.phoneNumber, verifyCode, new HttpCallback<VerifymsgEntity>() {
            @Override
            public void onSuccess(VerifymsgEntity verifymsgEntity) {
                if (verifymsgEntity.verifySuccess()){
                    binding.tvCountDown.removeTimeTick();
                    sendEmail();
                }else {
                    showError(getString(R.string.validateCode_error_input_again));
                }
            }

            // A network error leaves the screen unchanged.
            @Override
            public void onNetworkError() {

            }

            // Only error code 70104 shows the server message under the input; other failures leave
            // the screen as it is.
            @Override
            public void onFail(int errorType, HttpError error) {
                if (error.errorCode == 70104){
                    showError(error.getErrorMessage());
                }
            }
        });
    }

    /**
     * The tip and the red underline stay until the next edit hides the tip and turns the line
     * green.
     */
    private void showError(String content) {
        binding.tvErrorTips.setText(content);
        binding.tvErrorTips.setVisibility(View.VISIBLE);
        binding.inputLine.setBackgroundColor(getResources().getColor(R.color.color_f64742));
    }

    private void sendEmail(){
        // Set by actionStart; getStringExtra yields null if the screen was started without it.
        String email = getIntent().getStringExtra("email");
        // On success the download-success page opens. A failure shows the returned message.
        accountModel.sendUserInfoEmail(email, new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                PersonInfoDownloadSuccessActivity.actionStart(PersonInfoValidateActivity.this);
            }

            @Override
            public void onFail(int errorType, HttpError error) {
                if (!TextUtils.isEmpty(error.getErrorMessage())) {
                    ToastUtils.showToast(error.getErrorMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initData never ran.
        if(countDown!=null){
            countDown.quit();
            countDown.removeListenerWhenIsNotGettingCode();
        }
    }

    /**
     * Throws the given throwable unchanged. The generic T lets checked types pass without a throws
     * clause, and the RuntimeException return type only lets callers write throw rethrow(t); it
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
