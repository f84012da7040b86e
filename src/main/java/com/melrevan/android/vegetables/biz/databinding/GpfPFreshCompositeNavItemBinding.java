/*
 * Typed binding that exposes the MagicIndicator tab strip, a scroll hint view and the more-tabs
 * button. It also holds one FreshFloatingNavigatorCell variable whose setter a subclass
 * implements. The static inflate and bind methods create or find the binding through
 * DataBindingUtil with this layout's id.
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
 * Binding of layout gpf_p_fresh_composite_nav_item.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class GpfPFreshCompositeNavItemBinding extends ViewDataBinding {

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final android.view.View scrollHintView;

    @NonNull
    public final android.widget.TextView moreTabsButton;

    /**
     * Read by the subclass when it binds. It stays null until the setter runs, and
     * GpfPFreshCompositeNavItemBindingImpl leaves the button without a click listener while it is
     * null.
     */
    @Nullable
    protected com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell freshFloatingNavigatorCell;

    protected GpfPFreshCompositeNavItemBinding(Object bindingComponent, View root, int localFieldCount,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            android.view.View scrollHintView,
            android.widget.TextView moreTabsButton) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.scrollHintView = scrollHintView;
        this.moreTabsButton = moreTabsButton;
    }

    /**
     * GpfPFreshCompositeNavItemBindingImpl stores the cell here, marks it dirty and requests a
     * rebind, so the listener changes on a later pass, not at once.
     */
    public abstract void setFreshFloatingNavigatorCell(@Nullable com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell freshFloatingNavigatorCell);

    @NonNull
    public static GpfPFreshCompositeNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_composite_nav_item, root, attachToRoot);
    }

    @NonNull
    public static GpfPFreshCompositeNavItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params, for the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_fresh_composite_nav_item, null, false);
    }

    public static GpfPFreshCompositeNavItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
