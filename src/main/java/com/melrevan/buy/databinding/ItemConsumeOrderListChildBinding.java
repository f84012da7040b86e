/*
 * Exposes the four views of item_consume_order_list_child as public final fields and provides the
 * inflate and bind factories that return them. DataBindingUtil chooses the concrete subclass for
 * this layout. That subclass pulls ivSelect and the three text views from the tagged tree and
 * passes them, in constructor order, to this class, which keeps them as given.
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
 * Binding of layout item_consume_order_list_child.xml: the views the code reaches by field.
 */
public abstract class ItemConsumeOrderListChildBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.TextView tvFinishTime;

    @NonNull
    public final android.widget.TextView tvGoodsCount;

    @NonNull
    public final android.widget.TextView tvAmount;

    /**
     * The argument order must match the slot order the subclass casts: image at 1, then the three
     * text views at 2, 3 and 4.
     */
    protected ItemConsumeOrderListChildBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivSelect, android.widget.TextView tvFinishTime, android.widget.TextView tvGoodsCount, android.widget.TextView tvAmount) {
        super(bindingComponent, root, localFieldCount);
        this.ivSelect = ivSelect;
        this.tvFinishTime = tvFinishTime;
        this.tvGoodsCount = tvGoodsCount;
        this.tvAmount = tvAmount;
    }

    @NonNull
    public static ItemConsumeOrderListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new root to root. False only borrows root's LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.item_consume_order_list_child, root, attachToRoot);
    }

    @NonNull
    public static ItemConsumeOrderListChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes give no LayoutParams and the caller must
        // attach the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_consume_order_list_child, null, false);
    }

    public static ItemConsumeOrderListChildBinding bind(@NonNull View view) {
        // Reuses the binding already on this root view, or creates one if none is there.
        return DataBindingUtil.bind(view);
    }
}
