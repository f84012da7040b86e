/*
 * Binds the main fragment layout: seven views reached by field, from the SmartRefreshLayout down
 * to the EmptyPageContainer, plus a FreshMainFragment variable. A subclass supplies the views to
 * the constructor, which stores them in final fields, and implements setFreshMainFragment to keep
 * the variable. Callers get an instance either by inflating the layout or by binding a view that
 * already contains it.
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
 * Binding of layout gpf_p_main_fragment_main_fresh.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout nestedScrollLayout;

    @NonNull
    public final com.melrevan.android.fresh.main.BackGroundRecyclerView backgroundRecyclerView;

    @NonNull
    public final com.melrevan.android.fresh.main.widget.FreshMainSearchLayout searchLayout;

    @NonNull
    public final com.melrevan.android.fresh.main.widget.MainFloatingLayout floatingLayout;

    @NonNull
    public final android.widget.ImageView goTopView;

    @NonNull
    public final com.melrevan.android.fresh.widget.empty.EmptyPageContainer defaultPageView;

    /**
     * Stays null until setFreshMainFragment is called; only the subclass writes it.
     */
    @Nullable
    protected com.melrevan.android.fresh.main.FreshMainFragment freshMainFragment;

    protected FreshMainFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout nestedScrollLayout,
            com.melrevan.android.fresh.main.BackGroundRecyclerView backgroundRecyclerView,
            com.melrevan.android.fresh.main.widget.FreshMainSearchLayout searchLayout,
            com.melrevan.android.fresh.main.widget.MainFloatingLayout floatingLayout,
            android.widget.ImageView goTopView,
            com.melrevan.android.fresh.widget.empty.EmptyPageContainer defaultPageView) {
        // The superclass comes first, as Java requires. The seven assignments that follow only
        // copy references, and the @NonNull annotations are not checked at run time, so the
        // subclass must pass every view non-null.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.nestedScrollLayout = nestedScrollLayout;
        this.backgroundRecyclerView = backgroundRecyclerView;
        this.searchLayout = searchLayout;
        this.floatingLayout = floatingLayout;
        this.goTopView = goTopView;
        this.defaultPageView = defaultPageView;
    }

    public abstract void setFreshMainFragment(@Nullable com.melrevan.android.fresh.main.FreshMainFragment freshMainFragment);

    @NonNull
    public static FreshMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout parameters for the inflated root element, even if
        // attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fragment_main_fresh, root, attachToRoot);
    }

    @NonNull
    public static FreshMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fragment_main_fresh, null, false);
    }

    public static FreshMainFragmentBinding bind(@NonNull View view) {
        // If this view already has a binding, that binding is returned; otherwise a new one is
        // made. The implicit cast fails with a ClassCastException if the view belongs to a
        // different layout.
        return DataBindingUtil.bind(view);
    }
}
