/*
 * Wraps a list page: a FrameLayout root holding one ChildRecyclerView, which is passed to
 * WallFallBinding. mapBindings fills two slots, the private constructor casts them, and the root's
 * lookup tag is replaced by this binding. A dirty long under the instance lock tracks pending
 * passes, and a pass only resets it.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_main_fragment_fresh_childlist.xml: slot 0 is the tagged root, slots 1..1 the views found by
 * id.
 */
public class PMainFragmentFreshChildlistBinding extends WallFallBinding {

    /**
     * Null: mapBindings has no nested layouts to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view goes to bindings[1], which is cast to ChildRecyclerView.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    /**
     * Slot 0 root; a root that is not a FrameLayout makes the cast throw ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PMainFragmentFreshChildlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 is the root plus one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PMainFragmentFreshChildlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered with the base class.
        super(bindingComponent, root, 0
            , (com.melrevan.android.good.api.nestedscroll.ChildRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the tag mapBindings used for the root.
        this.mboundView0.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called once the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 0x1 gives true, and 0 after executeBindings gives false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and zeroes the flags in one locked step; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
