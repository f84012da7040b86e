/*
 * Gives typed access to the recommend view group of the new recommend layout; inflate builds the
 * layout with its binding, and bind wraps one already inflated.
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
 * Binding of layout gpf_p_main_layout_new_recommend.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainLayoutNewRecommendBinding extends ViewDataBinding {

    /**
     * Typed as the custom FreshNewRecommendViewGroup so callers reach its methods directly; it is
     * final and set once by the constructor.
     */
    @NonNull
    public final com.melrevan.android.fresh.main.newrecommend.FreshNewRecommendViewGroup recommendGroup;

    protected GpfPMainLayoutNewRecommendBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.main.newrecommend.FreshNewRecommendViewGroup recommendGroup) {
        super(bindingComponent, root, localFieldCount);
        this.recommendGroup = recommendGroup;
    }

    @NonNull
    public static GpfPMainLayoutNewRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_new_recommend, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainLayoutNewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false return a detached tree, whose root the caller must add to a
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_new_recommend, null, false);
    }

    public static GpfPMainLayoutNewRecommendBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}
