/*
 * Gives typed access to the single nested-scroll child list in the B2C wallfall fragment layout.
 * mapBindings walks the inflated tree once, and the private constructor casts slot 1 into
 * recyclerView. The root is tagged with this binding, so later bind calls reuse it. The flag
 * methods keep the ViewDataBinding contract; with nothing to bind, executeBindings only resets the
 * flag.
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
 * Binding of layout fb_fragment_b2c_wallfall.xml: the views the code reaches by field.
 */
public class FbFragmentB2cWallfallBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array slot for this view; slot 0 holds the root, so mapped IDs start
        // at 1.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final com.melrevan.android.good.api.nestedscroll.ChildRecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public FbFragmentB2cWallfallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FbFragmentB2cWallfallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if the view under R.id.recycler_view is not a
        // ChildRecyclerView.
        this.recyclerView = (com.melrevan.android.good.api.nestedscroll.ChildRecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 is enough to make hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Guarded by the same monitor as invalidateAll and hasPendingBindings, so reads and writes
        // of mDirtyFlags do not interleave.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbFragmentB2cWallfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_b2c_wallfall, root, attachToRoot);
    }

    @NonNull
    public static FbFragmentB2cWallfallBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_b2c_wallfall, null, false);
    }

    public static FbFragmentB2cWallfallBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
