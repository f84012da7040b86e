/*
 * Gives typed access to the goods container in its layout, and two ways to get that binding:
 * inflate creates the views and the binding together, while bind wraps a tree already inflated
 * from the same layout.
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
 * Binding of layout gpf_p_main_fresh_main_recommend_container.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainFreshMainRecommendContainerBinding extends ViewDataBinding {

    /**
     * Final and set only by the constructor, so it names the same view for the binding's whole
     * life.
     */
    @NonNull
    public final android.widget.LinearLayout goodsContainer;

    protected GpfPMainFreshMainRecommendContainerBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout goodsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.goodsContainer = goodsContainer;
    }

    @NonNull
    public static GpfPMainFreshMainRecommendContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fresh_main_recommend_container, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainFreshMainRecommendContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false leaves the new view unattached; the caller adds binding.getRoot()
        // to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fresh_main_recommend_container, null, false);
    }

    public static GpfPMainFreshMainRecommendContainerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
