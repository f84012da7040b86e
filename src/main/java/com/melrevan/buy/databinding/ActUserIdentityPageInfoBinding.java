/*
 * Abstract binding for the identity info page layout. It exposes a back ImageView, two
 * SmartEditText inputs, an error TextView for each input and a RoundedTextView submit button, each
 * final and set once in the constructor. The class has no variable setters. The static methods
 * inflate or bind through DataBindingUtil.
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
 * Binding of layout act_user_identity_page_info.xml: the views the code reaches by field.
 */
public abstract class ActUserIdentityPageInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final com.melrevan.buy.ui.account.login.widget.SmartEditText etUserName;

    @NonNull
    public final android.widget.TextView tvNameError;

    @NonNull
    public final com.melrevan.buy.ui.account.login.widget.SmartEditText etIdCard;

    @NonNull
    public final android.widget.TextView tvNumberError;

    @NonNull
    public final com.melrevan.android.ui.text.RoundedTextView btnSubmit;

    /**
     * The parameter order matches slots 1 to 6 as the concrete binding reads them from its mapped
     * array.
     */
    protected ActUserIdentityPageInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView btnBack, com.melrevan.buy.ui.account.login.widget.SmartEditText etUserName, android.widget.TextView tvNameError, com.melrevan.buy.ui.account.login.widget.SmartEditText etIdCard, android.widget.TextView tvNumberError, com.melrevan.android.ui.text.RoundedTextView btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.etUserName = etUserName;
        this.tvNameError = tvNameError;
        this.etIdCard = etIdCard;
        this.tvNumberError = tvNumberError;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public static ActUserIdentityPageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, the root only supplies layout params and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.act_user_identity_page_info, root, attachToRoot);
    }

    @NonNull
    public static ActUserIdentityPageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.act_user_identity_page_info, null, false);
    }

    public static ActUserIdentityPageInfoBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
