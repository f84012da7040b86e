/*
 * Edits a blessing card's receiver, content and sender, and hands the edited text back to whoever
 * opened it. A caller adds the headless BlessingCardPage through its start method, and the page's
 * onCreate launches the activity for a result with the three starting values. The activity fills
 * its three fields from those extras, enables confirm only while content is non-empty, and on
 * confirm sends the non-empty fields to a sensitive-word check before returning them with
 * RESULT_OK. The page then passes the result to its callback, with null turned into empty strings,
 * and removes itself. One set of three keys serves the page arguments, the launch extras and the
 * result extras.
 */
package com.melrevan.android.fruit.project.confirm.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.BlessingCardActivityBinding;
import com.melrevan.android.fruit.project.confirm.order.model.ConfirmOrderModel;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加祝福卡
 */
public class BlessingCardActivity extends BaseDataBindingActivity<BlessingCardActivityBinding> {
    /**
     * Both directions read and write with these same constants, so renaming one on only one side
     * would lose that value.
     */
    private static final String INTENT_RECEIVER_EXTRAS = "intent_receiver_extras";
    private static final String INTENT_CONTENT_EXTRAS = "intent_content_extras";
    private static final String INTENT_SENDER_EXTRAS = "intent_sender_extras";
    /**
     * Caps content length through EmojiInputFilter and is the counter's denominator, so 37
     * characters displays "37/100".
     */
    private static final int CONFIRM_ORDER_CARD_CONTENT_MAX_LENGTH = 100;

    /**
     * Starting values, never null after parseIntentValue; onBackPressed compares the fields
     * against them to tell whether anything was edited.
     */
    private String blessCardReceiver;
    private String blessCardContent;
    private String blessCardSender;

    /**
     * Only builds the intent; the caller launches it for a result. requireActivity throws if the
     * fragment is not attached.
     */
    public static Intent start(Fragment fragment, String blessCardReceiver, String blessCardContent, String blessCardSender) {
        Intent intent = new Intent(fragment.requireActivity(), BlessingCardActivity.class);
        intent.putExtra(INTENT_RECEIVER_EXTRAS, blessCardReceiver);
        intent.putExtra(INTENT_CONTENT_EXTRAS, blessCardContent);
        intent.putExtra(INTENT_SENDER_EXTRAS, blessCardSender);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_p_confirm_order_activity_blessing_card;
    }

    @Override
    protected void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        // Null extras become empty strings so the equals calls in onBackPressed never run on null.
        blessCardReceiver = emptyIfNull(getIntent().getStringExtra(INTENT_RECEIVER_EXTRAS));
        blessCardContent = emptyIfNull(getIntent().getStringExtra(INTENT_CONTENT_EXTRAS));
        blessCardSender = emptyIfNull(getIntent().getStringExtra(INTENT_SENDER_EXTRAS));
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The back arrow goes through onBackPressed so it shows the same dialogs as the system
        // back key.
        initTopBarForCustomLeft("添加祝福卡", () -> goBack());
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setOnClick(this);
        // The watcher is added before the texts are set, so the setText calls below already run
        // afterTextChanged and fill the counter.
        bindContentWatcher();
        binding.etReceiver.setText(emptyIfNull(blessCardReceiver));
        binding.etContent.setText(emptyIfNull(blessCardContent));
        binding.etSender.setText(emptyIfNull(blessCardSender));
        // setFilters replaces any filters the field had; the length cap comes from the
        // LengthFilter parent class.
        binding.etContent.setFilters(new InputFilter[]{new EmojiInputFilter(CONFIRM_ORDER_CARD_CONTENT_MAX_LENGTH)});
        // Sets the button state for the starting content, which may be empty.
        updateConfirmButton();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the result is never null.
     */
    private String emptyIfNull(String inputString) {
        return TextUtils.isEmpty(inputString) ? "" : inputString;
    }

