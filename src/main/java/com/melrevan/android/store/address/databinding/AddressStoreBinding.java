/*
 * Typed handle over layout addr_store_activity_open_membership_select_store. The constructor fills
 * six final view fields once. The static factories either inflate the layout or attach to an
 * already inflated view through DataBindingUtil, which creates the binding the data binding mapper
 * registers for that layout and casts it to this type.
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

/** Binding of layout addr_store_activity_open_membership_select_store. */
public abstract class AddressStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView btnLocation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSuggestList;
    @NonNull
    public final android.widget.FrameLayout flSearchContainer;

    /**
     * Views arrive in alphabetical order of field name, not in declaration order. Four of them are
     * TextView, so a subclass that swaps two of those still compiles and wires the wrong view to a
     * field.
     */
    protected AddressStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnLocation, android.widget.FrameLayout flSearchContainer, androidx.recyclerview.widget.RecyclerView rvSuggestList, android.widget.TextView tvAddress, android.widget.TextView tvCity, android.widget.TextView tvSearch) {
        super(bindingComponent, root, localFieldCount);
        this.btnLocation = btnLocation;
        this.flSearchContainer = flSearchContainer;
        this.rvSuggestList = rvSuggestList;
        this.tvAddress = tvAddress;
        this.tvCity = tvCity;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static AddressStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Under LayoutInflater rules, root supplies the layout params and receives the inflated
        // view only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_open_membership_select_store, root, attachToRoot);
    }

    @NonNull
    public static AddressStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root view is detached and the caller must add it to
        // a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_open_membership_select_store, null, false);
    }

    public static AddressStoreBinding bind(@NonNull View view) {
        // Unlike inflate, this is not marked NonNull. It reuses a binding already tagged on view,
        // and otherwise creates one for it.
        return DataBindingUtil.bind(view);
    }
}
