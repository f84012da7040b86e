/*
 * Declares the public view fields of a store info list item and the static entry points that
 * create a binding for that layout. Instances come from DataBindingUtil, which inflates or binds
 * the layout and supplies a concrete subclass. That subclass passes the twelve views into the
 * protected constructor in its parameter order, which is alphabetical by field name rather than
 * the order of the field declarations. Callers then reach each view through its final field.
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

/** Binding of layout addr_store_item_store_info. */
public abstract class StoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectedView;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvStoreName;
    @NonNull
    public final android.widget.TextView newStoreTag;
    @NonNull
    public final android.widget.TextView invoiceTag;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvSalesCount;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvBusinessHours;
    @NonNull
    public final android.widget.TextView tvSupportType;
    @NonNull
    public final android.widget.TextView collectTipView;
    @NonNull
    public final android.widget.TextView actionButton;

    /**
     * Each parameter is stored as is. localFieldCount goes to ViewDataBinding, which sizes its
     * observable-field tracking from it.
     */
    protected StoreInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView actionButton, android.widget.TextView collectTipView, android.widget.TextView invoiceTag, android.widget.TextView newStoreTag, android.widget.ImageView selectedView, android.widget.TextView tvAddress, android.widget.TextView tvBusinessHours, android.widget.TextView tvDistance, android.widget.TextView tvSalesCount, android.widget.TextView tvScore, com.melrevan.android.ui.text.RTextView tvStoreName, android.widget.TextView tvSupportType) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.collectTipView = collectTipView;
        this.invoiceTag = invoiceTag;
        this.newStoreTag = newStoreTag;
        this.selectedView = selectedView;
        this.tvAddress = tvAddress;
        this.tvBusinessHours = tvBusinessHours;
        this.tvDistance = tvDistance;
        this.tvSalesCount = tvSalesCount;
        this.tvScore = tvScore;
        this.tvStoreName = tvStoreName;
        this.tvSupportType = tvSupportType;
    }

    @NonNull
    public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_store_info, root, attachToRoot);
    }

    @NonNull
    public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the item unattached, and LayoutInflater
        // then leaves the root's layout_ attributes without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_item_store_info, null, false);
    }

    public static StoreInfoBinding bind(@NonNull View view) {
        // Returns the binding already tagged on the view, or binds the view if none is tagged.
        return DataBindingUtil.bind(view);
    }
}
