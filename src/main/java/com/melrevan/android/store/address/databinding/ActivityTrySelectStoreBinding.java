/*
 * Exposes the store-selection layout's views as typed fields: the city and search texts, the
 * current address line with its locate text, and the store list. Instances come from inflate or
 * bind, which let DataBindingUtil build the concrete binding that passes these views to the
 * protected constructor.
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

/** Binding of layout addr_store_activity_try_eat_select_store. */
public abstract class ActivityTrySelectStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvCurrentAddress;
    @NonNull
    public final android.widget.TextView tvLocate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStore;

    /**
     * Parameters run in alphabetical order, not field order, and each is assigned to the field of
     * the same name.
     */
    protected ActivityTrySelectStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvStore, android.widget.TextView tvCity, android.widget.TextView tvCurrentAddress, android.widget.TextView tvLocate, android.widget.TextView tvSearch) {
        super(bindingComponent, root, localFieldCount);
        this.rvStore = rvStore;
        this.tvCity = tvCity;
        this.tvCurrentAddress = tvCurrentAddress;
        this.tvLocate = tvLocate;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivityTrySelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root at once; when false, root
        // only lends its layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_try_eat_select_store, root, attachToRoot);
    }

    @NonNull
    public static ActivityTrySelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_try_eat_select_store, null, false);
    }

    public static ActivityTrySelectStoreBinding bind(@NonNull View view) {
        // Reuses the binding already tied to view, or creates one, for a view of this layout.
        return DataBindingUtil.bind(view);
    }
}
