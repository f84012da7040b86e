/*
 * Wraps the one view of R.layout.gpf_layout_search_sale_out_item that code reaches by field, an
 * RTextView. The static inflate and bind methods get the binding from DataBindingUtil, and the
 * constructor only stores that view.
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
 * Binding of layout gpf_layout_search_sale_out_item.xml:
 * the views the code reaches by field.
 */
public abstract class FreshSearchSaleOutItemCellBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RTextView saleOutToggleView;

    /**
     * The single view argument goes into the final field saleOutToggleView once ViewDataBinding is
     * set up.
     */
    protected FreshSearchSaleOutItemCellBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.ui.text.RTextView saleOutToggleView) {
        super(bindingComponent, root, localFieldCount);
        this.saleOutToggleView = saleOutToggleView;
    }

    @NonNull
    public static FreshSearchSaleOutItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the view to root. false leaves attaching to
        // the caller.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_search_sale_out_item, root, attachToRoot);
    }

    @NonNull
    public static FreshSearchSaleOutItemCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_layout_search_sale_out_item, null, false);
    }

    public static FreshSearchSaleOutItemCellBinding bind(@NonNull View view) {
        // Returns the binding already set on view when there is one. The result is cast to this
        // type, so view should be this layout's root.
        return DataBindingUtil.bind(view);
    }
}
