/*
 * Shows which parts of the signed-in user's profile can be reset, and sends the chosen ones to the
 * server. initView binds the page, wires the checkbox listeners and loads the user detail. When
 * the detail arrives, showUserInfo shows a row for each non-empty item and counts those rows in
 * availableItemCount to decide whether the empty page replaces them. Row taps and checkbox clicks
 * toggle four checkboxes, and for identified users the birthday and real-name boxes are kept in
 * step. Save asks for confirmation, then resetUserInfo posts the checked field names and, on
 * success, finishes with RESULT_OK.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ActivityUserInfoResetBinding;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.portal.user.UserNewInfo;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 重置个人信息
 */
public class PersonalInfoResetActivity extends BaseDataBindingActivity<ActivityUserInfoResetBinding> {

    /**
     * Number of rows made visible by showUserInfo; zero means the empty page is shown in their
     * place.
     */
    private int availableItemCount = 0;
    /**
     * Detail from loadData, kept so onCheckClick can tell whether the user is identified; it is
     * null until the request succeeds.
     */
    private UserNewInfo userInfo;
    /**
     * Shared by the birthday and real-name checkboxes so that a direct click on either goes
     * through onCheckClick.
     */
    private View.OnClickListener checkClickListener = v -> onCheckClick(v);

    public static void actionStartWithExtra(Context context) {
        Intent intent = new Intent(context, PersonalInfoResetActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context is cast, so it must be an Activity. The caller gets RESULT_OK from
     * backToLastPage after a successful reset.
     */
    public static void actionStartWithExtraFroResult(Context context) {
        Intent intent = new Intent(context, PersonalInfoResetActivity.class);
        ((Activity) context).startActivityForResult(intent, 48);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_reset;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The custom left button goes through onBackPressed, so it also hides the keyboard.
        initTopBarForCustomLeft("重置个人信息", () -> goBack());
    }

    private void goBack() {
        this.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setPersonalInfoResetActivity(this);
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initListener();
        loadData();
    }

    private void initListener() {
        binding.birthdayCheckBox.setOnClickListener(checkClickListener);
        binding.realNameCheckBox.setOnClickListener(checkClickListener);
    }

    /**
     * 加载用户详细信息
     */
    private void loadData() {
        AccountModel2 accountModel = new AccountModel2(this);
        // The response is stored even when it is null, but rows are filled only when it carries a
        // register channel; otherwise the rows keep their layout state.
        accountModel.getUserDetailInfo(new HttpCallback<UserNewInfo>() {
            @Override
            public void onSuccess(UserNewInfo data) {
                userInfo = data;
                if (data != null && data.getRegisterChannel() != null) {
                    showUserInfo(data);
                }
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
            }
        });
    }

    private void showUserInfo(UserNewInfo data) {
        if (data == null) {
            return;
        }
        Logger2.info("PersonalInfoResetActivity", "User info -->> " + data.toString());
        // Each visible row adds one to availableItemCount. For example, an icon and a birthday
        // with no nickname and no identification give 2, which hides the empty view.
        updateIconVisibility(data);
        // 昵称
        if (!TextUtils.isEmpty(data.getNickName())
                && !TextUtils.equals(data.getNickName(), PhoneUtils.getFixedPhoneNumberInCenter(data.getIdentity()))) {
            // The nickname row is shown only when the nickname is non-empty and differs from what
            // PhoneUtils.getFixedPhoneNumberInCenter returns for the identity.
            binding.nickNameRow.setVisibility(View.VISIBLE);
            availableItemCount++;
        } else {
            binding.nickNameRow.setVisibility(View.GONE);
        }
        // 是否已实名 - 实名展示
        if (data.isUserIdentified()) {
            binding.realNameRow.setVisibility(View.VISIBLE);
            availableItemCount++;
        } else {
            binding.realNameRow.setVisibility(View.GONE);
        }
        // 生日
        updateRowVisibility(data.getBirthday(), binding.birthdayRow);
        if (availableItemCount > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.showEmptyCommonPage(R.drawable.home_noorders_defaultpage, "您还没有可重置的个人信息");
        }
    }

    /**
     * Shows and counts the row when the text is non-empty, otherwise hides it; here it is used for
     * the birthday row.
     */
    private void updateRowVisibility(String birthday, RelativeLayout row) {
        if (!TextUtils.isEmpty(birthday)) {
            row.setVisibility(View.VISIBLE);
            availableItemCount++;
        } else {
            row.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same show-and-count rule as updateRowVisibility to the icon row.
     */
    private void updateIconVisibility(UserNewInfo data) {
        // 头像
        if (!TextUtils.isEmpty(data.getIcon())) {
            binding.iconRow.setVisibility(View.VISIBLE);
            availableItemCount++;
        } else {
            binding.iconRow.setVisibility(View.GONE);
        }
    }

    // 实名用户的生日与实名认证需联动勾选
    private void onCheckClick(View v) {
        // By the time this runs, the clicked box has already flipped, so flipping its partner
        // keeps the two equal. With both unchecked, tapping birthday checks it and this checks
        // real name. For users who are not identified, or before userInfo loads, the boxes stay
        // independent.
        if (userInfo != null && userInfo.isUserIdentified()) {
            if (v == binding.birthdayCheckBox) {
                binding.realNameCheckBox.setChecked(!binding.realNameCheckBox.isChecked());
            } else if (v == binding.realNameCheckBox) {
                binding.birthdayCheckBox.setChecked(!binding.birthdayCheckBox.isChecked());
            }
            // The reminder appears only when the pair has just become checked, not when it is
            // cleared.
            if (v instanceof CheckBox) {
                if (((CheckBox) v).isChecked()) {
                    ToastUtils.showToast("实名用户需生日、性别和实名认证同时重置哦~");
                }
            }
        }
    }

    public void dealOnClickEvent(View view) {
        // Row taps flip the row's checkbox by hand. The birthday and real-name cases then call
        // onCheckClick, as a direct checkbox click would, so the pair stays linked.
        switch (view.getId()) {
            case R.id.layout_user_head_pic:
                // 选择头像
                binding.headPicCheckBox.setChecked(!binding.headPicCheckBox.isChecked());
                break;
            case R.id.layout_user_nickname:
                // 选择昵称
                binding.nickNameCheckBox.setChecked(!binding.nickNameCheckBox.isChecked());
                break;
            case R.id.layout_user_birthday:
                // 选择生日
                binding.birthdayCheckBox.setChecked(!binding.birthdayCheckBox.isChecked());
                onCheckClick(binding.birthdayCheckBox);
                break;
            case R.id.rl_personal_info_real_name_approve:
                // 选择实名
                binding.realNameCheckBox.setChecked(!binding.realNameCheckBox.isChecked());
                onCheckClick(binding.realNameCheckBox);
                break;
            case R.id.tv_personal_info_save:
                // 保存
                if (!hasAnyOneChoose()) {
                    AppToast.I.shortToast("请选择需要清空的个人信息");
                    return;
                }
                // A checked birthday box gets its own warning, left-aligned instead of centred.
                int gravity = Gravity.CENTER;
                String msg = "确认重置个人信息吗？";
                if (binding.birthdayCheckBox.isChecked()) {
                    gravity = Gravity.LEFT;
                    msg = "重置生日后将无法发放会员生日权益哦~";
                }
                // Cancel does nothing beyond closing the dialog; only confirm calls resetUserInfo.
                new AlertDialogManager().setContentGravity(gravity).showAlert(getContext(), msg, "取消", "确定重置")
                        .setLeftClick(v -> {
                        })
                        .setRightClick(v -> resetUserInfo());
                break;
            default:
                Logger2.unknownSwitchCase("PersonalInfoResetActivity", view.getId());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without setting a result, so a caller that started this page for a result sees it
        // as cancelled.
        KeyboardUtils2.hideSoftInput(this);
        finish();
    }

    public void resetUserInfo() {
        // Builds the server field names in a fixed order, one per checked box. Save refuses an
        // empty selection, so the list has at least one entry when this is reached from the
        // dialog.
        List<String> fields = new ArrayList<>();
        if (binding.headPicCheckBox.isChecked()) {
            fields.add("icon");
        }
        if (binding.nickNameCheckBox.isChecked()) {
            fields.add("nickName");
        }
        if (binding.birthdayCheckBox.isChecked()) {
            fields.add("birthday");
        }
        if (binding.realNameCheckBox.isChecked()) {
            fields.add("identify");
        }
        AccountModel2 accountModel = new AccountModel2(this);
        accountModel.resetUserInfo(fields, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                backToLastPage();
            }

            // Failures and network errors leave the page open and show a short message.
            @Override
            public void onFail(int errorCode, HttpError error) {
                AppToast.I.shortToast("重置失败，请稍后重试");
            }
        });
    }

    public void backToLastPage() {
        AppToast.I.shortToast("已将您所选的个人信息清空");
        // Reports success to callers that used actionStartWithExtraFroResult before the page
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * True when any of the four boxes is checked; save uses it to block an empty request.
     */
    public boolean hasAnyOneChoose() {
        return binding.headPicCheckBox.isChecked() || binding.nickNameCheckBox.isChecked() ||
                binding.birthdayCheckBox.isChecked() || binding.realNameCheckBox.isChecked();
    }
}
