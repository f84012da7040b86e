/*
 * Maps two ImageViews of fb_p_main_activity_hot_container, ivBackgroundTop and ivFocusBanner, onto
 * fields and takes part in the rebind cycle without binding any data. The public constructor asks
 * mapBindings for a three-slot array. The private constructor casts slots 1 and 2, clears the
 * root's tag, records the binding on the root and marks it dirty.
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
 * Binding of layout fb_p_main_activity_hot_container.xml: the views the code reaches by field.
 */
public class FbPMainActivityHotContainerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background_top, 1);
        sViewsWithIds.put(R.id.iv_focus_banner, 2);
    }

    @NonNull
    public final android.widget.ImageView ivBackgroundTop;

    @NonNull
    public final android.widget.ImageView ivFocusBanner;

    /**
     * Only bit 0x1 is ever set after construction; any nonzero value means a pass is still
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FbPMainActivityHotContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbPMainActivityHotContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.ivBackgroundTop = (android.widget.ImageView) bindings[1];
        this.ivFocusBanner = (android.widget.ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the scheduled pass clears the flag.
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
            // Clearing the flag to 0 is the whole pass. The two image views get no values here, so
            // they must be set through the fields.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPMainActivityHotContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_activity_hot_container, root, attachToRoot);
    }

    @NonNull
    public static FbPMainActivityHotContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_activity_hot_container, null, false);
    }

    public static FbPMainActivityHotContainerBinding bind(@NonNull View view) {
        // Works on a view inflated from this layout; if a binding is already recorded on that
        // view, DataBindingUtil returns it.
        return DataBindingUtil.bind(view);
    }
}
