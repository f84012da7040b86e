/*
 * A coupon-code redemption row made of a text field, a clear icon and an exchange button; the host
 * supplies the button's click handling. Pressing the keyboard's done action clicks that button.
 * The clear icon shows only while the trimmed text is non-empty. While the view is attached, a
 * keyboard observer removes focus from the field each time the keyboard hides.
 */
package com.melrevan.android.coupon.shopping.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CblExchangeCouponCodeViewBinding;
import com.melrevan.android.framework.api.KeyboardStateObserver;
import com.melrevan.android.tools.utils.ListenerUtils;

/**
 * 兑换区域 - 自定义view
 */
public class ExchangeCouponCodeView extends LinearLayout {

    private final CblExchangeCouponCodeViewBinding binding;

    public ExchangeCouponCodeView(Context context) {
        this(context, null);
    }

    public ExchangeCouponCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.cbl_exchange_coupon_code_view, this, true);
        // 软键盘输入完成监听
        binding.etCouponCode.setOnEditorActionListener((v, actionId, event) -> {
            // Done is turned into a button click so keyboard submission runs the same host
            // listener. Returning true consumes the action; other actions fall through with false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.tvExchangeCoupon.performClick();
                return true;
            }
            return false;
        });
        // 监听editText的变化
        binding.etCouponCode.addTextChangedListener(new ListenerUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty, so "  " keeps the clear icon
                // hidden.
                String currentText = s.toString().trim();
                // 设置第二个按钮（清理按钮）是否显示，取决于edittext里是否有值
                binding.ivDelIcon.setVisibility(TextUtils.isEmpty(currentText) ? GONE : VISIBLE);
            }
        });
        binding.ivDelIcon.setOnClickListener(view -> {
            // 点击清理按钮，直接置空edittext并隐藏清理按钮
            binding.etCouponCode.setText("");
            // Hides the icon directly, whatever the text watcher does after setText("").
            binding.ivDelIcon.setVisibility(GONE);
        });
    }

    private KeyboardStateObserver keyboardStateObserver;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check makes this run once per attachment. onDetachedFromWindow resets the
        // field, so reattaching builds a new observer.
        if (keyboardStateObserver == null) {
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException.
            keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver((Activity) getContext());
            keyboardStateObserver.setKeyboardStateListener(new KeyboardStateObserver.KeyboardStateListener() {
                @Override
                public void keyboardShow(int keyboardHeight) {
                }

                @Override
                public void keyboardHide() {
                    // Focus is cleared when the keyboard hides.
                    binding.etCouponCode.clearFocus();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardStateObserver != null) {
            // Releases the observer and clears the field so the next attach builds a fresh one.
            keyboardStateObserver.onDestroy();
            keyboardStateObserver = null;
        }
    }

    /**
     * 点击“兑换优惠券”按钮时，此处仅处理点击事件；
     * 因此设置监听，监听在各业务方设置
     *
     * @param listener 点击事件
     */
    public void setOnExchangeCouponClickListener(OnClickListener listener) {
        binding.tvExchangeCoupon.setOnClickListener(listener);
    }

    /**
     * 获取兑换优惠券edittext文本
     *
     * @return 兑换券代码
     */
    public String getInputExchangeCouponCode() {
        // Trimmed, so blank input returns an empty string.
        return binding.etCouponCode.getText().toString().trim();
    }

}
