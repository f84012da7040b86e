/*
 * Binds a label container layout whose two children are a SpecialPriceLayout and a LinearLayout.
 * Both fields are final, so after inflate or bind they always refer to the same two views.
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
 * Binding of layout gpf_p_widget_label_container_view.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPWidgetLabelContainerViewBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayout specialPriceLayout;

    /**
     * A plain LinearLayout, so callers can add or remove child views in it at run time.
     */
    @NonNull
    public final android.widget.LinearLayout labelsLayout;

    protected GpfPWidgetLabelContainerViewBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayout specialPriceLayout,
            android.widget.LinearLayout labelsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.specialPriceLayout = specialPriceLayout;
        this.labelsLayout = labelsLayout;
    }

    @NonNull
    public static GpfPWidgetLabelContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true both inflates and adds the views to root in one call; false leaves
        // adding to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_label_container_view, root, attachToRoot);
    }

    @NonNull
    public static GpfPWidgetLabelContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_widget_label_container_view, null, false);
    }

    /**
     * Works only for a view inflated from this layout; a root from another binding layout makes
     * the cast to this type fail.
     */
    public static GpfPWidgetLabelContainerViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
