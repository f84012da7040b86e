/*
 * Gives typed access to the three views of the gpf_layout_home_menu_grid layout: a horizontal
 * scroll view, a menu tab layout and a progress lines view. Instances are obtained only through
 * the static inflate and bind methods, which delegate to DataBindingUtil. The view references are
 * final, so they stay fixed for the life of the binding.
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
 * Binding of layout gpf_layout_home_menu_grid.xml:
 * the views the code reaches by field.
 */
public abstract class HomeMenuGridBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.main.metro.SuperHorizontalScrollView scrollView;

    @NonNull
    public final com.melrevan.android.fresh.main.metro.MetroMenuTabLayout menuTabLayout;

    @NonNull
    public final com.melrevan.android.fresh.main.metro.LinesView progressLines;

    /**
     * Each argument is assigned to the field of matching name. A subclass must pass the views in
     * this order, though distinct types make a swap fail to compile.
     */
    protected HomeMenuGridBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.main.metro.SuperHorizontalScrollView scrollView,
            com.melrevan.android.fresh.main.metro.MetroMenuTabLayout menuTabLayout,
            com.melrevan.android.fresh.main.metro.LinesView progressLines) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.menuTabLayout = menuTabLayout;
        this.progressLines = progressLines;
    }

    @NonNull
    public static HomeMenuGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_home_menu_grid, root, attachToRoot);
    }

    @NonNull
    public static HomeMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_home_menu_grid, null, false);
    }

    public static HomeMenuGridBinding bind(@NonNull View view) {
        // Works only on a view whose tree came from this layout; that is how DataBindingUtil picks
        // the binding type.
        return DataBindingUtil.bind(view);
    }
}
