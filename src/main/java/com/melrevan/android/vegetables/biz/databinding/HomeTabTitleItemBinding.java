/*
 * Holds the title and subtitle text views of the gpf_item_home_tab_title_layout layout.
 * ItemHomeTabTitleLayoutBinding is the concrete subclass that finds those views by id and passes
 * them in. Callers reach it through inflate or bind.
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
 * Binding of layout gpf_item_home_tab_title_layout.xml:
 * the views the code reaches by field.
 */
public abstract class HomeTabTitleItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    /**
     * Both views are TextViews, so a subclass that swaps the two arguments still compiles but
     * shows the title in the subtitle slot.
     */
    protected HomeTabTitleItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvTitle,
            android.widget.TextView tvSubTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    public static HomeTabTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_item_home_tab_title_layout, root, attachToRoot);
    }

    @NonNull
    public static HomeTabTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and has no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_item_home_tab_title_layout, null, false);
    }

    public static HomeTabTitleItemBinding bind(@NonNull View view) {
        // Returns the binding held by a view already inflated from this layout, or creates one for
        // it.
        return DataBindingUtil.bind(view);
    }
}
