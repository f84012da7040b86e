/*
 * Exposes the action button, description and image of fb_layout_main_empty_status as typed fields.
 * DataBindingUtil creates the binding on inflate or bind. The constructor fills all three fields
 * from one tree walk, tags the root with the binding and marks it dirty. The layout binds no
 * expressions, so executeBindings has nothing to set and only clears that mark.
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
 * Binding of layout fb_layout_main_empty_status.xml: the views the code reaches by field.
 */
public class FbLayoutMainEmptyStatusBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three IDs take slots 1 to 3 in the order put here. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.empty_desc, 2);
        sViewsWithIds.put(R.id.empty_image, 3);
    }

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.TextView emptyDesc;

    @NonNull
    public final android.widget.ImageView emptyImage;

    /**
     * All bits are set until the constructor's invalidateAll makes the value 0x1. executeBindings
     * later sets it to 0. Every access is synchronized.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutMainEmptyStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 4 is the root plus three mapped views. Adding one more would need slot 4
        // and a count of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutMainEmptyStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // action_button must be a TextView in the layout, or the cast throws.
        this.actionButton = (android.widget.TextView) bindings[1];
        this.emptyDesc = (android.widget.TextView) bindings[2];
        // empty_image must be an ImageView.
        this.emptyImage = (android.widget.ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil can return it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between an invalidation and the next executeBindings.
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
        // 0 local fields were registered, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutMainEmptyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller must add the view, and root only lends layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_main_empty_status, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutMainEmptyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_main_empty_status, null, false);
    }

    public static FbLayoutMainEmptyStatusBinding bind(@NonNull View view) {
        // Fails for a view not inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
