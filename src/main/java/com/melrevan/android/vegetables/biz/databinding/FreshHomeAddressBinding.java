/*
 * Binds the home address layout, which exposes an arrow ImageView and two RTextViews and carries a
 * FreshHomeAddressLayout as its data variable. The constructor stores the three views once, taking
 * them from whatever the subclass found in the inflated layout. The variable is written only
 * through the abstract setter, so it stays null until a caller sets it.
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
 * Binding of layout gpf_p_main_layout_fresh_home_address.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshHomeAddressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivArrowIcon;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvAddress;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvStoreName;

    /**
     * It is protected rather than public, so code outside the binding hierarchy can change it only
     * through setFreshHomeAddressLayout.
     */
    @Nullable
    protected com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout freshHomeAddressLayout;

    protected FreshHomeAddressBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivArrowIcon,
            com.melrevan.android.ui.text.RTextView tvAddress,
            com.melrevan.android.ui.text.RTextView tvStoreName) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrowIcon = ivArrowIcon;
        this.tvAddress = tvAddress;
        this.tvStoreName = tvStoreName;
    }

    public abstract void setFreshHomeAddressLayout(@Nullable com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout freshHomeAddressLayout);

    @NonNull
    public static FreshHomeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the new view is already a child of root
        // by the time the binding is returned.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_home_address, root, attachToRoot);
    }

    @NonNull
    public static FreshHomeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_home_address, null, false);
    }

    public static FreshHomeAddressBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
