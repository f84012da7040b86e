/*
 * Lets the user request a download of their personal information to an email address. Every edit
 * to the email field re-runs validation, which enables the send button and toggles both an
 * input-error hint and a clear icon. The send handler requests a code for the phone number stored
 * in UserConfig and, on success, opens PersonInfoValidateActivity with the typed address. emsModel
 * is created in initView, so getEMS depends on initView having run.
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
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.databinding.ActivityPersonInfoDownloadBinding;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.User;

import java.util.regex.Pattern;

/**
 * 个人信息管理 EMS 下载
 *
 */
public class PersonInfoDownloadActivity extends BaseDataBindingActivity<ActivityPersonInfoDownloadBinding> {

    private AccountModel2 emsModel;

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, PersonInfoDownloadActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info_download;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft(getString(R.string.user_info_download_page));
    }

    @TrackAppViewScreen(@ScreenElement(screenCode = "2422", screenName = "个人信息下载页"))
    @Override
    public void initView() {
        super.initView();
        binding.setPersonInfoDownloadActivity(this);
        emsModel = new AccountModel2(this);
        initInputWatcher();
    }

    private void initInputWatcher() {
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                System.currentTimeMillis();
                boolean emailValid = isEmailValid(editable.toString());
                binding.btnGetEms.setEnabled(emailValid);
                // The error hint follows the username pattern and is hidden for empty text, so
                // "ab" shows no error, while "a b" shows one.
                binding.tvInputError.setVisibility((isUsernameValid(editable.toString()) || editable.toString().isEmpty()) ? View.GONE : View.VISIBLE);
                binding.ivContentClear.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Whole-string match of one or more digits, ASCII letters, underscores, @ signs or dots.
     */
    private final Pattern usernamePattern = Pattern.compile("^[0-9a-zA-Z_@.]{1,}$");
    private final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    private boolean isEmailValid(String email) {
        return emailPattern.matcher(email).matches();
    }

    private boolean isUsernameValid(String username) {
        return usernamePattern.matcher(username).matches();
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_content_clear) {
            // Clearing the text fires afterTextChanged with an empty string, which disables the
            // button and hides both the hint and the clear icon.
            binding.etEmail.setText("");
        } else {
            Logger2.unknownSwitchCase(TAG, viewId);
        }
    }

    @AppClickEvent(eventCode = "242200001", eventName = "下载到邮箱", screenCode = "2422", screenName = "个人信息下载页")
    public void getEMS(View view) {
        User combineUserInfoSafety = UserConfig.getInstance().getCombineUserInfoSafety();
        // The code is requested for the stored phone number, and the typed email is only carried
        // forward to the validation page.
        emsModel.getEmsCode("13", combineUserInfoSafety.phoneNumber, "", "", false, new HttpCallback<LoginCaptchaMsgEntity>() {

            @Override
            public void onSuccess(LoginCaptchaMsgEntity loginCaptchaMsgEntity) {
                // The field is read when the response arrives, so any edits made during the
                // request are what gets passed on.
                String username = binding.etEmail.getText().toString();
                PersonInfoValidateActivity.actionStart(PersonInfoDownloadActivity.this, username);
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // A toast appears only for a nonzero error code with a non-empty message, and
                // every other failure is silent.
                if (error.errorCode != 0 && !TextUtils.isEmpty(error.getErrorMessage())) {
                    ToastUtils.showToast(error.getErrorMessage());
                }
            }
        });
    }
}
