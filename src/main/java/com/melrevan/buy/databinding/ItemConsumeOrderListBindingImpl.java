/*
 * Builds the item_consume_order_list binding from an inflated LinearLayout root. mapBindings fills
 * a seven-slot array. The private constructor casts slots 1 to 6 in the order the super
 * constructor lists its views, clears every lookup tag, attaches itself to the root and requests a
 * first pass. The layout has no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings do nothing but manage mDirtyFlags.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_consume_order_list.xml: slot 0 is the tagged root, slots 1..6 the views tagged binding_N.
 */
public class ItemConsumeOrderListBindingImpl extends ItemConsumeOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /** One bit per variable, bit 0x1 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ItemConsumeOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six binding_N views at 1 to 6. A tagged view whose type
        // does not match its cast fails in the private constructor with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemConsumeOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        // Clears the binding_N tags that mapBindings used to find each view, so those plain tags
        // are free for adapter or app code.
        this.ivSelect.setTag(null);
        this.tvOrgName.setTag(null);
        this.tvOrderCount.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDetail.setTag(null);
        this.rvChild.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after rootLayout's tag is cleared, because setRootTag may store the binding in that
        // same tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so it stands for everything being stale.
            // requestRebind then schedules the pass that ends in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 that is set before invalidateAll
            // writes 0x1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The first assignment is always overwritten, so every id, known or not, returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false once this pass has taken the
            // flags. No view is written afterwards.
            mDirtyFlags = 0;
        }
    }

}
