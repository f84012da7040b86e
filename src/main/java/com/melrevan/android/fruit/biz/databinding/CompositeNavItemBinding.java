/*
 * Abstract data-binding type for the composite navigation item layout. It holds a more-tabs
 * container, mboundView0, a MagicIndicator tab strip, a view found by id and one bindable variable
 * of the floating navigator cell type. A concrete subclass passes three views in and implements
 * setFloatingNavigatorCell.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_composite_nav_item.xml: the views the code reaches by field and its variables.
 */
public abstract class CompositeNavItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout ivMoreTabs;

    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    /**
     * Not passed in: the constructor sets it from root.findViewById(R.id.multi_tab_view), so it is
     * null when root holds no view with that id.
     */
    @NonNull
    public final android.view.View multiTabView;

    /**
     * Only getFloatingNavigatorCell reads this field here, and it is never written in this class.
     */
    @Bindable
    protected com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell floatingNavigatorCell;

    /**
     * Takes three views; multiTabView is looked up after the assignments, and only under root.
     */
    protected CompositeNavItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout ivMoreTabs, android.widget.RelativeLayout mboundView0, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.ivMoreTabs = ivMoreTabs;
        this.mboundView0 = mboundView0;
        this.magicIndicator = magicIndicator;
        this.multiTabView = root.findViewById(R.id.multi_tab_view);
    }

    public abstract void setFloatingNavigatorCell(@Nullable com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell floatingNavigatorCell);

    @Nullable
    public com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell getFloatingNavigatorCell() {
        return floatingNavigatorCell;
    }

    @NonNull
    public static CompositeNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_composite_nav_item, root, attachToRoot);
    }

    @NonNull
    public static CompositeNavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_composite_nav_item, null, false);
    }

    /**
     * Returns an existing binding for view or builds one; view must be a root of this layout.
     */
    public static CompositeNavItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
