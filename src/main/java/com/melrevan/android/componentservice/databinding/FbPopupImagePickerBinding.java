/*
 * Holds the camera and gallery views of the image-picker popup layout as final fields; the layout
 * has no bindable variable, so the class carries only these two views. inflate and bind go through
 * DataBindingUtil, which creates the concrete binding.
 */
package com.melrevan.android.componentservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.componentservice.R;

/**
 * Binding of layout fb_popup_image_picker.xml: the camera and gallery choices.
 */
public abstract class FbPopupImagePickerBinding extends ViewDataBinding {

    @NonNull
    public final TextView cameraButton;

    @NonNull
    public final TextView galleryButton;

    protected FbPopupImagePickerBinding(Object bindingComponent, View root, int localFieldCount,
            TextView cameraButton, TextView galleryButton) {
        super(bindingComponent, root, localFieldCount);
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FbPopupImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_image_picker, root, attachToRoot);
    }

    public static FbPopupImagePickerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
