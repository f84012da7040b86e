/*
 * Gives typed access to the goods image and price text of one recommend-cell layout; inflate
 * builds a new cell, while bind attaches to one already inflated.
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
 * Binding of layout gpf_p_main_item_new_recommend_good_cell.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainItemNewRecommendGoodCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivGoodsPic;

    @NonNull
    public final android.widget.TextView tvGoodsPrice;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected GpfPMainItemNewRecommendGoodCellBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivGoodsPic,
            android.widget.TextView tvGoodsPrice) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoodsPic = ivGoodsPic;
        this.tvGoodsPrice = tvGoodsPrice;
    }

    @NonNull
    public static GpfPMainItemNewRecommendGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_item_new_recommend_good_cell, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainItemNewRecommendGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not applied at
        // inflation; the caller supplies them when it adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_item_new_recommend_good_cell, null, false);
    }

    public static GpfPMainItemNewRecommendGoodCellBinding bind(@NonNull View view) {
        // Relies on the tree having been inflated from this layout; a view from another binding
        // layout fails the cast to this type.
        return DataBindingUtil.bind(view);
    }
}
