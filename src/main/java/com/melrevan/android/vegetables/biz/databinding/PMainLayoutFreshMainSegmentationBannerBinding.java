/*
 * Wraps a RelativeLayout root that has no views looked up by id and no variables, passing only the
 * root to the superclass. Its sole state is the dirty flag used by the rebind cycle.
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
 * Binds gpf_p_main_layout_fresh_main_segmentation_banner.xml: slot 0 is the tagged root, slots 1..0 the views found by
 * id.
 */
public class PMainLayoutFreshMainSegmentationBannerBinding extends BannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty, so mapBindings fills only slot 0, with the root.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PMainLayoutFreshMainSegmentationBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 1 holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PMainLayoutFreshMainSegmentationBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the field-count argument, 0, follows the root, so the superclass takes no child
        // views.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root must be in slot 0, or this call throws on a null reference.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so threads see one
        // another's updates.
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
     * Always false, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
