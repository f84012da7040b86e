/*
 * Declares the typed handle for its layout, exposing a placeholder text view, a SmartRefreshLayout
 * pull-to-refresh container and a list view as final fields, with no variables. Instances come
 * from the static inflate overloads or from bind, and DataBindingUtil picks the concrete class for
 * the layout id.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout fragment_order_comment_wait.xml: the views the code reaches by field.
 */
public abstract class FragmentOrderCommentWaitBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The three views are passed in already cast by the subclass and are fixed from then on.
     */
    protected FragmentOrderCommentWaitBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView emptyView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true, the inflated root is added to the given parent; with false, the
     * parent is used only for layout parameters.
     */
    @NonNull
    public static FragmentOrderCommentWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_order_comment_wait, root, attachToRoot);
    }

    @NonNull
    public static FragmentOrderCommentWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_order_comment_wait, null, false);
    }

    public static FragmentOrderCommentWaitBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
