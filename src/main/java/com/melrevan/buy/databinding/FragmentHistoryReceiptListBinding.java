/*
 * Declares the typed handle for the history receipt list layout, exposing its placeholder
 * container and its list view as final fields, with no variables. Callers obtain it through the
 * static inflate overloads or bind. DataBindingUtil resolves the concrete class for the layout id,
 * and that class's constructor supplies both views.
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
 * Binding of layout fragment_history_receipt_list.xml: the views the code reaches by field.
 */
public abstract class FragmentHistoryReceiptListBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.buy.ui.main.widget.ExceptionLinearLayout emptyLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyRecyclerView;

    /**
     * Both views are handed in already found and cast; the fields never change afterwards.
     */
    protected FragmentHistoryReceiptListBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.buy.ui.main.widget.ExceptionLinearLayout emptyLayout, androidx.recyclerview.widget.RecyclerView historyRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.historyRecyclerView = historyRecyclerView;
    }

    @NonNull
    public static FragmentHistoryReceiptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history_receipt_list, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentHistoryReceiptListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_history_receipt_list, null, false);
    }

    /**
     * Works only on a view inflated from this layout; the result is the binding stored on, or
     * built for, that view.
     */
    public static FragmentHistoryReceiptListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
