/*
 * Binds R.layout.gpf_p_detail_service_desc_popup: one RecyclerView reached by field and a layout
 * variable holding a FreshServiceDescPopup. After getting the binding from inflate or bind, a
 * caller supplies the popup through the setter so the layout's expressions can read it.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_detail_service_desc_popup.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshServiceDescPopupBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvServiceList;

    /**
     * Value of the layout variable. This constructor does not set it, and it is protected, so
     * outside callers use the setter.
     */
    @Nullable
    protected com.melrevan.android.fresh.detail.popup.FreshServiceDescPopup freshServiceDescPopup;

    /**
     * Only the list view is passed in. The popup variable comes later.
     */
    protected FreshServiceDescPopupBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvServiceList) {
        super(bindingComponent, root, localFieldCount);
        this.rvServiceList = rvServiceList;
    }

    /**
     * The popup passed here feeds the layout's binding expressions. null is allowed and clears the
     * variable.
     */
    public abstract void setFreshServiceDescPopup(@Nullable com.melrevan.android.fresh.detail.popup.FreshServiceDescPopup freshServiceDescPopup);

    @NonNull
    public static FreshServiceDescPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params. With true and a non-null root,
        // the view is also added.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_service_desc_popup, root, attachToRoot);
    }

    @NonNull
    public static FreshServiceDescPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_service_desc_popup, null, false);
    }

    public static FreshServiceDescPopupBinding bind(@NonNull View view) {
        // Gives back the existing binding of view if it has one.
        return DataBindingUtil.bind(view);
    }
}
