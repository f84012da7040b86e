/*
 * Wraps the category sold-out tips layout, whose only view with an id is a text view exposed as
 * tipsText. The constructors map the tree into a two-slot array and cast slot 1. With no
 * expressions bound, the dirty flag only tracks a pass that does nothing but clear it.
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
 * Binding of layout fb_layout_category_sale_out_tips.xml: the views the code reaches by field.
 */
public class FbLayoutCategorySaleOutTipsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tips_text takes slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.tips_text, 1);
    }

    @NonNull
    public final android.widget.TextView tipsText;

    /**
     * Starts with every bit set so a pass is pending from the start; the values used later are 0x1
     * and 0.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutCategorySaleOutTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 fits the root and the single tips text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FbLayoutCategorySaleOutTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The view under tips_text must be a TextView or this cast throws.
        this.tipsText = (android.widget.TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root lets bind on the view reuse it.
        setRootTag(root);
        // Marks the flag and asks for the no-op pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling is left to the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every variable id is refused because the layout declares none.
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
            // Clears the flag; there is no view value to set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutCategorySaleOutTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is added to the parent only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_category_sale_out_tips, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutCategorySaleOutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_category_sale_out_tips, null, false);
    }

    public static FbLayoutCategorySaleOutTipsBinding bind(@NonNull View view) {
        // Returns the binding already stored on this view if there is one.
        return DataBindingUtil.bind(view);
    }
}
