/*
 * Gives typed access to the close icon, the list and the confirm text of the special-offers
 * selection dialog layout, and creates or attaches the binding for it. The inflate overloads and
 * bind go through DataBindingUtil, which builds the concrete subclass. That subclass passes the
 * located views to the protected constructor, which stores them in final fields for callers to
 * fill and wire.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout dialog_select_special_offers.xml: the views the code reaches by field.
 */
public abstract class DialogSelectSpecialOffersBinding extends ViewDataBinding {

    /**
     * Image view from the layout; no listener is set on it by the binding itself.
     */
    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * List view from the layout; the binding assigns no adapter or layout manager, so callers must
     * supply both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Text view from the layout; any click handling is attached from outside the binding.
     */
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Takes the three views in slot order 1 to 3 from the subclass and stores each in its field.
     */
    protected DialogSelectSpecialOffersBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Inflates under root; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static DialogSelectSpecialOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_select_special_offers, root, attachToRoot);
    }

    /**
     * Leaves the hierarchy without a parent for the caller to place.
     */
    @NonNull
    public static DialogSelectSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_select_special_offers, null, false);
    }

    /**
     * Wraps an existing view inflated from this layout.
     */
    public static DialogSelectSpecialOffersBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
