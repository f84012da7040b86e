/*
 * Handles the SMS-code step of account cancellation. initView shows a tip built from the user's
 * phone number and creates captchaModel, which onBtnClick later uses for both requests. Clicking
 * the count-down view requests a code and starts the countdown only when the server reports
 * success. Clicking next sends the typed code for verification; on success it stops the countdown,
 * opens CancellationReasonActivity and finishes. Error messages are shown in tvErrorTips only for
 * one error code per request.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.model.entity.VerifymsgEntity;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.utils.PhoneUtils;

public class CancellationMsgActivity extends BaseCoreActivity {
    private AccountModel2 captchaModel;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_cancel_tips)
    TextView tvCancelTips;
    @BindView(R.id.tv_count_down)
    CountDownTextView tvCountDown;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;
    @BindView(R.id.tv_next_page)
    RTextView tvNextPage;

    /**
     * Starts the activity with no extras, so initParams has nothing to read.
     */
    public static void actionStart(BaseCoreActivity context) {
        Intent intent = new Intent(context, CancellationMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent args) {
        super.initParams(args);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_cancellation_msg;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("注销账号");
        this.captchaModel = new AccountModel2(this);
        User user = UserConfig.getInstance().getCombineUserInfoSafety();
        // The resource string is a format pattern, and the phone number is filled in as returned
        // by PhoneUtils.getFixedPhoneNumberInCenter.
        this.tvCancelTips.setText(String.format(getResources().getString(R.string.cancel_msg_code_tips), PhoneUtils.getFixedPhoneNumberInCenter(user.phoneNumber)));
    }

    @Override
    public void loadData() {
    }

    /**
     * Called by the binding's TextWatcher after each edit; it rereads the field instead of using
     * s. For example, "  123 " trims to length 3 and keeps next disabled, while "1234" enables it.
     */
    public void onCodeContentTextChanged(CharSequence s, int start, int before, int count) {
        String code = this.etInputCode.getText().toString().trim();
        this.tvNextPage.setEnabled(!TextUtils.isEmpty(code) && code.length() >= 4);
    }

    @butterknife.OnClick({2131298920, 2131299208})
    public void onBtnClick(View v) {
        int id = v.getId();
        // The user is fetched again on each click, so both requests use the current phone number.
        User user = UserConfig.getInstance().getCombineUserInfoSafety();
        switch (id) {
            case R.id.tv_count_down /* 2131298920 */:
                AnalyticsTracker.getInstance().trackAppClick("2417_注销&241702001_获取验证码");
                showLoadingDialog();
                // The loading dialog is dismissed on success, failure and network error alike, so
                // it never stays up after a request ends.
                this.captchaModel.getEmsCode("12", user.phoneNumber, "", "", false, new HttpCallback<LoginCaptchaMsgEntity>() {
                    @Override
                    public void onSuccess(LoginCaptchaMsgEntity data) {
                        // The countdown starts only after the server accepts the request, not when
                        // the view is clicked.
                        CancellationMsgActivity.this.tvCountDown.startTimeTick();
                        CancellationMsgActivity.this.dismissLoadingDialogMaybeDelayed();
                    }

                    @Override
                    public void onFail(int httpCode, HttpError error) {
                        CancellationMsgActivity.this.dismissLoadingDialogMaybeDelayed();
                        // Only this error code shows the server message; other failures just close
                        // the loading dialog and leave the tip unchanged.
                        if (error.errorCode == 70103) {
                            CancellationMsgActivity.this.tvErrorTips.setText(error.getErrorMessage());
                            CancellationMsgActivity.this.tvErrorTips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        CancellationMsgActivity.this.dismissLoadingDialogMaybeDelayed();
                    }
                });
                return;
            case R.id.tv_next_page /* 2131299208 */:
                AnalyticsTracker.getInstance().trackAppClick("2417_注销&241702002_验证");
                // Trimmed the same way as in onCodeContentTextChanged, so the code sent matches
                // the one that enabled the button.
                String code = this.etInputCode.getText().toString().trim();
                this.captchaModel.verifyMsg("12", user.phoneNumber, code, new HttpCallback<VerifymsgEntity>() {
                    @Override
                    public void onSuccess(VerifymsgEntity data) {
                        // When the response reports a failed verification, the page stays open and
                        // shows nothing.
                        if (data.verifySuccess()) {
                            // The countdown is stopped before finishing so its tick does not
                            // outlive the page.
                            CancellationMsgActivity.this.tvCountDown.removeTimeTick();
                            CancellationReasonActivity.actionStart(CancellationMsgActivity.this.getTheActivity());
                            CancellationMsgActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFail(int httpCode, HttpError error) {
                        // Only this error code makes the error tip visible with the server
                        // message.
                        if (error.errorCode == 70104) {
                            CancellationMsgActivity.this.tvErrorTips.setText(error.getErrorMessage());
                            CancellationMsgActivity.this.tvErrorTips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                    }
                });
                return;
            default:
                return;
        }
    }
}
