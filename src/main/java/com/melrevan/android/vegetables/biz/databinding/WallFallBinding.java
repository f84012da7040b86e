/*
 * Gives typed access to the single ChildRecyclerView of the child-list fragment layout, with no
 * layout variables. inflate builds the view tree and the binding together through DataBindingUtil;
 * bind attaches to a view already inflated from this layout.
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
 * Binding of layout gpf_p_main_fragment_fresh_childlist.xml:
 * the views the code reaches by field.
 */
public abstract class WallFallBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.good.api.nestedscroll.ChildRecyclerView recyclerView;

    /**
     * Called by the framework-built subclass with the view it found; the reference is final.
     */
    protected WallFallBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.good.api.nestedscroll.ChildRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and may be null.
     */
    @NonNull
    public static WallFallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fragment_fresh_childlist, root, attachToRoot);
    }

    @NonNull
    public static WallFallBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_fragment_fresh_childlist, null, false);
    }

    public static WallFallBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
