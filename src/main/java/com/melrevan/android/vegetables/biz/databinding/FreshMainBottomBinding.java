/*
 * Binds the bottom container layout, which holds a FreshHomeIndicator and a ViewPager. It offers
 * two ways to get the binding: inflating the layout, or calling bind on a view that already
 * contains it.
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
 * Binding of layout gpf_p_main_fresh_layout_bottom_container.xml:
 * the views the code reaches by field.
 */
public abstract class FreshMainBottomBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.main.indicator.FreshHomeIndicator indicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected FreshMainBottomBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.main.indicator.FreshHomeIndicator indicator,
            androidx.viewpager.widget.ViewPager viewPager) {
        // ViewDataBinding has to be constructed first; after that the two view references are
        // final and cannot change for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FreshMainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fresh_layout_bottom_container, root, attachToRoot);
    }

    @NonNull
    public static FreshMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fresh_layout_bottom_container, null, false);
    }

    public static FreshMainBottomBinding bind(@NonNull View view) {
        // Returns the binding already attached to this view if there is one; otherwise it creates
        // a binding from the view's layout.
        return DataBindingUtil.bind(view);
    }
}
