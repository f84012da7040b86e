/*
 * Exposes five child views of one search layout as fields, built together with the view tree
 * through DataBindingUtil. Callers inflate or bind once, keep the returned object, and reach each
 * child through its field instead of looking it up by id each time. Every field is final and
 * assigned in the constructor, so a binding never switches to other views.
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
 * Binding of layout gpf_p_search_activity_search_main.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPSearchMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final com.melrevan.android.ui.edittext.ClearEditText etSearch;

    @NonNull
    public final android.widget.TextView tvSearch;

    @NonNull
    public final com.melrevan.android.fresh.search.widget.FreshSearchDefaultKeywordView keywordView;

    @NonNull
    public final com.melrevan.android.fresh.search.widget.FreshSearchResultsView searchResultView;

    protected GpfPSearchMainBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivBack,
            com.melrevan.android.ui.edittext.ClearEditText etSearch,
            android.widget.TextView tvSearch,
            com.melrevan.android.fresh.search.widget.FreshSearchDefaultKeywordView keywordView,
            com.melrevan.android.fresh.search.widget.FreshSearchResultsView searchResultView) {
        // The base class takes the component object, the root and the count of observed local
        // fields before the view fields are filled in.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.keywordView = keywordView;
        this.searchResultView = searchResultView;
    }

    @NonNull
    public static GpfPSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the new views to root; with false, root only supplies
        // layout parameters and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_activity_search_main, root, attachToRoot);
    }

    @NonNull
    public static GpfPSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_activity_search_main, null, false);
    }

    public static GpfPSearchMainBinding bind(@NonNull View view) {
        // The result is cast to this type, so passing a root inflated from a different binding
        // layout fails with ClassCastException here.
        return DataBindingUtil.bind(view);
    }
}
