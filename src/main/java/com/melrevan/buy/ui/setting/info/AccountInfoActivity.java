/*
 * Shows the current user's phone number and registration time, filled in by a customer-info sync
 * that starts from intent parsing and writes to the two text views when it succeeds. The layout is
 * bound to this activity so that its click handler can open the personal-info editor.
 */
package com.melrevan.buy.ui.setting.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityAccountInfoBinding;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.portal.user.UserAccount;
import com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity;
import com.melrevan.buy.utils.PhoneUtils;

/**
 * 账号资料
 *
 */
public class AccountInfoActivity extends BaseDataBindingActivity<ActivityAccountInfoBinding> {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("账号资料");
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        // The sync answers asynchronously and its success path writes to binding, so binding must
        // exist by the time the response arrives.
        this.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.setAccountInfoActivity(this);
    }

    private void loadData() {
        // The failure and network-error callbacks are empty, so in either case the two text views
        // are left untouched.
        UserAccount.getInstance().syncCustomerInfo(this, new HttpCallback<User>() {

            @Override
            public void onSuccess(User user) {
                setUser(user);
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
            }

            @Override
            public void onNetworkError() {
            }
        });
    }

    private void setUser(User user) {
        // The phone number goes through PhoneUtils before display, while the registration time is
        // shown exactly as the server string.
        binding.tvPhoneNumber.setText(PhoneUtils.getFixedPhoneNumberInCenter(user.phoneNumber));
        binding.tvRegisterTime.setText(user.registerTime);
    }

    /**
     * This handler ignores which view was clicked and always opens the personal-info editor.
     */
    public void onClick(View view) {
        PersonalInfoActivity.actionStartWithExtra(this);
    }

}