    private void bindContentWatcher() {
        binding.etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
                int currentCount = 0;
                if (!TextUtils.isEmpty(binding.etContent.getText())) {
                    currentCount = binding.etContent.getText().length();
                }
                // A 100-character text shows "100/100" in the warning colour; every other count,
                // including zero, shows grey.
                binding.tvContentCount.setText(String.format("%s/" + CONFIRM_ORDER_CARD_CONTENT_MAX_LENGTH, currentCount));
                if (currentCount == CONFIRM_ORDER_CARD_CONTENT_MAX_LENGTH) {
                    binding.tvContentCount.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_f64742));
                } else {
                    binding.tvContentCount.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
                }
            }
        });
    }

    private void updateConfirmButton() {
        // Only content decides this; receiver and sender may be empty.
        binding.btnConfirm.setEnabled(!TextUtils.isEmpty(binding.etContent.getText()));
    }

    /**
     * Bound through binding.setOnClick, and also reached from the save dialog's right button, so
     * both paths run the same check.
     */
    @AppClickEvent(
        eventCode = "230400001",
        eventName = "完成",
        screenName = "祝福卡填写页",
        screenCode = "2304")
    public void confirmView(View view) {
        submitCard();
    }

    /**
     * Returns whatever the fields hold now, empty strings included, and closes the page.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(INTENT_RECEIVER_EXTRAS, binding.etReceiver.getText().toString());
        intent.putExtra(INTENT_CONTENT_EXTRAS, binding.etContent.getText().toString());
        intent.putExtra(INTENT_SENDER_EXTRAS, binding.etSender.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submitCard() {
        // With all three fields empty the network check is skipped and an all-empty result is
        // returned at once.
        if (TextUtils.isEmpty(binding.etReceiver.getText().toString()) && TextUtils.isEmpty(binding.etContent.getText().toString()) && TextUtils.isEmpty(binding.etSender.getText().toString())) {
            returnResult();
            return;
        }
        // Only non-empty fields are sent, in receiver, content, sender order; with receiver and
        // content filled the list has two items.
        List<String> content = new ArrayList<>();
        if (!TextUtils.isEmpty(binding.etReceiver.getText().toString()))
            content.add(binding.etReceiver.getText().toString());
        if (!TextUtils.isEmpty(binding.etContent.getText().toString()))
            content.add(binding.etContent.getText().toString());
        if (!TextUtils.isEmpty(binding.etSender.getText().toString()))
            content.add(binding.etSender.getText().toString());
        ConfirmOrderModel model = new ConfirmOrderModel(this);
        // On error the toast is shown and the page stays open with the edits intact, so the user
        // can change the wording and try again.
        model.checkSensitiveWord(content, new ResultCallback<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object data) {
                returnResult();
            }

            @Override
            public void onError(HttpResult<Object> errorTip) {
                super.onError(errorTip);
                AppToast.I.shortToast("请填写合适的祝福卡内容哦~");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: empty content shows the discard dialog, unchanged fields leave without a
        // result, any other edit asks to save. Opened with content "A" and only the sender
        // changed, the save dialog appears.
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            showDiscardDialog();
        } else if (blessCardReceiver.equals(binding.etReceiver.getText().toString()) && blessCardContent.equals(binding.etContent.getText().toString()) && blessCardSender.equals(binding.etSender.getText().toString())) {
            super.onBackPressed();
        } else {
            showSaveDialog();
        }
    }

    private void showSaveDialog() {
        // The left button leaves without a result; the right button saves through confirmView,
        // sensitive-word check included.
        new AlertDialogManager().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the outer class's inherited handler, skipping this class's override, which
                // would otherwise show the dialog again.
                BlessingCardActivity.super.onBackPressed();
            }
        }).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmView(v);
            }
        }).setContentGravity(Gravity.CENTER).showAlert(this, "是否保存本次修改？", "不保存", "保存");
    }

    private void showDiscardDialog() {
        // The left button submits rather than just leaving, so the receiver and sender still come
        // back with RESULT_OK after the check; the right button's listener is empty.
        new AlertDialogManager().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCard();
            }
        }).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setContentGravity(Gravity.CENTER).showAlert(this, "您未填写祝福语哦~是否仍要返回？", "返回", "继续填写");
    }

    /**
     * 祝福卡内容emoji输入过滤
     */
    public static class EmojiInputFilter extends InputFilter.LengthFilter {

        /**
         * Matches one character from any of the listed ranges; the first three alternatives each
         * match a two-char surrogate pair.
         */
        protected Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        public EmojiInputFilter(int max) {
            super(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            // The search covers all of source, not only start to end, and any match drops the
            // whole insertion by returning "". Pasting text that contains one matching character
            // inserts nothing.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }

    /**
     * Headless fragment that opens the blessing card page and hands its result to the callback.
     */
    public static class BlessingCardPage extends Fragment {
        private ActivityResultLauncher<Intent> resultLauncher;
        /**
         * The callback and manager live only in fields set by start, not in the arguments, so a
         * restored page has neither: the callback is skipped and the parent manager removes it.
         */
        private AddBlessingCardResultCallBack callBack;
        private FragmentManager fragmentManager;

        /**
         * Adds the page with no view and no tag; commitAllowingStateLoss lets this run even after
         * state is saved, at the cost of the transaction possibly being lost.
         */
        public static void start(FragmentManager fragmentManager, String blessingCardReceiver, String blessingCardContent, String blessingCardSend, AddBlessingCardResultCallBack cardResultCallBack) {
            BlessingCardPage page = new BlessingCardPage();
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_RECEIVER_EXTRAS, blessingCardReceiver);
            bundle.putString(INTENT_CONTENT_EXTRAS, blessingCardContent);
            bundle.putString(INTENT_SENDER_EXTRAS, blessingCardSend);
            page.setArguments(bundle);
            page.setCallBack(cardResultCallBack);
            page.setFragmentManager(fragmentManager);
            fragmentManager.beginTransaction().add(page, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registration happens in onCreate because the Activity Result API requires it before
            // the fragment is started.
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                int resultCode = result.getResultCode();
                // A cancelled page or a missing callback still reaches the removal below, so the
                // page never stays attached after a result.
                if (resultCode == Activity.RESULT_OK && result.getData() != null && callBack != null) {
                    Intent intent = result.getData();
                    String blessingReceiverResult = intent.getStringExtra(BlessingCardActivity.INTENT_RECEIVER_EXTRAS);
                    String blessingContentResult = intent.getStringExtra(BlessingCardActivity.INTENT_CONTENT_EXTRAS);
                    String blessingSendResult = intent.getStringExtra(BlessingCardActivity.INTENT_SENDER_EXTRAS);
                    callBack.blessingCard(TextUtils.isEmpty(blessingReceiverResult) ? "" : blessingReceiverResult, TextUtils.isEmpty(blessingContentResult) ? "" : blessingContentResult, TextUtils.isEmpty(blessingSendResult) ? "" : blessingSendResult);
                }
                // A restored page has no stored manager, so it falls back to the parent manager.
                FragmentManager manager = fragmentManager != null ? fragmentManager : getParentFragmentManager();
                manager.beginTransaction().remove(BlessingCardPage.this).commitAllowingStateLoss();
            });
            String blessingCardReceiver = "";
            String blessingCardContent = "";
            String blessingCardSend = "";
            if (getArguments() != null) {
                blessingCardReceiver = getArguments().getString(BlessingCardActivity.INTENT_RECEIVER_EXTRAS, "");
                blessingCardContent = getArguments().getString(BlessingCardActivity.INTENT_CONTENT_EXTRAS, "");
                blessingCardSend = getArguments().getString(BlessingCardActivity.INTENT_SENDER_EXTRAS, "");
            }
            // Launches only on first creation; after recreation the running activity's result
            // arrives at the re-registered launcher instead.
            if (savedInstanceState == null) {
                resultLauncher.launch(BlessingCardActivity.start(this, blessingCardReceiver, blessingCardContent, blessingCardSend));
            }
        }

        public void setFragmentManager(FragmentManager mFragmentManager) {
            this.fragmentManager = mFragmentManager;
        }

        public void setCallBack(AddBlessingCardResultCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            resultLauncher = null;
        }
    }

    /**
     * Each argument is non-null, empty when the field was left blank or the extra was missing.
     */
    interface AddBlessingCardResultCallBack {
        void blessingCard(String blessingReceiver, String blessingContent, String blessingSender);
    }
}
