/*
 * Typed handle over layout addr_store_activity_locate_address exposing five final view fields,
 * assigned once by the constructor. The static factories inflate the layout or bind an existing
 * view through DataBindingUtil, which builds the mapper's binding for the layout and casts it to
 * this type.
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

/** Binding of layout addr_store_activity_locate_address. */
public abstract class LocateAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText searchAddress;
    @NonNull
    public final android.widget.TextView hintSearch;
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultList;

    /**
     * Parameters are in alphabetical field order. addressList and searchResultList share the
     * RecyclerView type, so a subclass that swaps them compiles yet binds each list to the other
     * field.
     */
    protected LocateAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView addressList, android.widget.TextView hintSearch, android.widget.FrameLayout mapContainer, android.widget.EditText searchAddress, androidx.recyclerview.widget.RecyclerView searchResultList) {
        super(bindingComponent, root, localFieldCount);
        this.addressList = addressList;
        this.hintSearch = hintSearch;
        this.mapContainer = mapContainer;
        this.searchAddress = searchAddress;
        this.searchResultList = searchResultList;
    }

    @NonNull
    public static LocateAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and receives the view only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_locate_address, root, attachToRoot);
    }

    @NonNull
    public static LocateAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_locate_address, null, false);
    }

    public static LocateAddressBinding bind(@NonNull View view) {
        // Not marked NonNull; an existing binding on view is returned before a new one is made.
        return DataBindingUtil.bind(view);
    }
}
