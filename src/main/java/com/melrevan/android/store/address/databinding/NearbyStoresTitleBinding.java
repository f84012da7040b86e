/*
 * Exposes the title and collect-store text views of the nearby-stores title header as typed
 * fields. A concrete subclass finds those views and passes them to the protected constructor,
 * while the static helpers inflate the layout or bind an already inflated view through
 * DataBindingUtil.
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

/** Binding of layout addr_store_header_nearby_stores_title. */
public abstract class NearbyStoresTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvCollectStore;

    /**
     * Parameters come in alphabetical order, not field order, so a subclass must pass the
     * collect-store view before the title view or each field gets the other's view.
     */
    protected NearbyStoresTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvCollectStore, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvCollectStore = tvCollectStore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static NearbyStoresTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_nearby_stores_title, root, attachToRoot);
    }

    @NonNull
    public static NearbyStoresTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the caller must
        // attach the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_nearby_stores_title, null, false);
    }

    /**
     * DataBindingUtil reuses a binding already tagged on the view before creating a new one.
     */
    public static NearbyStoresTitleBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
