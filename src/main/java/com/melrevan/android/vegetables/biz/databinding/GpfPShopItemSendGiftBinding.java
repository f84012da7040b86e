/*
 * Binds one layout with three text views, tvGiftTip, tvGoodsName and tvGoodsCount, so code sets
 * their text through fields rather than id lookups. Instances come from inflate or bind; the
 * protected constructor is not meant for direct calls.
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
 * Binding of layout gpf_p_shop_item_send_gift.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPShopItemSendGiftBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvGiftTip;

    @NonNull
    public final android.widget.TextView tvGoodsName;

    @NonNull
    public final android.widget.TextView tvGoodsCount;

    /**
     * Each argument becomes a final field; there is no check for null here.
     */
    protected GpfPShopItemSendGiftBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvGiftTip,
            android.widget.TextView tvGoodsName,
            android.widget.TextView tvGoodsCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvGiftTip = tvGiftTip;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsCount = tvGoodsCount;
    }

    @NonNull
    public static GpfPShopItemSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding whose getRoot is the inflated view; with attachToRoot true that view
        // has already been added to root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_send_gift, root, attachToRoot);
    }

    @NonNull
    public static GpfPShopItemSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_shop_item_send_gift, null, false);
    }

    public static GpfPShopItemSendGiftBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
