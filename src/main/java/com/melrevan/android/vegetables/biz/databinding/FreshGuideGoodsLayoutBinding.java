/*
 * Binds the guide goods layout, which exposes one RecyclerView and carries a FreshGuideGoodsLayout
 * instance as its data variable. The view field is fixed at construction. The variable starts null
 * and is written only through an abstract setter that a subclass implements, so it can be replaced
 * or cleared at any time.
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
 * Binding of layout gpf_layout_fresh_guide_goods.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshGuideGoodsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Stays null until setFreshGuideGoodsLayout is called; it is protected so the implementing
     * subclass can write it.
     */
    @Nullable
    protected com.melrevan.android.fresh.provider.FreshGuideGoodsLayout freshGuideGoodsLayout;

    protected FreshGuideGoodsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvList) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
    }

    /**
     * Null is accepted and clears the variable.
     */
    public abstract void setFreshGuideGoodsLayout(@Nullable com.melrevan.android.fresh.provider.FreshGuideGoodsLayout freshGuideGoodsLayout);

    @NonNull
    public static FreshGuideGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has an effect only when root is non-null; with a null root the view is
        // returned unattached whatever the flag says.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_fresh_guide_goods, root, attachToRoot);
    }

    @NonNull
    public static FreshGuideGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_fresh_guide_goods, null, false);
    }

    public static FreshGuideGoodsLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
