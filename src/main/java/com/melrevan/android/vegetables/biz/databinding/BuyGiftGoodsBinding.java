/*
 * Exposes four views of the buy-gift goods page: a refresh layout around the goods RecyclerView,
 * an activity tip TextView and a floating cart number layout. DataBindingUtil builds the binding
 * from R.layout.gpf_p_gift_activity_buy_gift_goods through the static inflate and bind methods. It
 * passes the views to the protected constructor, which stores each once in a final field, so they
 * stay fixed for the binding's life.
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
 * Binding of layout gpf_p_gift_activity_buy_gift_goods.xml:
 * the views the code reaches by field.
 */
public abstract class BuyGiftGoodsBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvActivityTip;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout floatCart;

    /**
     * The view arguments arrive by position, in this order: refresh layout, list, tip, cart.
     */
    protected BuyGiftGoodsBinding(Object bindingComponent, View root, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tvActivityTip,
            com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout floatCart) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvActivityTip = tvActivityTip;
        this.floatCart = floatCart;
    }

    @NonNull
    public static BuyGiftGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_gift_activity_buy_gift_goods, root, attachToRoot);
    }

    @NonNull
    public static BuyGiftGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the root view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_gift_activity_buy_gift_goods, null, false);
    }

    public static BuyGiftGoodsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
