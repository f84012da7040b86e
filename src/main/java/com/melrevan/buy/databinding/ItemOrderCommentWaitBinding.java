/*
 * Holds the five views of item_order_comment_wait as final public fields: an image, two text
 * views, a list and a total-price text. Its static inflate and bind methods return a binding
 * through DataBindingUtil, which creates this layout's concrete subclass. The subclass supplies
 * the views in constructor order, and they are stored unchanged.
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
 * Binding of layout item_order_comment_wait.xml: the views the code reaches by field.
 */
public abstract class ItemOrderCommentWaitBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivOrderType;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvFinishTime;

    @NonNull
    public final com.melrevan.android.ui.list.AllClickRecyclerView rvGoods;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * The subclass passes views from slots 1 to 5 in this parameter order. Reordering either side
     * would cast the wrong view.
     */
    protected ItemOrderCommentWaitBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivOrderType, android.widget.TextView tvStatus, android.widget.TextView tvFinishTime, com.melrevan.android.ui.list.AllClickRecyclerView rvGoods, android.widget.TextView tvTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.ivOrderType = ivOrderType;
        this.tvStatus = tvStatus;
        this.tvFinishTime = tvFinishTime;
        this.rvGoods = rvGoods;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static ItemOrderCommentWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // True attaches the new root to root. False only uses root for LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_comment_wait, root, attachToRoot);
    }

    @NonNull
    public static ItemOrderCommentWaitBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so its layout_ attributes are not applied until
        // the caller adds it somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_comment_wait, null, false);
    }

    public static ItemOrderCommentWaitBinding bind(@NonNull View view) {
        // Returns the binding held by this root view, or builds one.
        return DataBindingUtil.bind(view);
    }
}
