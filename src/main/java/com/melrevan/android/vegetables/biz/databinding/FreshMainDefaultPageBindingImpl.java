/*
 * Implements the default page binding for a layout with no variables. It maps the root and five
 * id-tagged views into a six-slot array, hands slots 1 to 5 to the superclass and keeps slot 0 as
 * a FrameLayout. The constructor ends by marking the binding dirty and requesting a rebind;
 * executeBindings only clears that mark.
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
 * Binds gpf_fresh_main_default_page.xml: slot 0 is the tagged root, slots 1..5 the views found by
 * id.
 */
public class FreshMainDefaultPageBindingImpl extends FreshMainDefaultPageBinding {

    /**
     * With no included layouts, mapBindings looks only at views inside this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index in the bindings array, so every index must stay below the
        // size 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.default_image_view, 2);
        sViewsWithIds.put(R.id.page_desc_view, 3);
        sViewsWithIds.put(R.id.up_button, 4);
        sViewsWithIds.put(R.id.down_button, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public FreshMainDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FreshMainDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding tracks no observable field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The plain tag is cleared before setRootTag records the binding on the root. On platforms
        // where setRootTag uses that same plain tag, doing these in the opposite order would wipe
        // the binding.
        this.mboundView0.setTag(null);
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
            // Any nonzero value counts as pending, so the initial -1 also reports work to do.
            return mDirtyFlags != 0;
        }
    }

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
        // The flags are read and zeroed under one lock, so an invalidateAll that arrives after
        // this point is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
