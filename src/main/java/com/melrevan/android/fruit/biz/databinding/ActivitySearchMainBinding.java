/*
 * Abstract data-binding type for the search main screen layout, with four final view references
 * and one bindable variable of the search activity type. A concrete subclass passes the views in
 * and implements setSearchMainActivity. Instances come from inflate or bind through
 * DataBindingUtil.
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
 * Binding of layout fb_activity_search_main.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivitySearchMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText edKeyword;

    @NonNull
    public final android.widget.FrameLayout flChildPage;

    @NonNull
    public final android.widget.ImageView ivDelete;

    @NonNull
    public final android.widget.TextView tvSearch;

    /**
     * Read back by getSearchMainActivity. Nothing in this class writes it, so it is assigned only
     * from outside.
     */
    @Bindable
    protected com.melrevan.android.fruitbiz.search.SearchMainActivity searchMainActivity;

    /**
     * Each view argument lands in the final field of the same name, and none is checked for null.
     */
    protected ActivitySearchMainBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText edKeyword, android.widget.FrameLayout flChildPage, android.widget.ImageView ivDelete, android.widget.TextView tvSearch) {
        super(bindingComponent, root, localFieldCount);
        this.edKeyword = edKeyword;
        this.flChildPage = flChildPage;
        this.ivDelete = ivDelete;
        this.tvSearch = tvSearch;
    }

    public abstract void setSearchMainActivity(@Nullable com.melrevan.android.fruitbiz.search.SearchMainActivity searchMainActivity);

    @Nullable
    public com.melrevan.android.fruitbiz.search.SearchMainActivity getSearchMainActivity() {
        return searchMainActivity;
    }

    /**
     * With attachToRoot true, the inflated view is added to root straight away; with false, it
     * only borrows root's layout params.
     */
    @NonNull
    public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_search_main, root, attachToRoot);
    }

    @NonNull
    public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_search_main, null, false);
    }

    /**
     * Gives back the binding tied to an already inflated view of this layout, creating it on first
     * use.
     */
    public static ActivitySearchMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
