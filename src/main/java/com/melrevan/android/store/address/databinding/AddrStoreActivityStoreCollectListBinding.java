/*
 * Holds the one list view of the collected-stores layout and is obtained through inflate or bind,
 * which let DataBindingUtil build the concrete binding.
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

/** Binding of layout addr_store_activity_store_collect_list. */
public abstract class AddrStoreActivityStoreCollectListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Only keeps the list view handed over by the concrete subclass; it inflates and looks up
     * nothing itself.
     */
    protected AddrStoreActivityStoreCollectListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AddrStoreActivityStoreCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root immediately; with false,
        // root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_store_collect_list, root, attachToRoot);
    }

    @NonNull
    public static AddrStoreActivityStoreCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_store_collect_list, null, false);
    }

    public static AddrStoreActivityStoreCollectListBinding bind(@NonNull View view) {
        // Gives back the binding for a view inflated from this layout, creating one if the view
        // has none yet.
        return DataBindingUtil.bind(view);
    }
}
