/*
 * Binds the make-the-order fragment layout and exposes a back-to-top view and a refreshable
 * recycler view as fields. mapBindings fills a three-slot array: the root first, then back_to_top
 * at 1 and recycler_view at 2. The private constructor casts each slot into its field. The binding
 * holds no variables, so the dirty-flag methods only meet the ViewDataBinding contract, and
 * executeBindings only clears the flag.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_fragment_make_the_order.xml: the views the code reaches by field.
 */
public class FbFragmentMakeTheOrderBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The indices follow the order of the fields: back_to_top goes to slot 1, which is read
        // into backToTop, and recycler_view goes to slot 2.
        sViewsWithIds.put(R.id.back_to_top, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Typed as a plain View, so only View methods such as click listeners or visibility are
     * available without a cast.
     */
    @NonNull
    public final android.view.View backToTop;

    @NonNull
    public final com.melrevan.android.appui.SmartRefreshRecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public FbFragmentMakeTheOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbFragmentMakeTheOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backToTop = (android.view.View) bindings[1];
        this.recyclerView = (com.melrevan.android.appui.SmartRefreshRecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a scheduled rebind has not yet run; callers can use this to
            // decide whether executePendingBindings is needed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbFragmentMakeTheOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_make_the_order, root, attachToRoot);
    }

    @NonNull
    public static FbFragmentMakeTheOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_make_the_order, null, false);
    }

    public static FbFragmentMakeTheOrderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
