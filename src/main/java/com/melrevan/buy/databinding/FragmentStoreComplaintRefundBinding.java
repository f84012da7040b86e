/*
 * Declares the typed handle for its layout, exposing a placeholder text view, a SmartRefreshLayout
 * pull-to-refresh container and a ListView as final fields, with no variables. Callers use the
 * static inflate overloads or bind. DataBindingUtil chooses the concrete class for the layout id,
 * and that class's constructor fills the fields.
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
 * Binding of layout fragment_store_complaint_refund.xml: the views the code reaches by field.
 */
public abstract class FragmentStoreComplaintRefundBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.ListView refundListView;

    /**
     * The views arrive already found and cast by the subclass, and the final fields stay fixed.
     */
    protected FragmentStoreComplaintRefundBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView emptyView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.ListView refundListView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.refundListView = refundListView;
    }

    @NonNull
    public static FragmentStoreComplaintRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_store_complaint_refund, root, attachToRoot);
    }

    /**
     * No parent: the root is not attached and gets no parent-based layout parameters.
     */
    @NonNull
    public static FragmentStoreComplaintRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_store_complaint_refund, null, false);
    }

    /**
     * Expects a view inflated from this layout, and returns the binding tied to that view.
     */
    public static FragmentStoreComplaintRefundBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
