/*
 * Gives typed access to three views of the recommend page layout: a SmartRefreshLayout, a
 * RecyclerView and an empty-page layout. The static inflate and bind methods go through
 * DataBindingUtil. It creates the concrete binding for R.layout.gpf_p_activity_new_recommend,
 * which fills these fields through the protected constructor.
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
 * Binding of layout gpf_p_activity_new_recommend.xml:
 * the views the code reaches by field.
 */
public abstract class ActivityNewRecommendBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.melrevan.android.fresh.widget.empty.FreshMainDefaultPageLayout pageLayout;

    /**
     * localFieldCount is the number of observed fields the base ViewDataBinding sets up for this
     * binding.
     */
    protected ActivityNewRecommendBinding(Object bindingComponent, View root, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.melrevan.android.fresh.widget.empty.FreshMainDefaultPageLayout pageLayout) {
        super(bindingComponent, root, localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.pageLayout = pageLayout;
    }

    @NonNull
    public static ActivityNewRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_activity_new_recommend, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view to a
     * container itself.
     */
    @NonNull
    public static ActivityNewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_activity_new_recommend, null, false);
    }

    /**
     * Binds a view that was already inflated from this layout.
     */
    public static ActivityNewRecommendBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
