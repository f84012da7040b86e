/*
 * Gives callers typed, non-null access to five views of the goods detail header layout: a name
 * view, a horizontal price layout, a subtitle, a VIP prompt and a sale count. There are two ways
 * to get it: inflate the layout through one of the two factory methods, which pass the layout id
 * to DataBindingUtil, or wrap a view that is already inflated with bind. Either way a concrete
 * subclass supplies the views to the constructor, which stores each one once in a final field.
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
 * Binding of layout gpf_p_detail_layout_fresh_goods_detail_header.xml:
 * the views the code reaches by field.
 */
public abstract class FreshGoodsDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal priceView;

    @NonNull
    public final android.widget.TextView subtitleTv;

    @NonNull
    public final com.melrevan.android.mine.api.widget.vip.VipPrompView vipSaveView;

    @NonNull
    public final android.widget.TextView saleCountTv;

    /**
     * The superclass must be set up before any field is written, and localFieldCount is handed to
     * it unchanged.
     */
    protected FreshGoodsDetailHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameView,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal priceView,
            android.widget.TextView subtitleTv,
            com.melrevan.android.mine.api.widget.vip.VipPrompView vipSaveView,
            android.widget.TextView saleCountTv) {
        super(bindingComponent, root, localFieldCount);
        this.goodNameView = goodNameView;
        this.priceView = priceView;
        this.subtitleTv = subtitleTv;
        this.vipSaveView = vipSaveView;
        this.saleCountTv = saleCountTv;
    }

    @NonNull
    public static FreshGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_goods_detail_header, root, attachToRoot);
    }

    @NonNull
    public static FreshGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the returned root is detached and the
        // caller must add it to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_goods_detail_header, null, false);
    }

    public static FreshGoodsDetailHeaderBinding bind(@NonNull View view) {
        // The result is cast to this type implicitly, so a view from another layout fails here
        // with a ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
