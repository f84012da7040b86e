/*
 * Exposes five views of the gpf_p_collect_order_activity_add_on_item_order layout: a
 * SmartRefreshLayout, a RecyclerView, a TextView, a ShopCartLeftNumberLayout and an ImageView. A
 * subclass sets them once through the protected constructor; callers obtain the binding from
 * inflate or from bind on an already inflated view, and do any wiring of the views themselves.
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
 * Binding of layout gpf_p_collect_order_activity_add_on_item_order.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPCollectOrderActivityAddOnItemOrderBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvFreightTip;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout cartView;

    @NonNull
    public final android.widget.ImageView backToTop;

    /**
     * The five views must arrive in field order; each is kept as passed for the binding's
     * lifetime.
     */
    protected GpfPCollectOrderActivityAddOnItemOrderBinding(Object bindingComponent, View root, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tvFreightTip,
            com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout cartView,
            android.widget.ImageView backToTop) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvFreightTip = tvFreightTip;
        this.cartView = cartView;
        this.backToTop = backToTop;
    }

    /**
     * When attachToRoot is true the inflated view is added to root, otherwise root only provides
     * layout parameters.
     */
    @NonNull
    public static GpfPCollectOrderActivityAddOnItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_collect_order_activity_add_on_item_order, root, attachToRoot);
    }

    @NonNull
    public static GpfPCollectOrderActivityAddOnItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_collect_order_activity_add_on_item_order, null, false);
    }

    /**
     * Takes a view already inflated from this layout and returns its binding as this type.
     */
    public static GpfPCollectOrderActivityAddOnItemOrderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
