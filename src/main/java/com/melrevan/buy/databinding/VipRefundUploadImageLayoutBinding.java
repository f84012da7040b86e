/*
 * Abstract binding whose only exposed view is the RecyclerView rvImages of the upload-image
 * layout. The inflate overloads and bind create or attach a binding through DataBindingUtil,
 * giving callers the list view without a findViewById lookup.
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
 * Binding of layout vip_refund_upload_image_layout.xml: the views the code reaches by field.
 */
public abstract class VipRefundUploadImageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;

    protected VipRefundUploadImageLayoutBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvImages) {
        super(bindingComponent, root, localFieldCount);
        // Set once; the subclass passes in the view mapped from the layout.
        this.rvImages = rvImages;
    }

    @NonNull
    public static VipRefundUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_refund_upload_image_layout, root, attachToRoot);
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static VipRefundUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.vip_refund_upload_image_layout, null, false);
    }

    /**
     * DataBindingUtil.bind returns a binding already attached to view instead of creating a new
     * one.
     */
    public static VipRefundUploadImageLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
