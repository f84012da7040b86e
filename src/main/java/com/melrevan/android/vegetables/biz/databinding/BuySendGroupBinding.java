/*
 * Exposes the views of one buy-send group item in the shop cart. There are three TextViews
 * (tvActivityTip, tvActivityAction, tvSwitchActivity), a RecyclerView for the group's goods, and a
 * SendGiftItemGroup as giftGoodsView. The binding comes from DataBindingUtil for
 * R.layout.gpf_p_shop_item_group_buysend. DataBindingUtil passes these views to the protected
 * constructor.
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
 * Binding of layout gpf_p_shop_item_group_buysend.xml:
 * the views the code reaches by field.
 */
public abstract class BuySendGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvActivityTip;

    @NonNull
    public final android.widget.TextView tvActivityAction;

    @NonNull
    public final android.widget.TextView tvSwitchActivity;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodsList;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.widget.SendGiftItemGroup giftGoodsView;

    /**
     * The five views arrive by position and are stored once in final fields. The three TextViews
     * are told apart only by their place in the argument list.
     */
    protected BuySendGroupBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvActivityTip,
            android.widget.TextView tvActivityAction,
            android.widget.TextView tvSwitchActivity,
            androidx.recyclerview.widget.RecyclerView rvGoodsList,
            com.melrevan.android.fresh.shopcart.widget.SendGiftItemGroup giftGoodsView) {
        super(bindingComponent, root, localFieldCount);
        this.tvActivityTip = tvActivityTip;
        this.tvActivityAction = tvActivityAction;
        this.tvSwitchActivity = tvSwitchActivity;
        this.rvGoodsList = rvGoodsList;
        this.giftGoodsView = giftGoodsView;
    }

    /**
     * When attachToRoot is true the inflated item is added to root at once. When it is false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static BuySendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_group_buysend, root, attachToRoot);
    }

    @NonNull
    public static BuySendGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_group_buysend, null, false);
    }

    public static BuySendGroupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
