/*
 * Typed handle over layout addr_store_item_collect_store_info that exposes five views as final
 * fields, assigned once by the constructor. The static factories inflate that layout, or bind an
 * existing view, through DataBindingUtil, which builds the mapper's binding for the layout and
 * casts it to this type.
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

/** Binding of layout addr_store_item_collect_store_info. */
public abstract class CollectStoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvStoreName;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvBusinessHours;
    @NonNull
    public final android.widget.TextView actionButton;

    /**
     * Parameters follow alphabetical field order: actionButton, contentLayout, tvAddress,
     * tvBusinessHours, tvStoreName. actionButton, tvAddress and tvBusinessHours are all TextView,
     * so a subclass that swaps any two of them compiles yet binds the wrong view.
     */
    protected CollectStoreInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView actionButton, android.widget.LinearLayout contentLayout, android.widget.TextView tvAddress, android.widget.TextView tvBusinessHours, com.melrevan.android.ui.text.RTextView tvStoreName) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.tvAddress = tvAddress;
        this.tvBusinessHours = tvBusinessHours;
        this.tvStoreName = tvStoreName;
    }

    @NonNull
    public static CollectStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and becomes the parent only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_collect_store_info, root, attachToRoot);
    }

    @NonNull
    public static CollectStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_collect_store_info, null, false);
    }

    public static CollectStoreInfoBinding bind(@NonNull View view) {
        // Returns the binding already attached to view if there is one, and otherwise creates it.
        return DataBindingUtil.bind(view);
    }
}
