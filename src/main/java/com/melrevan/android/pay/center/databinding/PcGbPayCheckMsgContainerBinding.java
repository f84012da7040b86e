/*
 * Abstract binding for layout pc_gb_pay_check_msg_container: the SMS code input, a tip text, a
 * submit button and a number keyboard, plus one variable holding a PayCheckMsgContainerPopup.
 * PayCheckMsgContainerPopup inflates it with attachToRoot true into its HorizontalContainerLayout
 * and passes itself to setGbPayCheckMsgContainer. It later reaches iscSmsCode to set the result
 * callback and to check the entered code.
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

/** Binding of layout pc_gb_pay_check_msg_container. */
public abstract class PcGbPayCheckMsgContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 iscSmsCode;
    @NonNull
    public final android.widget.TextView tvCodeTips;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView submitButton;
    @NonNull
    public final com.melrevan.android.keyboard.XNumberKeyboardView viewKeyboard;
    /**
     * Null until setGbPayCheckMsgContainer is called; the getter returns it unchanged.
     */
    @Nullable
    protected com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup mGbPayCheckMsgContainer;

    protected PcGbPayCheckMsgContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1 iscSmsCode, android.widget.TextView tvCodeTips, com.melrevan.android.ui.text.RTextView submitButton, com.melrevan.android.keyboard.XNumberKeyboardView viewKeyboard) {
        super(bindingComponent, root, localFieldCount);
        this.iscSmsCode = iscSmsCode;
        this.tvCodeTips = tvCodeTips;
        this.submitButton = submitButton;
        this.viewKeyboard = viewKeyboard;
    }

    /**
     * Abstract here, so a subclass gives the body; getGbPayCheckMsgContainer reads
     * mGbPayCheckMsgContainer.
     */
    public abstract void setGbPayCheckMsgContainer(@Nullable com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup GbPayCheckMsgContainer);

    @Nullable
    public com.melrevan.android.pay.center.popup.PayCheckMsgContainerPopup getGbPayCheckMsgContainer() {
        return mGbPayCheckMsgContainer;
    }

    @NonNull
    public static PcGbPayCheckMsgContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new root is added to root at once, as
        // PayCheckMsgContainerPopup does with its container.
        return DataBindingUtil.inflate(inflater, R.layout.pc_gb_pay_check_msg_container, root, attachToRoot);
    }

    @NonNull
    public static PcGbPayCheckMsgContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.pc_gb_pay_check_msg_container, null, false);
    }

    public static PcGbPayCheckMsgContainerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
