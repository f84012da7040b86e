/*
 * Gives the freight rule popup its rule text, close button and confirm button as final fields,
 * filled once by the protected constructor. The binding is obtained by inflating the popup layout
 * through DataBindingUtil, or by binding a view already inflated from it. The class declares no
 * variable setters, so callers set text and listeners on the fields directly.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_shop_cart_freight_rule_popup.xml:
 * the views the code reaches by field.
 */
public abstract class FreightRulePopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvRuleContent;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.TextView btnConfirm;

    protected FreightRulePopupBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvRuleContent,
            android.widget.ImageView btnClose,
            android.widget.TextView btnConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.tvRuleContent = tvRuleContent;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static FreightRulePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_freight_rule_popup, root, attachToRoot);
    }

    @NonNull
    public static FreightRulePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached, with no parent layout parameters applied. The caller attaches
        // it wherever it is shown.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_freight_rule_popup, null, false);
    }

    public static FreightRulePopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
