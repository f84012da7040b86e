/*
 * Gives typed access to the count input of the cart quantity layout and holds one variable, a
 * NumberLayout, set through the abstract setter that the framework-built subclass implements.
 * inflate creates the views and the binding together; bind wraps a view already inflated from the
 * layout.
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
 * Binding of layout gpf_p_shop_cart_layout_number.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class ShopCartNumberBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etCount;

    /**
     * Null until setNumberLayout is called.
     */
    @Nullable
    protected com.melrevan.android.fresh.shopcart.widget.NumberLayout numberLayout;

    protected ShopCartNumberBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.EditText etCount) {
        super(bindingComponent, root, localFieldCount);
        this.etCount = etCount;
    }

    /**
     * Implemented by the generated subclass; the annotation allows null.
     */
    public abstract void setNumberLayout(@Nullable com.melrevan.android.fresh.shopcart.widget.NumberLayout numberLayout);

    @NonNull
    public static ShopCartNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_layout_number, root, attachToRoot);
    }

    @NonNull
    public static ShopCartNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_cart_layout_number, null, false);
    }

    public static ShopCartNumberBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
