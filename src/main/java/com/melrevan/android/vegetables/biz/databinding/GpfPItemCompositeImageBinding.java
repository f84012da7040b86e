/*
 * Typed binding that holds the auto-fit template image, the HotFrameLayout, a sell-out mask view
 * and an add-cart view. A subclass passes these in already found. The static inflate and bind
 * methods go through DataBindingUtil with this layout's id, and no variables are declared.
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
 * Binding of layout gpf_p_item_composite_image.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPItemCompositeImageBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.basic.widget.img.AutoFitImageView templateImage;

    @NonNull
    public final com.melrevan.android.fresh.composite.widget.HotFrameLayout hotZoneView;

    @NonNull
    public final android.view.View sellOutMask;

    @NonNull
    public final android.view.View addCartView;

    protected GpfPItemCompositeImageBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.basic.widget.img.AutoFitImageView templateImage,
            com.melrevan.android.fresh.composite.widget.HotFrameLayout hotZoneView,
            android.view.View sellOutMask,
            android.view.View addCartView) {
        // localFieldCount is how many observable fields the subclass tracks. The views need no
        // further lookup.
        super(bindingComponent, root, localFieldCount);
        this.templateImage = templateImage;
        this.hotZoneView = hotZoneView;
        this.sellOutMask = sellOutMask;
        this.addCartView = addCartView;
    }

    @NonNull
    public static GpfPItemCompositeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new views are added to root. Either way, a non-null root
        // supplies layout params for the layout's root.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_composite_image, root, attachToRoot);
    }

    @NonNull
    public static GpfPItemCompositeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays unattached.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_item_composite_image, null, false);
    }

    public static GpfPItemCompositeImageBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
