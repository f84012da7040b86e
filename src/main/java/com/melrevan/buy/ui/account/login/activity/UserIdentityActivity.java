/*
 * Collects a real name and an ID card number, checks them as the user types, and submits them for
 * identity verification. When the screen opens it shows an identity-authorization popup that back
 * and outside taps cannot close; declining it closes this screen and opens QuickLoginActivity.
 * Each edit re-runs checkRules, which updates both error labels and returns whether the input is
 * acceptable. Tapping submit re-checks the input, then derives the age from the ID number. If the
 * user is under 14, a guardian-consent dialog must be accepted before LoginManager2 receives the
 * request.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.basic.ui.BaseDataBindingCoreActivity;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.mine.identity.IdentityAuthPopup;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.ListenerUtils;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.tools.utils.ValidationUtils;
import com.melrevan.android.utils.EmailUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActUserIdentityPageInfoBinding;
import com.melrevan.buy.ui.account.login.manager.LoginManager2;

import java.util.Date;

public class UserIdentityActivity extends BaseDataBindingCoreActivity<ActUserIdentityPageInfoBinding> {
    private String verificationWay;

    /**
     * The extra key must match the one read in initParams; the value travels unchanged to the
     * identity request.
     */
    public static void actionStart(FragmentActivity from, String verificationWay) {
        Intent intent = new Intent(from, UserIdentityActivity.class);
        intent.putExtra("VerificationWay", verificationWay);
        from.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_user_identity_page_info;
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            // If the intent is null, verificationWay stays null and is still forwarded on submit.
            verificationWay = intent.getStringExtra("VerificationWay");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Because the popup cannot be dismissed by back press or outside touch, the user has to
        // either accept it or take the disagree path.
        new XPopup.Builder(getTheActivity())
                .isDestroyOnDismiss(true).hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new IdentityAuthPopup(getTheActivity()) {
                    @Override
                    public void disAgreeAction(View view) {
                        super.disAgreeAction(view);
                        UserIdentityActivity.this.finish();
                        // The screen finishes before QuickLoginActivity is started, so back
                        // navigation does not return here.
                        QuickLoginActivity.actionStartRunnable(UserIdentityActivity.this.getTheActivity());
                    }
                })
                .show();
        getDataBinding().etUserName.setSimpleTextWatcher(new ListenerUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkRules();
            }
        });
        getDataBinding().etIdCard.setSimpleTextWatcher(new ListenerUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkRules();
            }
        });
        getDataBinding().btnSubmit.setOnClickListener(v -> reqUserIdentity(verificationWay));

        getDataBinding().btnBack.setOnClickListener(v -> finish());
        updateSubmitButton(true);
    }


    @Override
    public void loadData() {

    }

    /**
     * Both checks run before they are combined, rather than short-circuiting, so both error labels
     * refresh on every keystroke.
     */
    public boolean checkRules() {
        boolean idCard = checkUserNumber();
        boolean userName = checkUserName();
        boolean enable = userName && idCard;
        updateSubmitButton(enable);
        return enable;
    }

    public boolean checkUserNumber() {
        String idCard = getDataBinding().etIdCard.getText().toString();
        // Empty input hides the error but still returns false, so a cleared field shows no error
        // and still blocks submit.
        if (TextUtils.isEmpty(idCard)) {
            setNumberErrorVisible(false);
            return false;
        }
        // The first pattern accepts the 18-character form, ending in a digit or X/x; the second
        // accepts the 15-digit form. For example, "110105900101123" splits as 110105, 90, 01, 01
        // and 123 and matches the second pattern.
        if (ValidationUtils.checkedContent(idCard, "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$") || ValidationUtils.checkedContent(idCard, "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$")) {
            if (idCard.length() > 18) {
                setNumberErrorVisible(true);
                return false;
            }
            setNumberErrorVisible(false);
            return true;
        }
        setNumberErrorVisible(true);
        return false;
    }


    public boolean checkUserName() {
        // The name is trimmed here and again in submitIdentity, so the value that was checked is
        // the value that is sent.
        String userName = getDataBinding().etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            setNameErrorVisible(false);
            return false;
        }
        // The name passes if checkedContentChinese accepts it with either the bullet or the middle
        // dot as the extra character. A passing name is then limited to 10 characters.
        if (ValidationUtils.checkedContentChinese(userName, "•") || ValidationUtils.checkedContentChinese(userName, "·")) {
            if (userName.length() > 10) {
                setNameErrorVisible(true);
                return false;
            }
            setNameErrorVisible(false);
            return true;
        }
        setNameErrorVisible(true);
        return false;
    }

    private void updateSubmitButton(boolean enable) {
        getDataBinding().btnSubmit.setRoundedBackgroundColor(getAppColor(R.color.color_base_green));
        getDataBinding().btnSubmit.setTextColor(getAppColor(R.color.color_white));
    }

    @Override
    protected void onPreDestroy() {
        super.onPreDestroy();
        // Hides the soft keyboard so it does not stay open after the screen is torn down.
        KeyboardUtils2.hideSoftInput(getTheActivity());
    }

    public void reqUserIdentity(String verificationWay) {
        // Checks again on submit, because the click is not gated on the result of the last text
        // change.
        if (!checkRules()) {
            return;
        }
        checkAgeThenSubmit();
    }

    private void checkAgeThenSubmit() {
        String idCard = getDataBinding().etIdCard.getText().toString();
        String iDBirthday = EmailUtils.extractBirthdayOfIdCard(idCard);
        // Age is measured against the server time from SystemConfigManager rather than the device
        // clock.
        Date nowDate = new Date(SystemConfigManager.getCurrServerTime());
        Date birthDay = TimeFormatUtils.pareTimeDateStr(iDBirthday, "yyyy-MM-dd");
        // A birthday of 2015-06-01 checked against a server date of 2028-01-01 gives an age under
        // 14, so the consent dialog opens.
        if (DateUtils.isLessThanAge(nowDate, birthDay, 14)) {
            new AlertDialogManager().setTitleGravity(Gravity.LEFT).setTitleSize(16)
                    .setContentGravity(Gravity.LEFT).setContentSize(12).setHasClosedIcon(true)
                    .showAlert(getContext(),
                            "您是14周岁以下的用户，请务必征得您的监护人同意后，使用我们的产品、服务。",
                            "点击“同意”即代表已征得您的监护人同意，如监护人不同意，请点击“拒绝”。",
                            "同意", "拒绝").setRightClick(view -> {
                    }).setLeftClick(view -> {
                        // Only the left button leads to submission; the right-click handler does
                        // nothing, so the request is not sent.
                        submitIdentity();
                    });
        } else {
            submitIdentity();
        }
    }

    private void submitIdentity() {
        // 确认实名
        String name = getDataBinding().etUserName.getText().toString().trim();
        String number = getDataBinding().etIdCard.getText().toString();
        // The loading dialog is shown here and is not dismissed anywhere in this class.
        showLoadingDialog();
        LoginManager2.getInstance().reqUserIdentity(getTheActivity(), name, number, verificationWay);
    }


    private void setNameErrorVisible(boolean show) {
        getDataBinding().tvNameError.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void setNumberErrorVisible(boolean show) {
        getDataBinding().tvNumberError.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

}
