/*
 * Exposes the six views of item_consume_order_list as final public fields and gives three ways to
 * obtain a binding: inflate with a parent, inflate without one, or bind a root that is already
 * inflated. Every factory goes through DataBindingUtil, which creates the concrete subclass for
 * this layout. That subclass pulls the views from the tagged tree and hands them to the protected
 * constructor, which stores them as given.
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
 * Binding of layout item_consume_order_list.xml: the views the code reaches by field.
 */
public abstract class ItemConsumeOrderListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.TextView tvOrgName;

    @NonNull
    public final android.widget.TextView tvOrderCount;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvDetail;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChild;

    /**
     * localFieldCount is how many observable fields the subclass tracks. The subclass passes 0, so
     * no field listeners are set up.
     */
    protected ItemConsumeOrderListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivSelect, android.widget.TextView tvOrgName, android.widget.TextView tvOrderCount, android.widget.TextView tvAmount, android.widget.TextView tvDetail, androidx.recyclerview.widget.RecyclerView rvChild) {
        super(bindingComponent, root, localFieldCount);
        this.ivSelect = ivSelect;
        this.tvOrgName = tvOrgName;
        this.tvOrderCount = tvOrderCount;
        this.tvAmount = tvAmount;
        this.tvDetail = tvDetail;
        this.rvChild = rvChild;
    }

    @NonNull
    public static ItemConsumeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root at once. With false, root
        // only supplies the LayoutParams for the new view.
        return DataBindingUtil.inflate(inflater, R.layout.item_consume_order_list, root, attachToRoot);
    }

    @NonNull
    public static ItemConsumeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams. The caller
        // must add the returned root to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_consume_order_list, null, false);
    }

    public static ItemConsumeOrderListBinding bind(@NonNull View view) {
        // Returns the binding already attached to this root view, or creates one for it.
        return DataBindingUtil.bind(view);
    }
}
