/*
 * Gives typed access to the two price text views of one layout, tvMemberPrice and tvLinePrice.
 * Either inflate method creates the views and this binding at once, while bind attaches to a root
 * made some other way.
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
 * Binding of layout gpf_p_share_goods_price_layout.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPShareGoodsPriceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvMemberPrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvLinePrice;

    protected GpfPShareGoodsPriceLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.text.RTextView tvMemberPrice,
            com.melrevan.android.ui.text.RTextView tvLinePrice) {
        super(bindingComponent, root, localFieldCount);
        this.tvMemberPrice = tvMemberPrice;
        this.tvLinePrice = tvLinePrice;
    }

    @NonNull
    public static GpfPShareGoodsPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_share_goods_price_layout, root, attachToRoot);
    }

    @NonNull
    public static GpfPShareGoodsPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the caller must add the returned root
        // to a view group itself.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_share_goods_price_layout, null, false);
    }

    public static GpfPShareGoodsPriceLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
