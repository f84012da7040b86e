/*
 * Abstract data-binding type for the category main screen layout. It holds two recycler views, a
 * state layout, a search text view and one bindable variable of the category fragment type. A
 * concrete subclass passes the views in and implements setCategoryMainFragment; instances come
 * from inflate or bind.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_fragment_category_main2.xml: the views the code reaches by field and its variables.
 */
public abstract class CategoryMainBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout stateLayout;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvSearch;

    /**
     * Exposed through getCategoryMainFragment, and no code here assigns it.
     */
    @Bindable
    protected com.melrevan.android.fruit.category.CategoryMainFragment2 categoryMainFragment;

    /**
     * rvCategory and rvGoods are both RecyclerViews, so only the argument order keeps the category
     * list and the goods list apart.
     */
    protected CategoryMainBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvCategory, androidx.recyclerview.widget.RecyclerView rvGoods, com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout stateLayout, com.melrevan.android.ui.text.RTextView tvSearch) {
        super(bindingComponent, root, localFieldCount);
        this.rvCategory = rvCategory;
        this.rvGoods = rvGoods;
        this.stateLayout = stateLayout;
        this.tvSearch = tvSearch;
    }

    public abstract void setCategoryMainFragment(@Nullable com.melrevan.android.fruit.category.CategoryMainFragment2 categoryMainFragment);

    @Nullable
    public com.melrevan.android.fruit.category.CategoryMainFragment2 getCategoryMainFragment() {
        return categoryMainFragment;
    }

    /**
     * A fragment usually inflates with attachToRoot false and returns the root view, so the
     * fragment manager can attach it.
     */
    @NonNull
    public static CategoryMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_category_main2, root, attachToRoot);
    }

    @NonNull
    public static CategoryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_category_main2, null, false);
    }

    /**
     * Returns the binding on an existing root of this layout, making one if none is attached yet.
     */
    public static CategoryMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
