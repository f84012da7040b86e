/*
 * Gives typed access to three views of R.layout.gpf_layout_fresh_paysuccess_goodlayout: two
 * LinearLayouts and a RecyclerView. Instances come only from the static inflate and bind methods,
 * which hand the layout id to DataBindingUtil. The constructor fills the final fields once.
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
 * Binding of layout gpf_layout_fresh_paysuccess_goodlayout.xml:
 * the views the code reaches by field.
 */
public abstract class FreshPaySuccessGoodsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout goodsLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.widget.LinearLayout emptyLayout;

    /**
     * goodsLayout and emptyLayout have the same type, so only argument order keeps them apart. A
     * swap would still compile, but each field would then point at the other's view.
     */
    protected FreshPaySuccessGoodsLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout goodsLayout,
            androidx.recyclerview.widget.RecyclerView rvList,
            android.widget.LinearLayout emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.goodsLayout = goodsLayout;
        this.rvList = rvList;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static FreshPaySuccessGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root at once. false uses root only to build
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_fresh_paysuccess_goodlayout, root, attachToRoot);
    }

    @NonNull
    public static FreshPaySuccessGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so the root element's layout_ attributes take effect only after a caller
        // adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_fresh_paysuccess_goodlayout, null, false);
    }

    public static FreshPaySuccessGoodsLayoutBinding bind(@NonNull View view) {
        // Gives back the existing binding if view already has one. Otherwise the binding is built
        // for the layout view came from, then cast to this type.
        return DataBindingUtil.bind(view);
    }
}
