/*
 * Abstract binding for layout pc_layout_input_sms_code1: the code entry field, a clear button, an
 * error tip, a countdown text and an underline. It also holds one variable, the
 * InputSmsCodeLayout1 that owns these views. The constructor only stores the views it is given.
 * setInputSmsCodeLayout is left to a subclass, and getInputSmsCodeLayout reads mInputSmsCodeLayout
 * back.
 */
package com.melrevan.android.pay.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout pc_layout_input_sms_code1. */
public abstract class PcLayoutInputSmsCode1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText codeEditText;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.TextView tvErrorTips;
    @NonNull
    public final com.melrevan.android.pay.center.popup.widget.CountDownTextView countDownTextView;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View underlineView;
    /**
     * Null until setInputSmsCodeLayout has been called on the concrete binding.
     */
    @Nullable
    protected com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 mInputSmsCodeLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields this
     * binding tracks.
     */
    protected PcLayoutInputSmsCode1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.EditText codeEditText, android.widget.ImageView clearButton, android.widget.TextView tvErrorTips, com.melrevan.android.pay.center.popup.widget.CountDownTextView countDownTextView, android.view.View underlineView) {
        super(bindingComponent, root, localFieldCount);
        this.codeEditText = codeEditText;
        this.clearButton = clearButton;
        this.tvErrorTips = tvErrorTips;
        this.countDownTextView = countDownTextView;
        this.underlineView = underlineView;
    }

    public abstract void setInputSmsCodeLayout(@Nullable com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 InputSmsCodeLayout);

    @Nullable
    public com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 getInputSmsCodeLayout() {
        return mInputSmsCodeLayout;
    }

    @NonNull
    public static PcLayoutInputSmsCode1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_layout_input_sms_code1, root, attachToRoot);
    }

    @NonNull
    public static PcLayoutInputSmsCode1Binding inflate(@NonNull LayoutInflater inflater) {
        // Parent null and attachToRoot false, so the returned root stands alone until a caller
        // adds it.
        return DataBindingUtil.inflate(inflater, R.layout.pc_layout_input_sms_code1, null, false);
    }

    public static PcLayoutInputSmsCode1Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
