/*
 * Binds the spec-list layout and exposes its one RecyclerView as rvSpecList. The public
 * constructor runs mapBindings into a two-slot array, with the root at slot 0 and the list at slot
 * 1. The private constructor then casts the slot, clears the root's tag, registers the binding on
 * the root and marks it dirty. With no variables or expressions, the dirty flag only ever goes
 * from set to cleared in executeBindings.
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
 * Binding of layout fb_ext_layout_goods_more_spec.xml: the views the code reaches by field.
 */
public class FbExtLayoutGoodsMoreSpecBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_spec_list, 1);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpecList;

    private long mDirtyFlags = -1L;

    public FbExtLayoutGoodsMoreSpecBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root and the one ID in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FbExtLayoutGoodsMoreSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvSpecList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and calls requestRebind, which schedules executeBindings for a later frame
        // rather than running it now.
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
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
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
    public static FbExtLayoutGoodsMoreSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_ext_layout_goods_more_spec, root, attachToRoot);
    }

    @NonNull
    public static FbExtLayoutGoodsMoreSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached and without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_ext_layout_goods_more_spec, null, false);
    }

    public static FbExtLayoutGoodsMoreSpecBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
