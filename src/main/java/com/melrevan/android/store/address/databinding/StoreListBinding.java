/*
 * Declares the three public views of the store list screen, plus static inflate and bind helpers
 * over DataBindingUtil. The views are a header FrameLayout, a RecyclerView and a bottom
 * FrameLayout. A concrete subclass supplies them through the protected constructor, whose
 * parameters run bottom, header, list.
 */
package com.melrevan.android.store.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout addr_store_activity_store_list. */
public abstract class StoreListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flHeaderView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout flBottomView;

    /**
     * The parameter order differs from the field order, so a subclass must match parameters by
     * name; passing the header first would swap the two FrameLayouts.
     */
    protected StoreListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.FrameLayout flBottomView, android.widget.FrameLayout flHeaderView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.flBottomView = flBottomView;
        this.flHeaderView = flHeaderView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_store_list, root, attachToRoot);
    }

    @NonNull
    public static StoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_store_list, null, false);
    }

    public static StoreListBinding bind(@NonNull View view) {
        // Gives back any binding already tagged on the view before creating a new one.
        return DataBindingUtil.bind(view);
    }
}
