/*
 * Gives typed access to the one TextView, tvTips, of the gpf_p_category_sale_out_tips layout;
 * instances come from inflate, which builds the layout through DataBindingUtil, or from bind on a
 * view inflated from it.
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
 * Binding of layout gpf_p_category_sale_out_tips.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPCategorySaleOutTipsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTips;

    /**
     * Only a subclass builds this, storing the TextView it mapped and passing localFieldCount to
     * ViewDataBinding.
     */
    protected GpfPCategorySaleOutTipsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.tvTips = tvTips;
    }

    @NonNull
    public static GpfPCategorySaleOutTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_category_sale_out_tips, root, attachToRoot);
    }

    /**
     * Equal to the three-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    public static GpfPCategorySaleOutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_category_sale_out_tips, null, false);
    }

    public static GpfPCategorySaleOutTipsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
