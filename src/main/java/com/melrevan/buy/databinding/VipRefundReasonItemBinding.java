/*
 * Abstract binding for one refund-reason row: a title TextView and a nested RecyclerView for child
 * reasons, both final and set once in the constructor. inflate and bind hand creation to
 * DataBindingUtil with R.layout.vip_refund_reason_item.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout vip_refund_reason_item.xml: the views the code reaches by field.
 */
public abstract class VipRefundReasonItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChildReason;

    protected VipRefundReasonItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvChildReason) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.rvChildReason = rvChildReason;
    }

    @NonNull
    public static VipRefundReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_refund_reason_item, root, attachToRoot);
    }

    /**
     * Shortcut for inflate(inflater, null, false), with no parent and nothing attached.
     */
    @NonNull
    public static VipRefundReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_refund_reason_item, null, false);
    }

    /**
     * Use this on a view inflated from this layout; the returned object gives typed access to
     * tvTitle and rvChildReason.
     */
    public static VipRefundReasonItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
