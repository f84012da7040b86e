/*
 * Wraps layout_activate_vip_favorable_tip, which has no tagged child views, so the only view
 * reachable is the root returned by getRoot. The static inflate and bind methods go through
 * DataBindingUtil, which creates this layout's concrete subclass.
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
 * Binding of layout layout_activate_vip_favorable_tip.xml: the views the code reaches by field.
 */
public abstract class LayoutActivateVipFavorableTipBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, because the layout tags no child views.
     */
    protected LayoutActivateVipFavorableTipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LayoutActivateVipFavorableTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // True attaches the new root to root. False uses root only for LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.layout_activate_vip_favorable_tip, root, attachToRoot);
    }

    @NonNull
    public static LayoutActivateVipFavorableTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes apply only after the caller adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_activate_vip_favorable_tip, null, false);
    }

    public static LayoutActivateVipFavorableTipBinding bind(@NonNull View view) {
        // Returns the binding already on this root view, or creates one.
        return DataBindingUtil.bind(view);
    }
}
