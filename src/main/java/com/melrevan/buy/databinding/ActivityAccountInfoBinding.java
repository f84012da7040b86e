/*
 * Typed access to the activity_account_info layout: two TextViews as final fields and one
 * variable, the AccountInfoActivity whose handler the layout uses. The views arrive from the
 * subclass through the protected constructor after mapBindings locates them. The variable is
 * written only through the abstract setter, so the subclass can mark it dirty, and the getter
 * reads the stored value back. The static methods inflate or bind through DataBindingUtil.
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
 * Binding of layout activity_account_info.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityAccountInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPhoneNumber;

    @NonNull
    public final android.widget.TextView tvRegisterTime;

    /**
     * Kept as protected state so the subclass's setter and executeBindings can read and write it;
     * it is null until set.
     */
    @Bindable
    protected com.melrevan.buy.ui.setting.info.AccountInfoActivity mAccountInfoActivity;

    protected ActivityAccountInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvPhoneNumber, android.widget.TextView tvRegisterTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRegisterTime = tvRegisterTime;
    }

    /**
     * Implementations store the value, flag it dirty and schedule a rebind.
     */
    public abstract void setAccountInfoActivity(@Nullable com.melrevan.buy.ui.setting.info.AccountInfoActivity accountInfoActivity);

    @Nullable
    public com.melrevan.buy.ui.setting.info.AccountInfoActivity getAccountInfoActivity() {
        return mAccountInfoActivity;
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_account_info, root, attachToRoot);
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_account_info, null, false);
    }

    public static ActivityAccountInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
