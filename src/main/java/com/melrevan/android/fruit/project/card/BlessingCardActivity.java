/*
 * Lets the user edit a greeting card's receiver, message and sender, prefilled from the launching
 * intent, and hands the three texts back through the activity result. The values from the intent
 * are kept as a baseline. onBackPressed compares the fields against it to decide whether to leave
 * silently, ask to save, or warn that the message is empty. Every exit that returns data goes
 * through submitCard. That method skips the server check when all fields are empty, and otherwise
 * finishes only after SensitiveWordChecker reports success. The message field has a 100-character
 * cap and rejects inserted text that contains characters from a fixed set of ranges.
 */
package com.melrevan.android.fruit.project.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.card.model.SensitiveWordChecker;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.ActivityBlessingCardBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlessingCardActivity extends BaseDataBindingActivity<ActivityBlessingCardBinding> {

    //接收者
    private String blessCardReceiver;
    //祝福语
    private String blessCardContent;
    //发送者
    private String blessCardSender;

    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_card_activity_blessing_card;
    }

    @Override
    protected void parseIntentValue(Bundle savedInstanceState) {
        // The three original values turn null into "". This keeps the equals calls in
        // onBackPressed from failing on a missing extra, and lets an untouched empty field count
        // as unchanged.
        super.parseIntentValue(savedInstanceState);
        //接收者
        blessCardReceiver = emptyIfBlank(getIntent().getStringExtra("intent_receiver_extras"));
        //祝福语
        blessCardContent = emptyIfBlank(getIntent().getStringExtra("intent_content_extras"));
        //发送者
        blessCardSender = emptyIfBlank(getIntent().getStringExtra("intent_sender_extras"));
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForCustomLeft("添加祝福卡", new TitleLinearLayout.onLeftImageButtonClickListener() {
            @Override
            public void onLiftClick() {
                // Sends the title-bar back button through the same unsaved-change checks as the
                // system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setOnClick(this);
        // The watcher is attached before the fields are filled, so setting the prefilled message
        // below already fires afterTextChanged, which updates its counter and the confirm state.
        addCountWatcher();
        binding.etReceiver.setText(emptyIfBlank(blessCardReceiver));
        binding.etContent.setText(emptyIfBlank(blessCardContent));
        binding.etSender.setText(emptyIfBlank(blessCardSender));
        // The filter is installed after the prefilled text is set, so that text is neither checked
        // nor truncated; only later edits go through it.
        binding.etContent.setFilters(new InputFilter[]{new EmojiInputFilter(100)});
        // Sets the confirm state explicitly so it is correct even when the prefilled message is
        // empty.
        updateConfirmEnabled();
    }

    private String emptyIfBlank(String msg) {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    /**
     * Length filter that first refuses any insertion containing a character matched by the
     * pattern, then applies the normal cap given to the constructor.
     */
    public static class EmojiInputFilter extends InputFilter.LengthFilter {
        /**
         * Matches surrogate pairs whose high surrogate is D83C, D83D or D83E, plus single
         * characters from U+2600 to U+27FF.
         */
        protected Pattern emojiPattern = Pattern
                .compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27FF]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        public EmojiInputFilter(int max) {
            super(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emojiPattern.matcher(source);
            // The whole source is searched, not just start..end, and any match drops the entire
            // insertion: pasting "ok" followed by one matched character inserts nothing.
            if (emojiMatcher.find()) {
                return "";
            }
            // Otherwise LengthFilter keeps only what fits under the cap. With 98 characters
            // present and "abc" pasted, only "ab" goes in. Length is counted in UTF-16 units.
            return super.filter(source, start, end, dest, dstart, dend);
        }

    }


    private void addCountWatcher() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmEnabled();
                int size = 0;
                if (!TextUtils.isEmpty(binding.etContent.getText())) {
                    size = binding.etContent.getText().length();
                }

                // Shows the current length against the limit, e.g. "37/100".
                binding.tvContentCount.setText(String.format("%s/100", size));
                // The counter turns red only at exactly 100, the most the filter lets typed input
                // reach.
                if (size == 100) {
                    binding.tvContentCount.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_f64742));
                } else {
                    binding.tvContentCount.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_888888));
                }
            }
        });
    }

    private void updateConfirmEnabled() {
        // Only the message is required; receiver and sender may stay empty.
        binding.btnConfirm.setEnabled(!TextUtils.isEmpty(binding.etContent.getText()));
    }

    @AppClickEvent(eventCode = "230400001", eventName = "完成", screenCode = "2304", screenName = "祝福卡填写页")
    public void confirmView(View view) {
        //校验敏感词
        submitCard();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("intent_receiver_extras", binding.etReceiver.getText().toString());
        intent.putExtra("intent_content_extras", binding.etContent.getText().toString());
        intent.putExtra("intent_sender_extras", binding.etSender.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void submitCard() {
        // With every field empty there is nothing to check, so an empty card is returned without a
        // network call.
        if (TextUtils.isEmpty(binding.etReceiver.getText().toString()) &&
                TextUtils.isEmpty(binding.etContent.getText().toString()) &&
                TextUtils.isEmpty(binding.etSender.getText().toString())) {
            finishWithResult();
        } else {
            // Only the non-empty fields are sent to the checker, in the order receiver, message,
            // sender.
            List<String> sensitiveStrList = new ArrayList<>();
            if (!TextUtils.isEmpty(binding.etReceiver.getText().toString())) {//接收者
                sensitiveStrList.add(binding.etReceiver.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.etContent.getText().toString())) {//祝福语
                sensitiveStrList.add(binding.etContent.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.etSender.getText().toString())) {//发送者
                sensitiveStrList.add(binding.etSender.getText().toString());
            }
            new SensitiveWordChecker(this).checkSensitiveWord(sensitiveStrList, new HttpCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // The result is built from the field text as it is when the check returns.
                    finishWithResult();
                }

                @Override
                public void onFail(int code, HttpError error) {
                    // On any failure, including a rejected word, the page stays open with a toast
                    // and returns nothing.
                    AppToast.I.shortToast("请填写合适的祝福卡内容哦~");
                }

            });
        }
    }

    @Override
    public void onBackPressed() {
        // An empty message always brings up the leave warning, even when it was empty on entry.
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            showLeaveConfirm();
        } else {
            // When all three fields match the values received at launch, the page leaves without
            // setting a result.
            if (blessCardReceiver.equals(binding.etReceiver.getText().toString()) && blessCardContent.equals(binding.etContent.getText().toString()) && blessCardSender.equals(binding.etSender.getText().toString())) {
                super.onBackPressed();
            } else {
                showSaveConfirm();
            }
        }
    }

    private void showSaveConfirm() {
        new AlertDialogManager()
                .setLeftClick(new View.OnClickListener() {//不保存
                    @Override
                    public void onClick(View view) {
                        // Calls the superclass directly so this override's checks do not run again
                        // and the page closes without a result.
                        BlessingCardActivity.super.onBackPressed();
                    }
                }).setRightClick(new View.OnClickListener() {//保存
                    @Override
                    public void onClick(View view) {
                        // Saving uses the same sensitive-word check as the confirm button, so a
                        // failed check keeps the page open.
                        confirmView(view);
                    }
                }).setContentGravity(Gravity.CENTER)
                .showAlert(this, "是否保存本次修改？", "不保存", "保存");
    }

    private void showLeaveConfirm() {
        new AlertDialogManager()
                .setLeftClick(new View.OnClickListener() {//返回
                    @Override
                    public void onClick(View view) {
                        // Returning still submits. If receiver and sender are also empty, an empty
                        // card is returned. Otherwise those two fields are checked and returned
                        // with an empty message.
                        submitCard();
                    }
                }).setRightClick(new View.OnClickListener() {//继续填写
                    @Override
                    public void onClick(View view) {

                    }
                }).setContentGravity(Gravity.CENTER)
                .showAlert(this, "您未填写祝福语哦~是否仍要返回？", "返回", "继续填写");
    }


}
