/*
 * Four-digit SMS code entry for 果币 payment. A text watcher hides the error tip, toggles the clear
 * button, recolors the underline and verifies automatically once four characters are entered.
 * Setting the result callback sends the first code unless a countdown is already running, and a
 * successful send starts the countdown. A successful verification reports the code through
 * OnVerifyMsgResultCallBack. Sending and verifying both go through SmsVerifyManager with the
 * customer phone number from the SDK data provider.
 */
package com.melrevan.android.pay.center.popup.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.pay.center.PaySDKInit;
import com.melrevan.android.pay.center.R;
import com.melrevan.android.pay.center.constants.PayTypeConstants;
import com.melrevan.android.pay.center.databinding.PcLayoutInputSmsCode1Binding;
import com.melrevan.android.pay.center.manager.SmsVerifyManager;
import com.melrevan.android.tools.utils.ListenerUtils;

import java.util.Map;

/**
 * <p>专门输入短信的布局<p>
 *
 */
public class InputSmsCodeLayout1 extends LinearLayout {

    private PcLayoutInputSmsCode1Binding binding;
    private OnVerifyMsgResultCallBack callBack;
    private boolean firstSend = true;

    public InputSmsCodeLayout1(Context context) {
        this(context, null);
    }

    public InputSmsCodeLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pc_layout_input_sms_code1, this, true);
        // Gives the layout's binding expressions access to this view's public methods.
        binding.setInputSmsCodeLayout(this);
        binding.codeEditText.addTextChangedListener(new ListenerUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each edit clears the previous error tip before the new text is judged.
                binding.tvErrorTips.setVisibility(INVISIBLE);
                String text = binding.codeEditText.getText().toString();
                // Verification fires whenever an edit leaves exactly four characters, so each such
                // edit sends a new request.
                if (text.length() == 4)
                    verifyCode(text);

                // Visibility is only changed when the clear button is not already in the wanted
                // state.
                if (!TextUtils.isEmpty(text) && binding.clearButton.getVisibility() != VISIBLE) {
                    binding.clearButton.setVisibility(VISIBLE);
                } else if (TextUtils.isEmpty(text) && binding.clearButton.getVisibility() != INVISIBLE) {
                    binding.clearButton.setVisibility(INVISIBLE);
                }

                // Underline is grey when empty and green otherwise; a rejected code later turns it
                // red.
                int color = AppContextHolder.INSTANCE.getColor(TextUtils.isEmpty(text) ? R.color.color_cccccc : R.color.color_00A644);
                binding.underlineView.setBackgroundColor(color);
            }
        });
    }

    public EditText getInputTextView() {
        return binding.codeEditText;
    }

    public void setOnVerifyMsgResultCallBack(OnVerifyMsgResultCallBack callBack) {
        // firstSend limits the automatic send to the first registration, and a running countdown
        // also skips it, so an earlier send is not repeated.
        if (!binding.countDownTextView.isRunning() && firstSend) {
            sendSmsCode();
            firstSend = false;
        }
        // Stored after the send request; verification replies arriving later read this field.
        this.callBack = callBack;
    }

    public void checkInputMsgCode() {
        String text = binding.codeEditText.getText().toString();
        // Input of any other length is ignored without showing an error.
        if (text.length() != 4)
            return;
        verifyCode(text);
    }

    private void verifyCode(final String code) {
        SmsVerifyManager.getInstance().verifyMsg(getContext(),
                PayTypeConstants.GUO_BI,
                PaySDKInit.getPaySDKDataProvider().getCustomerPhoneNumber(),
                code,
                new HttpCallback<Boolean>() {
                    @Override
                    public void onFail(int code, HttpError error) {
                        // Request failures only log and toast the message; the error tip and
                        // underline stay unchanged.
                        FLogger.I.debug("InputSmsCodeLayout", error.getErrorMessage());
                        AppToast.I.shortToast(error.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // True result with no callback set falls through and shows the error tip,
                        // the same as a false result.
                        if (callBack != null && result) {
                            callBack.onResult(code);
                        } else {
                            binding.tvErrorTips.setVisibility(VISIBLE);
                            binding.underlineView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_f64742));
                        }
                    }
                });

    }


    /**
     * Click handler that requests a new code directly, skipping the firstSend and countdown
     * checks.
     */
    public void doSendMsgCode(View view) {
        sendSmsCode();
    }

    private void sendSmsCode() {
        SmsVerifyManager.getInstance()
                .sendSmsMsg(getContext(),
                        PayTypeConstants.GUO_BI,
                        PaySDKInit.getPaySDKDataProvider().getCustomerPhoneNumber(),
                        new HttpCallback<Map<String, String>>() {
                            @Override
                            public void onFail(int code, HttpError error) {
                                // Only failures with error code 70103 are logged and shown; other
                                // send failures produce no message.
                                if (error.errorCode == 70103) {
                                    FLogger.I.debug("InputSmsCodeLayout", error.getErrorMessage());
                                    AppToast.I.shortToast(error.getErrorMessage());
                                }
                            }

                            @Override
                            public void onSuccess(Map<String, String> stringStringMap) {
                                // Countdown starts only after the send succeeds; a failed send
                                // leaves it idle.
                                binding.countDownTextView.startTick();
                            }
                        });
    }

    public void doClearInput(View view) {
        // Hides the button at once; clearing the text also runs the watcher, which resets the
        // underline to grey.
        binding.clearButton.setVisibility(INVISIBLE);
        binding.codeEditText.setText("");
    }



    /**
     * Receives the code only after the server has returned true for it.
     */
    public interface OnVerifyMsgResultCallBack {
        void onResult(String smsCode);
    }

}
