/*
 * Declares the views of the gpf_p_detail_layout_fresh_good_detail_service layout, three
 * LinearLayouts, two TextViews and a RecyclerView, as public final fields, plus a clickEvent
 * variable of type FreshGoodsServiceLayout. A subclass sets the views in its constructor and
 * implements setClickEvent, which decides how the variable reaches the views; callers get
 * instances from inflate or from bind.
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
 * Binding of layout gpf_p_detail_layout_fresh_good_detail_service.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class GpfPDetailLayoutFreshGoodDetailServiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llDeadline;

    @NonNull
    public final android.widget.TextView tvDeadline;

    @NonNull
    public final android.widget.LinearLayout llBuyGift;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBuyGift;

    @NonNull
    public final android.widget.LinearLayout llUseRule;

    @NonNull
    public final android.widget.TextView tvUseRule;

    /**
     * Null until setClickEvent is called; protected so the subclass setter can write it and its
     * bind step can read it.
     */
    @Nullable
    protected com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout clickEvent;

    /**
     * Views are taken in field order; llDeadline, llBuyGift and llUseRule share a type, as do
     * tvDeadline and tvUseRule, so swapping them would compile.
     */
    protected GpfPDetailLayoutFreshGoodDetailServiceBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout llDeadline,
            android.widget.TextView tvDeadline,
            android.widget.LinearLayout llBuyGift,
            androidx.recyclerview.widget.RecyclerView rvBuyGift,
            android.widget.LinearLayout llUseRule,
            android.widget.TextView tvUseRule) {
        super(bindingComponent, root, localFieldCount);
        this.llDeadline = llDeadline;
        this.tvDeadline = tvDeadline;
        this.llBuyGift = llBuyGift;
        this.rvBuyGift = rvBuyGift;
        this.llUseRule = llUseRule;
        this.tvUseRule = tvUseRule;
    }

    /**
     * A subclass stores the value and arranges the rebind; the annotation allows null.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout clickEvent);

    @NonNull
    public static GpfPDetailLayoutFreshGoodDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_good_detail_service, root, attachToRoot);
    }

    @NonNull
    public static GpfPDetailLayoutFreshGoodDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_layout_fresh_good_detail_service, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static GpfPDetailLayoutFreshGoodDetailServiceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
