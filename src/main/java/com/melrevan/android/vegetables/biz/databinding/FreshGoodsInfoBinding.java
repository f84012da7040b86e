/*
 * Wraps the goods info layout, whose only field-reachable view is a RecyclerView, and creates the
 * binding either by inflating the layout or by binding a view that already holds it.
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
 * Binding of layout gpf_p_detail_layout_fresh_good_detail_info.xml:
 * the views the code reaches by field.
 */
public abstract class FreshGoodsInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView descRv;

    protected FreshGoodsInfoBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView descRv) {
        // ViewDataBinding uses localFieldCount to size its table of observed fields, so the value
        // must match what the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.descRv = descRv;
    }

    @NonNull
    public static FreshGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_good_detail_info, root, attachToRoot);
    }

    @NonNull
    public static FreshGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root element are not resolved against a
        // container, and the view comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_good_detail_info, null, false);
    }

    public static FreshGoodsInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
