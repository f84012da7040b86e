/*
 * Text field for a four-character SMS payment code. It sends a code as soon as it is built,
 * verifies the code once four characters are typed, and reports to a registered callback. Sending
 * and checking both go through SmsVerifyManager with the customer phone number from PaySDKInit. A
 * successful send starts the countdown view; a rejected code shows an error tip and recolors the
 * underline. The callback can only be set after construction, so the first send happens before any
 * listener exists.
 */
package com.melrevan.buy.common.ui.payment.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.pay.center.PaySDKInit;
import com.melrevan.android.pay.center.constants.PayTypeConstants;
import com.melrevan.android.pay.center.manager.SmsVerifyManager;
import com.melrevan.android.tools.utils.ListenerUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.PcLayoutInputSmsCodeBinding;

import java.util.Map;

@Deprecated
public class InputSmsCodeLayout extends LinearLayout {

    private PcLayoutInputSmsCodeBinding binding;

    private InputSmsCodeLayout.OnVerifyMsgResultCallBack verifyCallBack;

    public InputSmsCodeLayout(Context context) {
        this(context, null);
    }

    public InputSmsCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pc_layout_input_sms_code, this, true);
        // Passes this instance to the layout as its variable; the public methods taking a View
        // have the shape of handlers the layout calls.
        binding.setInputSmsCodeLayout(this);

        binding.etSmsCode.addTextChangedListener(new ListenerUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each edit hides any error tip left from a failed check; the code is then read
                // from the whole field rather than from the changed range.
                binding.tvErrorTips.setVisibility(INVISIBLE);
                String code = binding.etSmsCode.getText().toString();
                // Verification fires whenever the text becomes exactly four characters, e.g. on
                // typing the fourth digit; any other length triggers nothing here.
                if (code.length() == 4) {
                    verifySmsCode(code);
                }
                if (!TextUtils.isEmpty(code) && binding.ivClearInput.getVisibility() != VISIBLE)
                    binding.ivClearInput.setVisibility(VISIBLE);
                else if (TextUtils.isEmpty(code) && binding.ivClearInput.getVisibility() != INVISIBLE)
                    binding.ivClearInput.setVisibility(INVISIBLE);
                // The underline uses one color while empty and another once anything is typed; a
                // failed verify overrides it with the error color until the next edit.
                int keyColor = AppContextHolder.INSTANCE.getColor(TextUtils.isEmpty(code) ? R.color.color_cccccc : R.color.color_00A644);
                binding.viewInputLine.setBackgroundColor(keyColor);
                if (verifyCallBack != null)
                    verifyCallBack.onTextChange(code);
            }
        });
        // Sends a code on creation unless the countdown is already running.
        if (!binding.countDownView.isRunning()) {
            sendSmsCode();
        }
    }

    public void setOnVerifyMsgResultCallBack(OnVerifyMsgResultCallBack callBack) {
        this.verifyCallBack = callBack;
    }

    public void checkInputMsgCode() {
        String code = binding.etSmsCode.getText().toString();
        if (code.length() != 4) {
            return;
        }
        verifySmsCode(code);
    }

    private void verifySmsCode(String code) {
        SmsVerifyManager.getInstance().verifyMsg(getContext(), PayTypeConstants.SMS_TYPE_PAY,
                PaySDKInit.getPaySDKDataProvider().getCustomerPhoneNumber(), code, new HttpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // A code counts as accepted only when a callback is registered and the
                        // server answers true; any other answer shows the error tip and the error
                        // underline color.
                        if (verifyCallBack != null && success) {
                            verifyCallBack.onResult(code);
                        } else {
                            binding.tvErrorTips.setVisibility(VISIBLE);
                            int keyColor = AppContextHolder.INSTANCE.getColor(R.color.color_f64742);
                            binding.viewInputLine.setBackgroundColor(keyColor);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, HttpError error) {
                        // A request failure only logs and toasts; the error tip and underline stay
                        // as they were.
                        FLogger.I.debug("InputSmsCodeLayout", error.getErrorMessage());
                        AppToast.I.shortToast(error.getErrorMessage());
                    }
                });
    }

    public void doSendMsgCode(View view) {
        sendSmsCode();
    }

    private void sendSmsCode() {
        SmsVerifyManager.getInstance().sendSmsMsg(getContext(), PayTypeConstants.SMS_TYPE_PAY,
                PaySDKInit.getPaySDKDataProvider().getCustomerPhoneNumber(), new HttpCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> strMap) {
                        binding.countDownView.startTick();
                    }

                    @Override
                    public void onFail(int errorCode, HttpError error) {
                        // Only this one error code is logged and shown; every other send failure
                        // is silent, and the countdown does not start.
                        if (error.errorCode == 70103) {
                            FLogger.I.debug("InputSmsCodeLayout", error.getErrorMessage());
                            AppToast.I.shortToast(error.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Clearing the text also runs the watcher, which hides the icon again, resets the underline
     * and passes an empty code to the callback.
     */
    public void doClearInput(View view) {
        binding.ivClearInput.setVisibility(INVISIBLE);
        binding.etSmsCode.setText("");
    }

    /**
     * onResult receives the code after it passes verification; onTextChange receives the full
     * field text on every edit.
     */
    public interface OnVerifyMsgResultCallBack {
        //验证码
        void onResult(String code);
        void onTextChange(String code);
    }

}
