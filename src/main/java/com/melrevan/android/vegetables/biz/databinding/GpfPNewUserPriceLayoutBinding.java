/*
 * Holds three price views found in one inflated layout and hands them to callers as public fields.
 * An instance comes from either inflate method, which builds the view tree and its binding
 * together, or from bind, which wraps a root inflated elsewhere. Callers then read memberPrice,
 * vipPrice and vipPriceOnly directly. The class is abstract with a protected constructor, so
 * outside code gets instances from DataBindingUtil, not from new.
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
 * Binding of layout gpf_p_new_user_price_layout.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPNewUserPriceLayoutBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so it refers to the same view for the whole life of
     * the binding.
     */
    @NonNull
    public final com.melrevan.android.ui.text.RTextView memberPrice;

    @NonNull
    public final com.melrevan.android.fresh.widget.heartprice.HeartPriceLayoutSmall vipPrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView vipPriceOnly;

    protected GpfPNewUserPriceLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.text.RTextView memberPrice,
            com.melrevan.android.fresh.widget.heartprice.HeartPriceLayoutSmall vipPrice,
            com.melrevan.android.ui.text.RTextView vipPriceOnly) {
        super(bindingComponent, root, localFieldCount);
        this.memberPrice = memberPrice;
        this.vipPrice = vipPrice;
        this.vipPriceOnly = vipPriceOnly;
    }

    @NonNull
    public static GpfPNewUserPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_new_user_price_layout, root, attachToRoot);
    }

    @NonNull
    public static GpfPNewUserPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached, and its layout
        // attributes wait until a caller adds it to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_new_user_price_layout, null, false);
    }

    public static GpfPNewUserPriceLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
