/*
 * Collects a voice verification code for a first return in a dialog fragment whose views are bound
 * with ButterKnife. onCreateView binds the views, sets up a keyed TimeCounter, shows the stored
 * user phone number and puts the confirm button in its grey style; typing in the code field
 * switches that style. Requesting a code sends a request and, only on success, starts a countdown
 * that relabels the get-code button on each tick. Confirming checks the phone and code, then hands
 * the code to the OnThreeNullClickListener, which can reply through setDialogRemind; the counter
 * is stopped on cancel and on destroy.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.common.utils.TimeCounter;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.ui.view.listener.TextChangeListener;

public class FirstReturnVerificationDialog extends BaseDialogFragment {

    @BindView(R.id.tv_three_null_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_three_null_dialog_remind)
    TextView tvRemind;
    @BindView(R.id.et_login_input_phone_number)
    TextView etPhoneNumber;
    @BindView(R.id.et_login_input_verify_code)
    EditText etCode;
    @BindView(R.id.tv_login_get_verify_code)
    TextView mMsgCode;
    @BindView(R.id.rtv_login_register_login)
    RoundedTextView rtvSureBtn;
    @BindView(R.id.tv_three_null_cancel_btn)
    TextView tvCancelBtn;
    @BindView(R.id.tv_three_null_error_remind)
    TextView tvErrorRemind;
    Unbinder unbinder;
    private TimeCounter timeCounter;
    /**
     * Length of the countdown in seconds; startTimeTick also shows this number before the first
     * tick arrives.
     */
    private final int countdownSeconds = 60;
    private OnThreeNullClickListener clickListener;

    @Override
    public String getTitle() {
        return null;
    }

    public static FirstReturnVerificationDialog newInstance() {
        FirstReturnVerificationDialog fragment = new FirstReturnVerificationDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_first_return_verification, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        init();
        // The number shown comes from UserConfig, and sendMessage reads UserConfig directly as
        // well, so the text in this view does not decide where the code is sent.
        etPhoneNumber.setText(UserConfig.getInstance().getPhoneNumber());
        updateSureButton(false);
        etCode.addTextChangedListener(inputWatcher);
        return view;
    }

    private void init() {
        initDialogStyle();
        // The counter is looked up by a fixed key rather than created for each dialog; setup
        // attaches this dialog's listener and duration, and a counter that already reports running
        // gets startTick called on it here.
        timeCounter = TimeCounter.getTimeCounter("three_null_first_verification");
        timeCounter.setup(countdownSeconds, timeCountListener);
        if (timeCounter.isRunning())
            timeCounter.startTick();
    }

    @OnClick({R.id.rtv_login_register_login, R.id.tv_three_null_cancel_btn, R.id.tv_login_get_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_get_verify_code:
                AnalyticsTracker.getInstance().trackAppClick("2316_三无退货&231601002_获取语音验证码");
                AccountModel2 accountModel2 = new AccountModel2(getContext());
                // The countdown starts only when the request succeeds. On failure or network error
                // the button stays enabled, so the user can ask again. onGetCode below fires
                // only when the request succeeds; on failure a message is shown instead.
                accountModel2.sendMessage("10", UserConfig.getInstance().getPhoneNumber(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        startTimeTick();
                        if (clickListener != null) {
                            clickListener.onGetCode();
                        }
                    }

                    @Override
                    public void onFail(int reqType, HttpError error) {
                        ToastUtils.showToast("获取语音验证码失败，请稍后重试");
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }
                });
                break;
            case R.id.rtv_login_register_login:
                // Checks only the length of the trimmed phone text: exactly 11 characters pass and
                // 10 fail, and there is no check that they are digits.
                String phone = etPhoneNumber.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)
                        || phone.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // The code must be non-empty here, because updateSureButton only recolours the
                // button and never disables it.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入语音验证码");
                    return;
                }
                // The dialog stays open after handing over the code; the listener decides whether
                // to dismiss it or show an error through setDialogRemind.
                if (clickListener != null) {
                    clickListener.onThreeNullClick(code);
                }
                break;
            case R.id.tv_three_null_cancel_btn:
                dismissAndCloseThread();
                break;
        }
    }

    /**
     * Needs the bound views, so it must be called after onCreateView has run; once shown, the
     * error line stays visible.
     */
    public void setDialogRemind(String remindText) {
        tvErrorRemind.setVisibility(View.VISIBLE);
        tvErrorRemind.setText(remindText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counter is null when no view was ever created, since init is what assigns it.
        if (timeCounter != null) {
            timeCounter.quit();
            timeCounter.removeListenerWhenIsNotGettingCode();
        }
    }

    private void startTimeTick() {
        // Skips a counter that is already running, so a second successful request does not restart
        // the count; the button is disabled and shows 60 seconds right away, before the first
        // tick.
        if (!timeCounter.isRunning()) {
            mMsgCode.setEnabled(false);
            mMsgCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            mMsgCode.setText(String.format("（%d秒）", countdownSeconds));
            etCode.requestFocus();
            timeCounter.startTick();
        }
    }

    private TimeCounter.TimeCountListener timeCountListener = new TimeCounter.TimeCountListener() {
        @Override
        public void onTicked(int tick) {
            // A tick of 0 ends the countdown and re-enables the button with its voice-code label;
            // any other value shows the seconds left, so a tick of 42 gives （42秒）.
            if (tick == 0) {
                mMsgCode.setEnabled(true);
                mMsgCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_base_green));
                mMsgCode.setText(R.string.btn_get_voice_code);
            } else {
                mMsgCode.setEnabled(false);
                mMsgCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                mMsgCode.setText(String.format("（%d秒）", tick));
            }
        }
    };

    /**
     * Used by the cancel button and open to other callers; it dismisses first, then stops the
     * counter the same way onDestroy does.
     */
    public void dismissAndCloseThread() {
        dismiss();
        if (timeCounter != null) {
            timeCounter.quit();
            timeCounter.removeListenerWhenIsNotGettingCode();
        }
    }

    public void setOnThreeNullClickListener(OnThreeNullClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnThreeNullClickListener {
        void onThreeNullClick(String code);

        void onGetCode();
    }

    private TextChangeListener inputWatcher = new TextChangeListener() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Null or empty text, as judged by TextUtils.isEmpty, ends in the grey style; any
            // character switches the button to green.
            if (editable == null) {
                updateSureButton(false);
            }
            if (!TextUtils.isEmpty(editable)) {
                updateSureButton(true);
            } else {
                updateSureButton(false);
            }
        }
    };

    /**
     * Changes only colours: true gives a green background with white text, false a grey background
     * with dark grey text, and click handling stays the same.
     */
    private void updateSureButton(boolean enable) {
        if (enable) {
            rtvSureBtn.setRoundedBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_base_green));
            rtvSureBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        } else {
            rtvSureBtn.setRoundedBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_cfcfcf));
            rtvSureBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }
    }
}
