/*
 * Lets the user view and change a stored payment amount limit, bounded between 0 and 1000. On
 * create it requests the saved amount and the user's avatar in parallel, shows a loading dialog,
 * and fills in the nickname from cached user info. A text watcher keeps the input normalised,
 * dropping leading zeros and capping it at 1000, and mirrors the value into the note label as
 * "≤N元". Confirm checks the value and sends it to the server. After a toast, the screen closes
 * whether the save succeeds or fails.
 */
package com.melrevan.buy.ui.user.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.portal.qrcode.msg.AvoidAmountEntity;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.portal.user.UserAccount;
import com.melrevan.buy.utils.EmptyUtils;

/**
 * 设置免密金额
 */

public class NoSecretPaymentActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "NoSecretPaymentActivity";
    /**
     * Set in onCreate and used for the toasts shown in onClick and in the text watcher.
     */
    private Context context;
    private ImageView avatarIv;
    private TextView nickNameTv;
    private EditText amountEt;
    private TextView noteTv; //比免密金额还小
    private RoundedTextView confirmBtn;
    private View backView;

    private WeakHandler keyboardHandler;
    /**
     * May be null, in which case loadCustomerInfo skips the avatar request.
     */
    private String customerID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window up so the amount field stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘挤压窗口到上方
        setContentView(R.layout.activity_qr_code_no_payment);
        context = this;
        // initView must come first, because initData's network callbacks and nickname write into
        // the views it finds.
        initView();
        initData();
    }

    private void initView() {
        avatarIv = findViewById(R.id.iv_avatar);
        nickNameTv = findViewById(R.id.tv_nick_name);
        amountEt = findViewById(R.id.et_set_no_secret_amount);
        noteTv = findViewById(R.id.tv_note_center);
        confirmBtn = findViewById(R.id.rtv_no_secret_payment_confirm);
        confirmBtn.setOnClickListener(this);
        backView = findViewById(R.id.btn_back);
        backView.setOnClickListener(this);

        // Three nested small tags shrink the hint well below the size of typed text.
        String hintText = "<small><small><small>" + getString(R.string.qr_code_setting_hint) + "</small></small></small>";
        amountEt.setHint(Html.fromHtml(hintText));
        // Attached before loadAvoidAmount, so the server value set into the field also passes
        // through the watcher.
        amountEt.addTextChangedListener(textWatcher);
    }

    private void initData() {
        // Must exist before loadAvoidAmount, because its success path schedules the keyboard on
        // this handler.
        keyboardHandler = new WeakHandler();
        customerID = UserConfig.getInstance().getUserId();
        // Only the avoid-amount callbacks dismiss this dialog; the customer info request does not
        // touch it.
        showLoadingDialog();
        loadAvoidAmount();
        loadCustomerInfo(customerID);

        // The nickname comes from cached user info and does not wait for either network request.
        User userInfo = UserConfig.getInstance().getCombineUserInfoSafety();
        if (userInfo != null) {
            nickNameTv.setText(userInfo.getFixedNickName());
        }
    }

    private void loadCustomerInfo(String customerId) {
        if (customerId == null) return;
        UserAccount.getInstance().syncCustomerInfo(this, new HttpCallback<User>() {
            @Override
            public void onSuccess(User customerInfo) {
                if (customerInfo != null) {
                    String headPic = customerInfo.headPic;
                    Logger2.debug(TAG, "asynLoadHeadPic " + headPic);
                    ImageLoader.getInstance().displayImage(headPic, avatarIv, R.drawable.mine_icon_portrait_login);
                }
            }

            @Override
            public void onFail(int statusCode, HttpError error) {

            }

            @Override
            public void onNetworkError() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_no_secret_payment_confirm:
                String content = amountEt.getText().toString();
                int amount = PriceUtils.parseInt(content);
                // Empty input is rejected before saving; for example "" shows the range toast,
                // while "500" passes and is saved.
                if (TextUtils.isEmpty(content) || amount > 1000 || amount < 0) {
                    ToastUtils.showToast(context, getString(R.string.no_secret_payment_value_should_set_0_1000));
                    return;
                }
                // The raw field text is sent, not the parsed int.
                saveAvoidAmount(amountEt.getText().toString());
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                // Unknown ids are only logged.
                Logger2.unknownSwitchCase(TAG, v.getId());
                break;
        }
    }

    private void loadAvoidAmount() {
        AvoidAmountApi avoidAmountApi = new AvoidAmountApi(this);
        avoidAmountApi.getAvoidAmount(new HttpCallback<AvoidAmountEntity>() {

            @Override
            public void onSuccess(AvoidAmountEntity response) {
                dismissLoadingDialogMaybeDelayed();
                // The field is filled only when both the response and its amount are non-empty;
                // otherwise it stays empty and no keyboard is shown.
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.amount)) {
                    amountEt.setText(response.amount);
                    // Puts the caret after the loaded digits, so typing continues from the end.
                    amountEt.setSelection(response.amount.length());
                    noteTv.setText(String.format("≤%s元", response.amount));
                    showKeyboardDelayed(amountEt);
                }
            }

            @Override
            public void onFail(int statusCode, HttpError error) {
                dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialogMaybeDelayed();
            }
        });
    }

    private void showKeyboardDelayed(View view) {
        // Opens the soft keyboard on the field 500 ms after posting, through the handler created
        // in initData.
        keyboardHandler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }, 500);
    }

    private void saveAvoidAmount(String amount) {
        AvoidAmountApi avoidAmountApi = new AvoidAmountApi(this);
        // Every outcome shows a toast and then finishes the activity.
        avoidAmountApi.setAvoidAmount(amount, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                //提示设置成功
                ToastUtils.showToast(getString(R.string.set_successful));
                finish();
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                //提示设置失败
                ToastUtils.showToast(getString(R.string.set_failed));
                finish();
            }

            @Override
            public void onNetworkError() {
                //提示设置失败
                ToastUtils.showToast(getString(R.string.set_failed));
                finish();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger2.debug(TAG, "onTextChanged  content -->> " + s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logger2.debug(TAG, "beforeTextChanged  content -->> " + s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger2.debug(TAG, "afterTextChanged  content -->> " + s);
            String content = s.toString().trim();
            // Empty input makes the note read "≤元".
            if (TextUtils.isEmpty(content)) {
                noteTv.setText(String.format("≤%s元", content));
                return;
            }
            // Strips leading zeros while more than one character remains: "007" becomes "07" and
            // then "7", while "0" alone stays. Editing s here re-enters this watcher for each
            // change.
            while (s.toString().trim().startsWith("0") && content.length() > 1) {
                s.delete(0, 1);
                content = s.toString().trim();
            }
            try {
                // Integer.valueOf throws for text it cannot parse, such as "12a" or a value beyond
                // int range, and that clears the field. "1500" parses and is replaced by "1000"
                // with a toast.
                int value = Integer.valueOf(content);
                if (value > 1000) {
                    s.clear();
                    s.append("1000");
                    AppToast.I.shortToast("最高可设置1000元");
                }

            } catch (Exception e) {
                ToastUtils.showToast(context, getString(R.string.data_format_exception));
                s.clear();
            }
            // Reads s after the edits, so the note reflects the capped or cleared text; for
            // example "1500" ends as "≤1000元".
            String customerPayLimitAmount = s.toString().trim();
            noteTv.setText(String.format("≤%s元", customerPayLimitAmount));
        }
    };

    /**
     * Starts the screen with no extras; everything it shows comes from its own requests and the
     * cached user.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NoSecretPaymentActivity.class);
        context.startActivity(intent);
    }


}
