/*
 * Holds the two views of the gpf_p_composite_sellout_fold_view layout, the selloutText TextView
 * and the arrowImage ImageView, as public final fields set by a subclass; instances come from
 * inflate or bind.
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
 * Binding of layout gpf_p_composite_sellout_fold_view.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPCompositeSelloutFoldViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView selloutText;

    @NonNull
    public final android.widget.ImageView arrowImage;

    /**
     * A subclass passes the text view first and the image second; both are stored without checks.
     */
    protected GpfPCompositeSelloutFoldViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView selloutText,
            android.widget.ImageView arrowImage) {
        super(bindingComponent, root, localFieldCount);
        this.selloutText = selloutText;
        this.arrowImage = arrowImage;
    }

    /**
     * With attachToRoot false, root only shapes the layout parameters of the new view.
     */
    @NonNull
    public static GpfPCompositeSelloutFoldViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_composite_sellout_fold_view, root, attachToRoot);
    }

    @NonNull
    public static GpfPCompositeSelloutFoldViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_composite_sellout_fold_view, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout rather than inflating anew.
     */
    public static GpfPCompositeSelloutFoldViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
