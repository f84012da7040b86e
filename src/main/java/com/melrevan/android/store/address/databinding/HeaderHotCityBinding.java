/*
 * Typed handle over layout addr_store_header_hot_city with one RecyclerView field set once by the
 * constructor. The static factories inflate the layout or bind an existing view through
 * DataBindingUtil, which builds the mapper's binding for the layout and casts it to this type.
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

/** Binding of layout addr_store_header_hot_city. */
public abstract class HeaderHotCityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotCityRecyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding; the RecyclerView is stored as given.
     */
    protected HeaderHotCityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView hotCityRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.hotCityRecyclerView = hotCityRecyclerView;
    }

    @NonNull
    public static HeaderHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params, and becomes the parent only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_hot_city, root, attachToRoot);
    }

    @NonNull
    public static HeaderHotCityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_header_hot_city, null, false);
    }

    public static HeaderHotCityBinding bind(@NonNull View view) {
        // Returns any binding already attached to view, otherwise a new one.
        return DataBindingUtil.bind(view);
    }
}
