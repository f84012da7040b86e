/*
 * Gives typed access to the store detail layout. It has a map container with a location icon and a
 * bubble, and texts for the store name, closed marker, hours, distance, address and goods count.
 * It also has collect, credential and contact actions. The bubble is itself a nested binding, so
 * its views are reached through layoutBubble. Callers create the binding with inflate or bind, and
 * the concrete subclass passes every view to the protected constructor.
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

/** Binding of layout addr_store_activity_store_detail. */
public abstract class AddrStoreActivityStoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final android.widget.ImageView ivLocation;
    /**
     * This field is a binding of an included layout, not a View; layoutBubble.getRoot() gives the
     * bubble's root view.
     */
    @NonNull
    public final com.melrevan.android.store.address.databinding.StoreBubbleBinding layoutBubble;
    @NonNull
    public final android.widget.TextView tvStoreName;
    @NonNull
    public final android.widget.TextView tvStoreClosed;
    @NonNull
    public final android.widget.TextView tvOpeningTime;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvGoodsCount;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView rtvCollect;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView rtvCredential;
    @NonNull
    public final android.widget.TextView tvContactStore;

    /**
     * The twelve parameters are in alphabetical order, which differs from the field order above,
     * and each is stored only in the field of its own name.
     */
    protected AddrStoreActivityStoreDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivLocation, com.melrevan.android.store.address.databinding.StoreBubbleBinding layoutBubble, android.widget.FrameLayout mapContainer, com.melrevan.android.ui.text.RTextView rtvCollect, com.melrevan.android.ui.text.RTextView rtvCredential, android.widget.TextView tvAddress, android.widget.TextView tvContactStore, android.widget.TextView tvDistance, android.widget.TextView tvGoodsCount, android.widget.TextView tvOpeningTime, android.widget.TextView tvStoreClosed, android.widget.TextView tvStoreName) {
        super(bindingComponent, root, localFieldCount);
        this.ivLocation = ivLocation;
        this.layoutBubble = layoutBubble;
        this.mapContainer = mapContainer;
        this.rtvCollect = rtvCollect;
        this.rtvCredential = rtvCredential;
        this.tvAddress = tvAddress;
        this.tvContactStore = tvContactStore;
        this.tvDistance = tvDistance;
        this.tvGoodsCount = tvGoodsCount;
        this.tvOpeningTime = tvOpeningTime;
        this.tvStoreClosed = tvStoreClosed;
        this.tvStoreName = tvStoreName;
    }

    @NonNull
    public static AddrStoreActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is fixed here, so this binding can only wrap
        // addr_store_activity_store_detail.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_store_detail, root, attachToRoot);
    }

    @NonNull
    public static AddrStoreActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_store_detail, null, false);
    }

    public static AddrStoreActivityStoreDetailBinding bind(@NonNull View view) {
        // DataBindingUtil.bind returns the binding already attached to view if there is one;
        // otherwise it creates one.
        return DataBindingUtil.bind(view);
    }
}
