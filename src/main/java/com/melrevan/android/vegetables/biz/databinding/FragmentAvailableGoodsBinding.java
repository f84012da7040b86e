/*
 * Provides the fragment view of the coupon usable-goods list: a text view, a SmartRefreshLayout
 * and a RecyclerView. The protected constructor stores them once in final fields. Callers obtain
 * the binding by inflating the layout or by binding a view already inflated from it, then work
 * with the list and refresh control through the fields.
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
 * Binding of layout gpf_p_coupons_fragment_availble_goods_list.xml:
 * the views the code reaches by field.
 */
public abstract class FragmentAvailableGoodsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvMoneyUseDesc;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentAvailableGoodsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvMoneyUseDesc,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.tvMoneyUseDesc = tvMoneyUseDesc;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentAvailableGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root view is returned unattached but with layout parameters
        // made by root. With true, it is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_coupons_fragment_availble_goods_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentAvailableGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_coupons_fragment_availble_goods_list, null, false);
    }

    public static FragmentAvailableGoodsBinding bind(@NonNull View view) {
        // Returns the binding already tied to the view if there is one, else creates it. The view
        // must be this layout's root.
        return DataBindingUtil.bind(view);
    }
}
