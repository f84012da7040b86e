/*
 * Connects the main tab layout to its typed fields and takes part in the data binding rebind
 * cycle. The public constructor walks the view tree once with mapBindings into a four-slot array.
 * The private constructor casts those slots into the fields, clears their lookup tags, registers
 * itself on the root and schedules a first pass. The layout declares no variables, so setVariable
 * rejects every id, onFieldChange reports no change, and executeBindings only clears the dirty
 * bits.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout_main_tab_view.xml: slot 0 is the tagged root, slots 1..3 the views tagged binding_N.
 */
public class LayoutMainTabViewBindingImpl extends LayoutMainTabViewBinding {

    /**
     * Null because this layout includes no other layouts and tracks no views by plain id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /** One bit per variable, bit 0x1 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * The count 4 sizes the mapped array for the root plus three tagged views; it must change
     * whenever the tagged views change.
     */
    public LayoutMainTabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMainTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.melrevan.buy.common.widget.BizBubbleView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding_N tags once the views are mapped, so they no longer mark binding
        // slots.
        this.tabContainer.setTag(null);
        this.cartCountView.setTag(null);
        this.tvCouponExpire.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, which is how bind and DataBindingUtil find it again
        // from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which can be written from a different thread than the one
        // running executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable ids exist for this layout, so the argument is ignored and the result is false
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags under one lock, so a bit set during this pass stays set for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
