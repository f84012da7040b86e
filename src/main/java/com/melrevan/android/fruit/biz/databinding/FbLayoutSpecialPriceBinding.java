/*
 * Holds the limit value text and the rounded special image of the special price layout, found once
 * by id when the binding is built. No variables are bound, so invalidateAll only sets the dirty
 * bit and schedules a rebind whose executeBindings clears it again.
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
 * Binding of layout fb_layout_special_price.xml: the views the code reaches by field.
 */
public class FbLayoutSpecialPriceBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the limit text and slot 2 the image; slot 0 is the root.
        sViewsWithIds.put(R.id.limit_value_tv, 1);
        sViewsWithIds.put(R.id.special_image, 2);
    }

    @NonNull
    public final android.widget.TextView limitValueTv;

    @NonNull
    public final com.melrevan.android.ui.img.RoundCornerImageView specialImage;

    private long mDirtyFlags = -1L;

    public FbLayoutSpecialPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbLayoutSpecialPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.limitValueTv = (android.widget.TextView) bindings[1];
        // bindings[2] must be a RoundCornerImageView in the layout, or this cast throws
        // ClassCastException.
        this.specialImage = (com.melrevan.android.ui.img.RoundCornerImageView) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so setting any variable on this binding has no effect.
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
        // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutSpecialPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_special_price, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutSpecialPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_special_price, null, false);
    }

    public static FbLayoutSpecialPriceBinding bind(@NonNull View view) {
        // Takes a view already inflated from this layout and returns the binding stored on it, or
        // creates one.
        return DataBindingUtil.bind(view);
    }
}
