/*
 * Declares the typed handle for the consume-order list layout: five view fields that callers reach
 * directly, and one bindable fragment variable whose setter the subclass supplies. Callers get an
 * instance from one of the static inflate methods, or from bind on a view already inflated from
 * this layout. DataBindingUtil picks the concrete class for the layout id, and that class's
 * constructor fills in the fields before any caller sees them. The fragment variable starts null
 * and is only read here; the subclass setter stores it and drives the rebind that wires the click
 * handlers.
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
 * Binding of layout fragment_consume_order_list.xml: the views the code reaches by field and its variables.
 */
public abstract class FragmentConsumeOrderListBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.buy.ui.main.widget.ExceptionLinearLayout emptyLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderRecyclerView;

    @NonNull
    public final android.widget.LinearLayout selectAllLayout;

    @NonNull
    public final android.widget.ImageView selectAllIv;

    @NonNull
    public final android.widget.TextView tvOpenConsumeOrder;

    /**
     * Read by the getter below and by the subclass when it binds; it stays null until the setter
     * runs, so the getter can return null.
     */
    @Bindable
    protected com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment mWaitOpenConsumeOrderFragment;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the view arguments
     * arrive already located and cast by the subclass.
     */
    protected FragmentConsumeOrderListBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.buy.ui.main.widget.ExceptionLinearLayout emptyLayout, androidx.recyclerview.widget.RecyclerView orderRecyclerView, android.widget.LinearLayout selectAllLayout, android.widget.ImageView selectAllIv, android.widget.TextView tvOpenConsumeOrder) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.orderRecyclerView = orderRecyclerView;
        this.selectAllLayout = selectAllLayout;
        this.selectAllIv = selectAllIv;
        this.tvOpenConsumeOrder = tvOpenConsumeOrder;
    }

    public abstract void setWaitOpenConsumeOrderFragment(@Nullable com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment waitOpenConsumeOrderFragment);

    @Nullable
    public com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment getWaitOpenConsumeOrderFragment() {
        return mWaitOpenConsumeOrderFragment;
    }

    @NonNull
    public static FragmentConsumeOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_consume_order_list, root, attachToRoot);
    }

    @NonNull
    public static FragmentConsumeOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_consume_order_list, null, false);
    }

    public static FragmentConsumeOrderListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
