/*
 * Holds the RecyclerView of the gpf_p_shop_item_group_invalid layout and one nullable layout
 * variable, an InvalidItemGroup. The setter is abstract, so a concrete subclass decides how the
 * value is stored and when the views are rebound. Callers obtain an instance through inflate or
 * bind, then set the variable.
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
 * Binding of layout gpf_p_shop_item_group_invalid.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class InvalidGroupBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInvalidGoods;

    /**
     * Protected and nullable, so subclasses can read the value; it stays null until a subclass
     * stores one.
     */
    @Nullable
    protected com.melrevan.android.fresh.shopcart.container.InvalidItemGroup invalidItemGroup;

    protected InvalidGroupBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvInvalidGoods) {
        super(bindingComponent, root, localFieldCount);
        this.rvInvalidGoods = rvInvalidGoods;
    }

    /**
     * Accepts null; what a null group does to the views depends on the subclass implementation.
     */
    public abstract void setInvalidItemGroup(@Nullable com.melrevan.android.fresh.shopcart.container.InvalidItemGroup invalidItemGroup);

    @NonNull
    public static InvalidGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_group_invalid, root, attachToRoot);
    }

    @NonNull
    public static InvalidGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the root view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_group_invalid, null, false);
    }

    public static InvalidGroupBinding bind(@NonNull View view) {
        // Returns the binding held by an already inflated group view, or creates one for it.
        return DataBindingUtil.bind(view);
    }
}
