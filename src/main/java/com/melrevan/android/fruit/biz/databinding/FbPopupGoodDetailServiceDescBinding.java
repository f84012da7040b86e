/*
 * Abstract base for layout fb_popup_good_detail_service_desc. It exposes one view, a RecyclerView
 * for the service list, and holds one bindable variable, a ServiceDescPopup kept in the field
 * named popup. A subclass passes in the resolved view and implements setServiceDescPopup, and
 * getServiceDescPopup returns that field.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_popup_good_detail_service_desc.xml: the views the code reaches by field and its variables.
 */
public abstract class FbPopupGoodDetailServiceDescBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvServiceList;

    /**
     * Protected so the subclass setter can assign it; the getter below reads it under the name
     * ServiceDescPopup.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.gooddetail.popup.ServiceDescPopup popup;

    protected FbPopupGoodDetailServiceDescBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvServiceList) {
        // localFieldCount comes from the subclass and sizes the base class's tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.rvServiceList = rvServiceList;
    }

    /**
     * Abstract; the subclass decides how storing the popup marks bindings dirty.
     */
    public abstract void setServiceDescPopup(@Nullable com.melrevan.android.fruit.biz.gooddetail.popup.ServiceDescPopup serviceDescPopup);

    @Nullable
    public com.melrevan.android.fruit.biz.gooddetail.popup.ServiceDescPopup getServiceDescPopup() {
        return popup;
    }

    @NonNull
    public static FbPopupGoodDetailServiceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the popup layout; root receives the view only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_good_detail_service_desc, root, attachToRoot);
    }

    @NonNull
    public static FbPopupGoodDetailServiceDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_good_detail_service_desc, null, false);
    }

    public static FbPopupGoodDetailServiceDescBinding bind(@NonNull View view) {
        // Returns any binding already tagged on view, or maps a new one.
        return DataBindingUtil.bind(view);
    }
}
