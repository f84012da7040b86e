/*
 * Gives typed access to the payment SMS code popup layout through four final view fields: back
 * icon, tips text, the embedded InputSmsCodeLayout and the submit button. A subclass constructor
 * sets them once. One bindable variable holds the PayMsgCodeInputPopup that the back and submit
 * clicks are routed to. The setter is abstract so the subclass can flag a rebind; the getter just
 * returns the stored value. Inflation and lookup go through DataBindingUtil with the layout id.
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
 * Binding of layout pc_popup_pay_msgcode_input.xml: the views the code reaches by field and its variables.
 */
public abstract class PcPopupPayMsgcodeInputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvTips;

    /**
     * The embedded code input view, typed as InputSmsCodeLayout, so callers can reach it without a
     * lookup by id.
     */
    @NonNull
    public final com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout layoutInputSmsCode;

    @NonNull
    public final android.widget.TextView btnSubmit;

    @Bindable
    protected com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup mPayMsgCodeInputPopup;

    /**
     * The argument order must match mapped slots 1 to 4 in the subclass; a mismatch fails at the
     * cast or binds the wrong view.
     */
    protected PcPopupPayMsgcodeInputBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTips, com.melrevan.buy.common.ui.payment.core.widget.InputSmsCodeLayout layoutInputSmsCode, android.widget.TextView btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTips = tvTips;
        this.layoutInputSmsCode = layoutInputSmsCode;
        this.btnSubmit = btnSubmit;
    }

    /**
     * In the subclass shown, this stores the value, sets dirty bit 0x1 and requests a rebind;
     * click handlers change at the next pass.
     */
    public abstract void setPayMsgCodeInputPopup(@Nullable com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup payMsgCodeInputPopup);

    /**
     * Returns the last value set, or null before any setter call.
     */
    @Nullable
    public com.melrevan.buy.common.ui.payment.core.widget.PayMsgCodeInputPopup getPayMsgCodeInputPopup() {
        return mPayMsgCodeInputPopup;
    }

    /**
     * attachToRoot true adds the root to the parent; false only borrows its layout params.
     */
    @NonNull
    public static PcPopupPayMsgcodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_popup_pay_msgcode_input, root, attachToRoot);
    }

    /**
     * With no parent, the root is left detached.
     */
    @NonNull
    public static PcPopupPayMsgcodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_popup_pay_msgcode_input, null, false);
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static PcPopupPayMsgcodeInputBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
