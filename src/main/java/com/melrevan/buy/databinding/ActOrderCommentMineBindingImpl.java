/*
 * Concrete binding for the order comment list page. mapBindings collects the root and two tagged
 * views by slot. The indicator and pager go to the base class; their tags and the root's tag are
 * cleared, and a first rebind is scheduled. No variables or observed fields exist, so binding
 * passes only reset the dirty flags.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds act_order_comment_mine.xml: slot 0 is the tagged root, slots 1..2 the views tagged binding_N.
 */
public class ActOrderCommentMineBindingImpl extends ActOrderCommentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /** One bit per variable, bit 0x1 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ActOrderCommentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the indicator in slot 1 and the pager in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActOrderCommentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melrevan.buy.ui.order.widget.MagicIndicatorCommon) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        // The binding_N tags are needed only while mapping, so they are cleared once the views are
        // in their fields.
        this.magicIndicator.setTag(null);
        this.viewPager.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it marks that a pass is pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, because the layout binds no variables.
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
        // Reading and zeroing the flags under the lock means a later invalidateAll starts from
        // zero and schedules a fresh pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
