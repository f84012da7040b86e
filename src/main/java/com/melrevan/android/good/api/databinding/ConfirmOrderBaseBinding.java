/*
 * Data binding class for a layout that exposes no child views and binds no expressions; only the
 * root is mapped. A single dirty flag is set by invalidateAll and cleared by executeBindings, both
 * under the instance lock. The inflate and bind helpers go through DataBindingUtil with this
 * layout.
 */
package com.melrevan.android.good.api.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.good.api.R;

/**
 * Binding of layout ga_common_activity_confirm_order_base.xml: the views the code reaches by field.
 */
public class ConfirmOrderBaseBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because no child view of this layout is exposed as a field.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConfirmOrderBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because index 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ConfirmOrderBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later bind(view) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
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
        // No observable fields are bound, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ConfirmOrderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ga_common_activity_confirm_order_base, root, attachToRoot);
    }

    @NonNull
    public static ConfirmOrderBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching it.
        return DataBindingUtil.inflate(inflater, R.layout.ga_common_activity_confirm_order_base, null, false);
    }

    public static ConfirmOrderBaseBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
