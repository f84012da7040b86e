/*
 * Exposes the views of the category page: a search hint, a category list, a goods list and an
 * empty-page container. It also holds the page's VipCategoryMainFragment2 as a layout variable.
 * DataBindingUtil builds the binding from R.layout.gpf_p_category_fragment_main2 through the
 * static methods. The caller then hands its fragment to setCategoryMainFragment.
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
 * Binding of layout gpf_p_category_fragment_main2.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class CategoryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView searchHintView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategoryList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodList;

    @NonNull
    public final com.melrevan.android.fresh.widget.empty.EmptyPageContainer defaultPageView;

    /**
     * Null until setCategoryMainFragment supplies a fragment. It is protected so that subclasses
     * can read and store it.
     */
    @Nullable
    protected com.melrevan.android.fresh.category.VipCategoryMainFragment2 categoryMainFragment;

    /**
     * rvCategoryList and rvGoodList have the same type. The constructor keeps them apart only by
     * their position among the arguments.
     */
    protected CategoryFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView searchHintView,
            androidx.recyclerview.widget.RecyclerView rvCategoryList,
            androidx.recyclerview.widget.RecyclerView rvGoodList,
            com.melrevan.android.fresh.widget.empty.EmptyPageContainer defaultPageView) {
        super(bindingComponent, root, localFieldCount);
        this.searchHintView = searchHintView;
        this.rvCategoryList = rvCategoryList;
        this.rvGoodList = rvGoodList;
        this.defaultPageView = defaultPageView;
    }

    /**
     * Abstract here, so the concrete binding decides how the value is stored and applied. Null is
     * an allowed argument.
     */
    public abstract void setCategoryMainFragment(@Nullable com.melrevan.android.fresh.category.VipCategoryMainFragment2 categoryMainFragment);

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_category_fragment_main2, root, attachToRoot);
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_category_fragment_main2, null, false);
    }

    public static CategoryFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
