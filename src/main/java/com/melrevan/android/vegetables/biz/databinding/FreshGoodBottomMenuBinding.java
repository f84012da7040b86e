/*
 * Backs the goods detail bottom menu with its views as final fields: cart icon, cart count,
 * add-cart text, a count row with its text, and a cover image. It also holds a variable with a
 * FreshGoodBottomMenuLayout. The protected constructor stores the six views once, and the abstract
 * setter, implemented by the subclass, hands the layout object to the binding. Instances come from
 * inflating the layout or from binding an existing root.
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
 * Binding of layout gpf_p_detail_layout_fresh_good_detail_bottom_menu.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshGoodBottomMenuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cartIconIv;

    @NonNull
    public final android.widget.TextView cartCountTv;

    @NonNull
    public final android.widget.TextView addCartTv;

    @NonNull
    public final android.widget.LinearLayout countLayout;

    @NonNull
    public final android.widget.TextView countTv;

    @NonNull
    public final android.widget.ImageView coverIv;

    /**
     * Starts null and stays so until setGoodBottomMenuLayout runs. It is protected so the
     * implementing subclass can store and read it.
     */
    @Nullable
    protected com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout goodBottomMenuLayout;

    /**
     * The six views are stored in parameter order, and localFieldCount goes to ViewDataBinding.
     */
    protected FreshGoodBottomMenuBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView cartIconIv,
            android.widget.TextView cartCountTv,
            android.widget.TextView addCartTv,
            android.widget.LinearLayout countLayout,
            android.widget.TextView countTv,
            android.widget.ImageView coverIv) {
        super(bindingComponent, root, localFieldCount);
        this.cartIconIv = cartIconIv;
        this.cartCountTv = cartCountTv;
        this.addCartTv = addCartTv;
        this.countLayout = countLayout;
        this.countTv = countTv;
        this.coverIv = coverIv;
    }

    public abstract void setGoodBottomMenuLayout(@Nullable com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout goodBottomMenuLayout);

    @NonNull
    public static FreshGoodBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_good_detail_bottom_menu, root, attachToRoot);
    }

    @NonNull
    public static FreshGoodBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_good_detail_bottom_menu, null, false);
    }

    public static FreshGoodBottomMenuBinding bind(@NonNull View view) {
        // Returns the binding already held by the view if one exists. Otherwise it builds a new
        // one, throwing if the view is not a data-bound root.
        return DataBindingUtil.bind(view);
    }
}
