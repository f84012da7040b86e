/*
 * Gives typed access to the SMS code input layout through five final view fields: code field,
 * clear icon, countdown view, underline and error text. A subclass constructor sets them once. One
 * bindable variable holds the InputSmsCodeLayout that the layout's click handlers call into. The
 * setter is abstract, so the subclass can mark its dirty bit and schedule a rebind, while the
 * getter only returns the stored value. Inflation and lookup go through DataBindingUtil with the
 * layout id.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout pc_layout_input_sms_code.xml: the views the code reaches by field and its variables.
 */
public abstract class PcLayoutInputSmsCodeBinding extends ViewDataBinding {

    /**
     * Final views set once by the subclass; this class attaches no listeners to them itself.
     */
    @NonNull
    public final android.widget.EditText etSmsCode;

    @NonNull
    public final android.widget.ImageView ivClearInput;

    @NonNull
    public final com.melrevan.android.pay.center.popup.widget.CountDownTextView countDownView;

    @NonNull
    public final android.view.View viewInputLine;

    @NonNull
    public final android.widget.TextView tvErrorTips;

    @Bindable
    protected com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout mInputSmsCodeLayout;

    /**
     * The argument order must match mapped slots 1 to 5 in the subclass; a swap would fail at the
     * cast or wire the wrong view.
     */
    protected PcLayoutInputSmsCodeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText etSmsCode, android.widget.ImageView ivClearInput, com.melrevan.android.pay.center.popup.widget.CountDownTextView countDownView, android.view.View viewInputLine, android.widget.TextView tvErrorTips) {
        super(bindingComponent, root, localFieldCount);
        this.etSmsCode = etSmsCode;
        this.ivClearInput = ivClearInput;
        this.countDownView = countDownView;
        this.viewInputLine = viewInputLine;
        this.tvErrorTips = tvErrorTips;
    }

    /**
     * In the subclass shown, this stores the value, sets a dirty bit and requests a rebind, so
     * click handlers change only at the next pass.
     */
    public abstract void setInputSmsCodeLayout(@Nullable com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout inputSmsCodeLayout);

    /**
     * Returns the last value passed to the setter, or null if none has been set.
     */
    @Nullable
    public com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout getInputSmsCodeLayout() {
        return mInputSmsCodeLayout;
    }

    /**
     * attachToRoot true adds the root to the parent; false only borrows the parent's layout
     * params.
     */
    @NonNull
    public static PcLayoutInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_layout_input_sms_code, root, attachToRoot);
    }

    /**
     * With no parent, the root is left detached.
     */
    @NonNull
    public static PcLayoutInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_layout_input_sms_code, null, false);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static PcLayoutInputSmsCodeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
