/*
 * Holds typed references to the search default-keyword layout: a history section with a clear
 * button and list, and a hot-words section with its own list. The static inflate and bind methods
 * go through DataBindingUtil, which returns the concrete binding that fills these final fields
 * through the protected constructor.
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
 * Binding of layout gpf_p_search_default_keyword_view.xml:
 * the views the code reaches by field.
 */
public abstract class SearchDefaultKeywordViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout historyLayout;

    @NonNull
    public final android.widget.TextView btnClearHistory;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistory;

    @NonNull
    public final android.widget.LinearLayout hotWordsLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotWords;

    protected SearchDefaultKeywordViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout historyLayout,
            android.widget.TextView btnClearHistory,
            androidx.recyclerview.widget.RecyclerView rvHistory,
            android.widget.LinearLayout hotWordsLayout,
            androidx.recyclerview.widget.RecyclerView rvHotWords) {
        // Each view is stored once in a final field, so a binding always refers to the views it
        // was built from.
        super(bindingComponent, root, localFieldCount);
        this.historyLayout = historyLayout;
        this.btnClearHistory = btnClearHistory;
        this.rvHistory = rvHistory;
        this.hotWordsLayout = hotWordsLayout;
        this.rvHotWords = rvHotWords;
    }

    @NonNull
    public static SearchDefaultKeywordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout by its resource id; the parent root only supplies layout parameters
        // unless attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_default_keyword_view, root, attachToRoot);
    }

    @NonNull
    public static SearchDefaultKeywordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_search_default_keyword_view, null, false);
    }

    public static SearchDefaultKeywordViewBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
