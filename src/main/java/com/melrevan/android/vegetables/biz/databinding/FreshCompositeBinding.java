/*
 * Exposes the composite screen's RecyclerView, navigatorBar container and default page view as
 * final fields, set once by the protected constructor. Callers create the binding by inflating the
 * activity layout or by binding its root view, then drive the screen through these fields.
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
 * Binding of layout gpf_p_activity_fresh_composite.xml:
 * the views the code reaches by field.
 */
public abstract class FreshCompositeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.FrameLayout navigatorBar;

    @NonNull
    public final com.melrevan.android.fresh.widget.empty.FreshMainDefaultPageLayout defaultPageView;

    /**
     * The three views are stored in parameter order. localFieldCount passes to ViewDataBinding for
     * tracking observable fields.
     */
    protected FreshCompositeBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.FrameLayout navigatorBar,
            com.melrevan.android.fresh.widget.empty.FreshMainDefaultPageLayout defaultPageView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.navigatorBar = navigatorBar;
        this.defaultPageView = defaultPageView;
    }

    @NonNull
    public static FreshCompositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_activity_fresh_composite, root, attachToRoot);
    }

    @NonNull
    public static FreshCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned unattached and the caller decides
        // where it goes.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_activity_fresh_composite, null, false);
    }

    public static FreshCompositeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
