/*
 * A panel for entering a custom recharge amount, with a recharge button and a bonus line. Each
 * edit enables the button when the field is non-empty and passes the text to a SearchHelper, which
 * reports back through getKeyword. When an activity code is set and is not "-1", that method
 * converts the amount to cents, queries the RechargeModel and shows or hides the bonus line from
 * the reply. setRechargeModel must run before such a query, because rechargeModel is used without
 * a null check. Button clicks are checked and then sent to the listener kept by
 * setOnClickListener.
 */
package com.melrevan.buy.ui.user.recharge.widget;

import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.SearchHelper;
import com.melrevan.buy.R;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.model.entity.RechargeCoinTextEntity;
import com.melrevan.buy.model.RechargeModel;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.Locale;

public class OtherMoneyInputLayout extends FrameLayout implements TextWatcher, SearchHelper.IFinishListener {

    /**
     * Styled through setStyle with an index cycling over three values; see updateInputBoxStyle.
     */
    private FrameLayoutView inputBox;
    private TextView discountText;
    private EditText moneyInput;
    /**
     * Empty or "-1" turns off the bonus lookup in getKeyword.
     */
    private String activityCode;
    private RTextView btnRecharge;
    private RechargeModel rechargeModel;
    private SearchHelper searchHelper;
    private View.OnClickListener clickListener;

    public OtherMoneyInputLayout(Context context) {
        super(context);
    }

    /**
     * Inflates the layout as children of this frame and starts hidden; the child views are looked
     * up later, in onFinishInflate.
     */
    public OtherMoneyInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_other_money_input, this);
        setVisibility(GONE);
    }

    /**
     * When hiding, the soft keyboard is closed first; the box is then restyled for the index
     * before visibility changes.
     */
    public void setVisibility(int visibility, int index) {
        if (visibility == GONE) {
            PhoneUtils.hideSoftKeyBoard(OtherMoneyInputLayout.this);
        }
        updateInputBoxStyle(index);
        this.setVisibility(visibility);
    }

    public void setRechargeModel(RechargeModel rechargeModel) {
        this.rechargeModel = rechargeModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Built on the main looper; its results come back to getKeyword because this view is set
        // as its listener.
        searchHelper = new SearchHelper(Looper.getMainLooper());
        searchHelper.setListener(this);
        inputBox = findViewById(R.id.ll_input_box);
        moneyInput = findViewById(R.id.ed_recharge_money);
        discountText = findViewById(R.id.tv_recharge_discount);
        moneyInput.addTextChangedListener(this);
        // The hint gets a 14 dp size through a span, separate from the typed text size.
        setEditTextHintWithSize(moneyInput, this.getContext().getString(R.string.charge_hint), 14);
        btnRecharge = findViewById(R.id.btn_recharge);
        btnRecharge.setOnClickListener(v -> {
            String money = moneyInput.getText().toString().trim();
            // The minimum of 1 is only enforced outside the release-test configuration; for
            // example "0.5" parses to 0.5, shows the toast and the listener is not called.
            if (!AppConfig.isReleaseTestType()) {
                if (PriceUtils.parseDouble(money) < 1) {
                    ToastUtils.showToast("充值金额不能低于1元");
                    return;
                }
            }

            PhoneUtils.hideSoftKeyBoard(this);
            if (clickListener != null){
                clickListener.onClick(v);
            }
        });
    }

    /**
     * Stored rather than set on the frame, so only validated button clicks reach it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * Returns the typed amount in cents as text, using the same conversion as the bonus query.
     */
    public String getFinalRechargeMoney() {
        return toCents(moneyInput.getText().toString());
    }

    /**
     * Multiplies by 100 and prints with no decimals, for example "12.5" → 1250.0 → "1250" and
     * "0.01" → "1".
     */
    private static String toCents(String money) {
        double cents = PriceUtils.parseDouble(money) * 100;
        return String.format(Locale.CHINA, "%.0f", cents);
    }

    public String getActivityCode() {
        return activityCode;
    }

    private void updateInputBoxStyle(int position) {
        // Cycles through three styles, for example position 5 → 5 % 3 = 2.
        int index = position % 3;
        this.inputBox.setStyle(index);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled exactly when the field has text, and every change, including
        // clearing, is passed to the search helper.
        btnRecharge.setEnabled(!TextUtils.isEmpty(s));
        searchHelper.optionSearch(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public void getKeyword(String key) {

        if (TextUtils.isEmpty(activityCode) || "-1".equalsIgnoreCase(activityCode)) {
            return;
        }

        // A cleared field hides the bonus line without a query.
        if (TextUtils.isEmpty(key)){
            discountText.setVisibility(INVISIBLE);
            return;
        }

        // Yuan to cents for the query, e.g. "50" → "5000".
        rechargeModel.queryRechargeDescriptor(activityCode, toCents(key), new HttpCallback<RechargeCoinTextEntity>() {
            @Override
            public void onSuccess(RechargeCoinTextEntity rechargeCoinTextEntity) {
                // A null reply or a zero bonus count hides the line.
                if (rechargeCoinTextEntity == null || rechargeCoinTextEntity.getCount() == 0){
                    discountText.setVisibility(INVISIBLE);
                    return;
                }
                discountText.setVisibility(VISIBLE);
                // count is the bonus and count plus money the total, each formatted to two
                // decimals for the "bonus X yuan, total Y yuan" text.
                String coin = PriceUtils.parsePriceStringWithTwoDecimals(rechargeCoinTextEntity.getCount());
                String money = PriceUtils.parsePriceStringWithTwoDecimals(rechargeCoinTextEntity.getCount() + rechargeCoinTextEntity.getMoney());
                discountText.setText(String.format(Locale.CHINA, "加赠%s元，共得%s元", coin, money));
            }

            // Failures hide the discount text.
            @Override
            public void onFail(int errCode, HttpError error) {
                discountText.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * A null or empty hint leaves the current hint unchanged; otherwise the size span, in dp,
     * covers the whole hint.
     */
    public void setEditTextHintWithSize(EditText editText, String hint, int size) {
        if (!TextUtils.isEmpty(hint)) {
            SpannableString spannableString = new SpannableString(hint);
            spannableString.setSpan(new AbsoluteSizeSpan(size, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannedString spannedString = new SpannedString(spannableString);
            editText.setHint(spannedString);
        }
    }
    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }
}
