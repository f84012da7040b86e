/*
 * Gives typed access to the single goods RecyclerView of the may-be-like search layout, obtained
 * by inflating the layout or binding an existing view through DataBindingUtil.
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
 * Binding of layout gpf_p_search_layout_search_may_belike.xml:
 * the views the code reaches by field.
 */
public abstract class SearchMayBeLikeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    protected SearchMayBeLikeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvGoods) {
        // The RecyclerView is handed in by the concrete binding and kept for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.rvGoods = rvGoods;
    }

    @NonNull
    public static SearchMayBeLikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_layout_search_may_belike, root, attachToRoot);
    }

    @NonNull
    public static SearchMayBeLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned view is not attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_layout_search_may_belike, null, false);
    }

    public static SearchMayBeLikeLayoutBinding bind(@NonNull View view) {
        // Returns a binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
