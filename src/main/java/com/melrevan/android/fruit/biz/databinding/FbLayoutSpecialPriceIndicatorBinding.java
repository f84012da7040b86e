/*
 * Looks up the two text views of one layout once, by id, and exposes them as public final fields.
 * The public constructor builds a three-slot array with mapBindings, and the private one casts
 * slots 1 and 2 into the fields, then tags the root and calls invalidateAll. With no variables
 * bound, executeBindings only resets the dirty flag.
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
 * Binding of layout fb_layout_special_price_indicator.xml: the views the code reaches by field.
 */
public class FbLayoutSpecialPriceIndicatorBinding extends ViewDataBinding {

    /**
     * Declared nullable but always filled by the static block; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    private long mDirtyFlags = -1L;

    public FbLayoutSpecialPriceIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbLayoutSpecialPriceIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings has run.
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

    /**
     * Returns false for any id, telling the caller the variable is not part of this layout.
     */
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
    public static FbLayoutSpecialPriceIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent is used only to build the root's layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_special_price_indicator, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutSpecialPriceIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_special_price_indicator, null, false);
    }

    /**
     * Works on a view inflated from this layout; a binding already tagged on the root is returned.
     */
    public static FbLayoutSpecialPriceIndicatorBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
