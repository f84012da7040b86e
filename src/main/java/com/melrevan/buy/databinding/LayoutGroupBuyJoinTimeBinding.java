/*
 * Wraps layout_group_buy_join_time, which tags no child views, so callers reach only the root
 * through getRoot. The inflate and bind factories delegate to DataBindingUtil, which creates the
 * concrete subclass for this layout.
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
 * Binding of layout layout_group_buy_join_time.xml: the views the code reaches by field.
 */
public abstract class LayoutGroupBuyJoinTimeBinding extends ViewDataBinding {

    /**
     * Receives no views, since the layout tags none.
     */
    protected LayoutGroupBuyJoinTimeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LayoutGroupBuyJoinTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // True adds the inflated root to root. False leaves it detached.
        return DataBindingUtil.inflate(inflater, R.layout.layout_group_buy_join_time, root, attachToRoot);
    }

    @NonNull
    public static LayoutGroupBuyJoinTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the caller must attach the root before its layout_ attributes apply.
        return DataBindingUtil.inflate(inflater, R.layout.layout_group_buy_join_time, null, false);
    }

    public static LayoutGroupBuyJoinTimeBinding bind(@NonNull View view) {
        // Finds or creates the binding for this root view.
        return DataBindingUtil.bind(view);
    }
}
