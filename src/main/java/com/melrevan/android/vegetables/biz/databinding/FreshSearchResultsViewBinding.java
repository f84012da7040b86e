/*
 * Gives typed access to three views of R.layout.gpf_p_search_results_view: a SmartRefreshLayout, a
 * RecyclerView and a ShopCartLeftNumberLayout. The static methods create or attach the binding
 * through DataBindingUtil. The protected constructor stores each view once in a final field that
 * never changes afterward.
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
 * Binding of layout gpf_p_search_results_view.xml:
 * the views the code reaches by field.
 */
public abstract class FreshSearchResultsViewBinding extends ViewDataBinding {

    /**
     * Typed as the SmartRefreshLayout class, so callers reach its refresh and load-more listeners
     * and state without a cast.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout shopCartLeftNumberLayout;

    protected FreshSearchResultsViewBinding(Object bindingComponent, View root, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout shopCartLeftNumberLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.shopCartLeftNumberLayout = shopCartLeftNumberLayout;
    }

    @NonNull
    public static FreshSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the view is added to root. With false, root
        // only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_results_view, root, attachToRoot);
    }

    @NonNull
    public static FreshSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToRoot false. The root element's layout_ attributes apply once
        // a caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_results_view, null, false);
    }

    public static FreshSearchResultsViewBinding bind(@NonNull View view) {
        // Reuses any binding already tied to view. The view should come from this layout, since
        // the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}
