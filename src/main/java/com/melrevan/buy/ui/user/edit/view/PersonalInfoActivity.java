/*
 * Shows and edits the user's profile: loadData fetches the user detail through AccountModel2 and
 * fills the avatar, masked phone, nickname, real-name and birthday views from it. Edits are
 * tracked against the loaded UserNewInfo, and the save button is visible only while the nickname
 * or birthday text differs from it or a new avatar has been uploaded. The same test decides
 * whether pressing back asks before leaving. Saving first checks a newly chosen birthday for an
 * age under 14, which may ask for guardian consent, then sends the edited fields with
 * editCompleteUserInfo and closes the page when the reply carries no error. Change tracking and
 * saving stay inert until loadData has stored userInfo and registerChannel.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.cos.CosPackage;
import com.melrevan.android.content.center.cos.CosBatchUploader;
import com.melrevan.android.content.center.cos.callback.UploadCallback;
import com.melrevan.android.content.center.cos.bean.CosUploadResult;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.imagepicker.ImagePickerUtils;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.ui.edittext.EmojiInputFilter;
import com.melrevan.android.ui.edittext.EscapeInputFilter;
import com.melrevan.android.ui.edittext.SurrogatePairInputFilter;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.databinding.ActivityUserInfoBinding;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.portal.user.UserNewInfo;
import com.melrevan.buy.ui.user.edit.entity.PersonalInfoBean;
import com.melrevan.buy.ui.user.fruitGrain.view.MyMemberActivity;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.buy.utils.ViewUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends BaseDataBindingActivity<ActivityUserInfoBinding>
        implements SelectBirthdayDialogFragment.OnBirthdaySelectedListener, SelectGenderDialogFragment.OnGenderSelectedListener {
    /**
     * Extra key read back in backToLastPage; only the value ENTRY_TYPE_PAGODA_BUT makes a
     * successful save return RESULT_OK.
     */
    private static final String EXTRA_KEY_ENTRY_TYPE = "extra_entryType";
    private static final String ENTRY_TYPE_PAGODA_BUT = "pagodaBuy";
    /**
     * Stored together with userInfo in loadData; saveUserInfo does nothing while it is empty.
     */
    private String registerChannel;
    /**
     * Server snapshot that every edit is compared against; it stays null until the detail request
     * succeeds, and its icon is replaced in place after an avatar upload.
     */
    private UserNewInfo userInfo;
    /**
     * Set only after a successful upload and never reset, so from then on the page counts as
     * changed until it closes.
     */
    private boolean avatarChanged;

    public static void actionStartWithExtra(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, because it is cast for startActivityForResult with request
     * code 0x2b (43); any other Context throws ClassCastException.
     */
    public static void actionStartWithExtraFroResult(Context context, String entryType) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(EXTRA_KEY_ENTRY_TYPE, entryType);
        ((Activity)context).startActivityForResult(intent, 0x2b);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForBoth("个人信息", "重置", R.color.color_base_green, this::onBackClick, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightTextClick(View view) {
                PersonalInfoResetActivity.actionStartWithExtraFroResult(PersonalInfoActivity.this);
            }
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.color_base_green));
    }

    private void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setPersonalInfoActivity(this);
        // ADJUST_PAN pans the window so the focused nickname field stays visible above the
        // keyboard instead of the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AnalyticsTracker.getInstance().trackAppViewScreen("2401_个人信息页");
        // Input filters drop emoji, escape characters and surrogate pairs, and LengthFilter caps
        // the nickname at 20 characters.
        binding.etNickname.setFilters(new InputFilter[]{
                new EmojiInputFilter(), new EscapeInputFilter(),
                new SurrogatePairInputFilter(), new InputFilter.LengthFilter(20)
        });
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    updateSaveButton();
                }
            }
        });
        loadData();
    }

    private void updateSaveButton() {
        boolean hasChanges = hasChanges();
        binding.tvSave.setVisibility(hasChanges ? View.VISIBLE : View.GONE);
    }

    private void loadData() {
        new AccountModel2(this).getUserDetailInfo(new HttpCallback<UserNewInfo>() {
            @Override
            public void onSuccess(UserNewInfo data) {
                // A reply without registerChannel is dropped entirely, as are failures, leaving
                // userInfo null: back then closes at once and saveUserInfo returns early.
                if (data != null && data.getRegisterChannel() != null) {
                    registerChannel = data.getRegisterChannel();
                    userInfo = data;
                    bindUserInfo();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {

            }
        });
    }

    private void bindUserInfo() {
        if (userInfo == null) return;
        Logger2.info("PersonalInfoActivity", "User info -->> " + userInfo.toString());
        //头像
        loadAvatar();
        // The masked phone shown here is the same string isFieldChanged uses as the nickname
        // placeholder.
        binding.tvPhone.setText(PhoneUtils.getFixedPhoneNumberInCenter(userInfo.getIdentity()));
        binding.etNickname.setText(userInfo.getFixedNickName());
        // Puts the cursor after the restored nickname.
        binding.etNickname.setSelection(binding.etNickname.getText().toString().length());
        if (!userInfo.isUserIdentified()) {
            binding.layoutRealName.setVisibility(View.GONE);
            binding.tvRealName.setText("未实名");
        } else {
            binding.layoutRealName.setVisibility(View.VISIBLE);
            binding.tvRealName.setText(userInfo.getRealName());
        }
        //生日
        showBirthday(userInfo.getBirthday(), binding.tvBirthday, binding.ivBirthdayArrow);
        //会员等级
        if (!TextUtils.isEmpty(userInfo.getLevelNameFormat())) {
            binding.tvLevel.setText(userInfo.getLevelNameFormat());
        }
        // the nickname's text watcher ran before the birthday was shown; judge again with every field shown
        updateSaveButton();
    }

    private void showBirthday(String value, TextView view, ImageView imageView) {
        // An empty birthday shows the grey placeholder 未填写, which isFieldChanged and
        // getUserBirthday treat as no change; the arrow is made visible in both branches.
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
            view.setTextColor(getResources().getColor(R.color.color_222222));
            imageView.setVisibility(View.VISIBLE);
        } else {
            view.setText("未填写");
            view.setTextColor(getResources().getColor(R.color.color_888888));
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void loadAvatar() {
        // The image is requested at the sizes from the view's layout params, not its measured
        // size.
        int width = binding.ivAvatar.getLayoutParams().width;
        int height = binding.ivAvatar.getLayoutParams().height;
        if (!TextUtils.isEmpty(userInfo.getIcon())) {
            ViewUtils.setUserHeadIconWithTag(userInfo.getIcon(), binding.ivAvatar, width, height, true);
        } else {
            binding.ivAvatar.setImageResource(R.drawable.mine_icon_portrait_login);
        }
    }

    /**
     * 布局中各控件的点击事件
     */
    @ClickTrack
    public void dealOnClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layout_user_head_pic://头像
                AnalyticsTracker.getInstance().trackAppClick("2401_个人信息页&240100001_头像");
                // The notice dialog appears only until the user confirms it once; the flag is then
                // kept through CacheManager, so later taps open the picker directly.
                if (CacheManager.I.getBoolean("cache_user_portrait_photo_dialog_show_key", false)) {
                    showPhotoDialog();//显示选择图片
                } else {
                    new AlertDialogManager().setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CacheManager.I.putBoolean("cache_user_portrait_photo_dialog_show_key", true);
                            showPhotoDialog();//显示选择图片
                        }
                    }).showAlertRight(this, "此处我们使用图片\n仅用于更新头像", "我知道了");
                }
                break;
            case R.id.layout_user_birthday://生日
                // getUserBirthday returns null unless the shown birthday differs from the loaded
                // one, so the picker starts at 1990-1-1 until a new date has been chosen.
                String birthdayStr = getUserBirthday();
                if (TextUtils.isEmpty(birthdayStr)) {
                    birthdayStr = "1990-1-1";
                }

                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new SelectBirthdayDialogFragment(this, birthdayStr))
                        .show();
                break;
            case R.id.tv_personal_info_save:
                checkAgeAndSave();
                break;
            case R.id.rl_personal_info_my_member:
                AnalyticsTracker.getInstance().trackAppClick("2401_个人信息页&240100002_我的会员");
                MyMemberActivity.actionStart(this);
                break;
            default:
                Logger2.unknownSwitchCase("PersonalInfoActivity", view.getId());
                break;
        }
    }

    private void checkAgeAndSave() {
        Date currDate = new Date(SystemConfigManager.getCurrServerTime());
        Date userBirthday = TimeFormatUtils.pareTimeDateStr(getUserBirthday(), "yyyy-MM-dd");
        // The isEmpty test short-circuits, so isLessThanAge runs only when a changed birthday
        // exists; an unchanged birthday skips the age check and saves directly.
        if (!TextUtils.isEmpty(getUserBirthday()) && DateUtils.isLessThanAge(currDate, userBirthday, 14)) {
            new AlertDialogManager().setTitleGravity(Gravity.LEFT)
                    .setTitleSize(16)
                    .setContentGravity(Gravity.LEFT)
                    .setContentSize(12)
                    .setHasClosedIcon(true)
                    .showAlert(getContext(),
                            "您是14周岁以下的用户，请务必征得您的监护人同意后，" +
                                    "使用我们的产品、服务。",
                            "点击“同意”即代表已征得您的监护人同意，如监护人不同意，请点击“拒绝”。",
                            "同意",
                            "拒绝")
                    .setRightClick(view -> {
                        // The right button logs out and the left one saves, so the chosen birthday
                        // is stored only after consent.
                        logout();
                    }).setLeftClick(view -> {
                        saveInfo();
                    });
        } else {
            saveInfo();
        }
    }

    private void logout() {
        AppCore.getAppFramework().getLoginManager().reqLoginOut(PersonalInfoActivity.this, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // The page closes only when logout succeeds; failures and network errors leave it
                // open with no message.
                finish();
            }

            @Override
            public void onFail(int code, HttpError error) {

            }

            @Override
            public void onNetworkError() {

            }
        });
    }

    /**
     * 上报保存点击并保存用户信息
     */
    private void saveInfo() {
        AnalyticsTracker.getInstance().trackAppClick("2401_个人信息页&240100003_保存个人信息_保存");
        //调用保存接口
        saveUserInfo();
    }

    /**
     * 有未保存的修改时弹出提示，否则直接关闭页面
     */
    @Override
    public void onBackPressed() {
        // Before data loads userInfo is null, so back closes immediately without asking.
        if (userInfo != null && hasChanges()) {
            showExitDialog();
        } else {
            // Hides the keyboard before finishing, since the nickname field may still have focus.
            KeyboardUtils2.hideSoftInput(this);
            finish();
        }
    }


    /**
     * 资料或头像是否有修改
     */
    private boolean hasChanges() {
        return isUserInfoChange() || avatarChanged;
    }

    /**
     * 判断数据是否经过了修改
     * 会跟初始数据比较，如果有空的情况，则默认改后的数据为空字符串，比较的是字符串是否相等
     *
     * @return 如果改了返回true，没修改则返回false
     */
    public boolean isUserInfoChange() {
        if (userInfo == null) {
            return false;
        }
        // If the nickname field shows the masked phone, the nickname counts as unchanged whatever
        // the loaded value was; the birthday uses 未填写 the same way.
        return isFieldChanged(userInfo.getNickName(), binding.etNickname.getText().toString(), PhoneUtils.getFixedPhoneNumberInCenter(userInfo.getIdentity())) ||
                isFieldChanged(userInfo.getBirthday(), binding.tvBirthday.getText().toString(), "未填写")
                ;
    }

    private boolean isFieldChanged(String oldValue, String newValue, String placeHolder) {
        // Worked cases: new value equal to the placeholder gives false; old null and new "" gives
        // false; old "Tom" and new "Tom" gives false; old "Tom" and new "Jim" gives true.
        if (placeHolder != null && placeHolder.equals(nullToEmpty(newValue))) {
            return false;
        }
        return !nullToEmpty(oldValue).equals(nullToEmpty(newValue));
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    private void showExitDialog() {
        // The first button discards edits and closes; the second saves, and the page then closes
        // only if the save reply carries no error.
        CommonDialogFragment
                .createWithTwoButtons(getString(R.string.mine_person_info),
                        getResources().getString(R.string.mine_person_info_cancel),
                        (fragment, view, bundle) -> {
                            finish();
                        },
                        getResources().getString(R.string.mine_person_info_confirm),
                        (fragment, view, bundle) -> {
                            saveInfo();
                        })

                .show(this, "dialog_logout");
    }

    /**
     * 这个方法用于保存用户信息
     * 昵称与打码手机号相同时传空字符串
     */
    public void saveUserInfo() {
        if (userInfo == null || TextUtils.isEmpty(registerChannel)) {
            return;
        }
        // getUserNickName and getUserBirthday give null for fields that were not edited, so only
        // edited values are sent with a value.
        String nickname = getUserNickName();
        if (TextUtils.equals(nickname, PhoneUtils.getFixedPhoneNumberInCenter(userInfo.getIdentity()))) {
            nickname = "";
        }
        String birthday = getUserBirthday();
        // The icon comes from userInfo, which uploadAvatar overwrites; a new avatar reaches the
        // account only through this request.
        String icon = userInfo.getIcon();
        new AccountModel2(this).editCompleteUserInfo(registerChannel, icon, nickname, "", birthday, new HttpCallback<PersonalInfoBean>() {
            @Override
            public void onSuccess(PersonalInfoBean data) {
                // A non-null errorMsg means the save was rejected: the message is toasted and the
                // page stays open. A null reply counts as success, while failures and network
                // errors leave the page open with no message.
                if (data != null && data.getErrorMsg() != null) {
                    AppToast.I.shortToast(data.getErrorMsg());
                } else {
                    backToLastPage();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {

            }

            @Override
            public void onNetworkError() {

            }
        });
    }

    public void backToLastPage() {
        AppToast.I.shortToast("保存成功");
        String entryType = getIntent().getStringExtra(EXTRA_KEY_ENTRY_TYPE);
        // The result is set only for the pagodaBuy entry, so other callers of
        // startActivityForResult get the default cancelled result.
        if (ENTRY_TYPE_PAGODA_BUT.equals(entryType)) {
            setResult(RESULT_OK);
        }
        finish();
    }


    /**
     * 获取用户昵称，如经过了修改，则不为null，否则返回null
     */
    public String getUserNickName() {
        // Returns "" rather than null before data loads, unlike the unchanged case below.
        if (userInfo == null) {
            return "";
        }
        String userName = binding.etNickname.getText().toString();
        // A nickname typed to match the masked phone counts as unchanged and yields null.
        if (isFieldChanged(userInfo.getNickName(), userName, PhoneUtils.getFixedPhoneNumberInCenter(userInfo.getIdentity()))) {
            return userName;
        } else {
            return null;
        }
    }

    /**
     * 获取用户生日，如经过了修改，则不为null，否则返回null
     */
    public String getUserBirthday() {
        if (userInfo == null) {
            return "";
        }
        String label = binding.tvBirthday.getText().toString();
        // The 未填写 placeholder matches in isFieldChanged, so an unfilled birthday yields null here,
        // not "".
        if (isFieldChanged(userInfo.getBirthday(), binding.tvBirthday.getText().toString(), "未填写")) {
            return "未填写".equals(label) ? "" : label;
        } else {
            return null;
        }
    }

    @Override
    public void onGenderSelected(String gender) {

    }

    @Override
    public void onBirthdaySelectedSelected(String year, String month, String day) {
        // The three parts are concatenated and parsed as yyyy年MM月dd日, so together they must form
        // that pattern; for example 1990年, 01月 and 01日 become 1990-01-01.
        binding.tvBirthday.setText(TimeUtils.getFormaTimeByDate(TimeUtils.getTime("yyyy年MM月dd日", String.format("%s%s%s", year, month, day)), "yyyy-MM-dd"));
        binding.tvBirthday.setTextColor(getResources().getColor(R.color.color_222222));
        // Updating the label is what marks the birthday as changed, since change tracking reads
        // tvBirthday's text.
        updateSaveButton();
    }

    public void showPhotoDialog() {
        ImagePickerUtils.builder()
                .maxSelectCount(1)
                .currSelectCount(0)
                .enableCrop(true)
                .build()
                .show(getTheActivity(), new ImagePickerUtils.OnImagePickerListener() {
            @Override
            public void onCall(List<String> pathList) {
                // The picker allows one image with cropping; an empty list is ignored, otherwise
                // only the first path is uploaded.
                if (pathList.isEmpty()) {
                    return;
                }
                uploadAvatar(pathList.get(0));
            }
        });
    }

    private void uploadAvatar(String imagePath) {
        // Uploads under the USER_IMAGE package; the page keeps the remote path of the first
        // result.
        CosBatchUploader.batchUpload(getTheActivity(),
                CosPackage.USER_IMAGE.toString(),
                Arrays.asList(imagePath),
                new UploadCallback<List<CosUploadResult>>() {
                    @Override
                    public void onSuccess(List<CosUploadResult> data) {
                        // An empty result list, or a profile that has not loaded, is reported the
                        // same way as a failed upload.
                        if (userInfo == null || data.size() <= 0) {
                            AppToast.I.shortToast("图片上传失败");
                            return;
                        }
                        // The new remote path is changed only locally here; it is saved only when
                        // saveUserInfo sends it, and avatarChanged keeps the save button visible
                        // until then.
                        userInfo.setIcon(data.get(0).getRemotePath());
                        avatarChanged = true;
                        loadAvatar();
                        updateSaveButton();
                        AppToast.I.shortToast("上传成功");
                    }

                    @Override
                    public void onFail() {
                        AppToast.I.shortToast("图片上传失败");
                    }
                });
    }
}
