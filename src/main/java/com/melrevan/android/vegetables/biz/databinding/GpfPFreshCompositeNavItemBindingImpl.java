/*
 * Implements the navigation item binding. Construction maps the layout's views and passes the
 * indicator, scroll hint and more-tabs button to the superclass, and the one variable is a
 * FreshFloatingNavigatorCell. Setting it or invalidating raises bits in mDirtyFlags and requests a
 * rebind. executeBindings clears those bits under a lock and points the button's click listener at
 * the cell's showMoreTabs; only the button gets bound behavior.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_fresh_composite_nav_item.xml: slot 0 is the tagged root, slots 1..3 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPFreshCompositeNavItemBindingImpl extends GpfPFreshCompositeNavItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.scroll_hint_view, 2);
        // Indices are slots in the array mapBindings returns, with 0 kept for the root. The size 4
        // passed below must cover the highest index, which is 3.
        sViewsWithIds.put(R.id.more_tabs_button, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPFreshCompositeNavItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GpfPFreshCompositeNavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tracks no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then stores this binding on root for
        // later DataBindingUtil lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so the next pass rebinds even if no cell has been
            // set.
            mDirtyFlags = 0x2L;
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
        // Other ids return false and change nothing, so the caller learns this layout lacks that
        // variable.
        if (BindingVariables.FreshFloatingNavigatorCell == variableId) {
            setFreshFloatingNavigatorCell((com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFreshFloatingNavigatorCell(@Nullable com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell freshFloatingNavigatorCell) {
        this.freshFloatingNavigatorCell = freshFloatingNavigatorCell;
        synchronized (this) {
            // Sets bit 0x1. For example, flags of 0x2 become 0x3, and that is still a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshFloatingNavigatorCell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing while holding the lock lets a setter called during binding schedule a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.composite.cells.FreshFloatingNavigatorCell freshFloatingNavigatorCell = this.freshFloatingNavigatorCell;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.moreTabsButton.setOnClickListener(freshFloatingNavigatorCell == null ? null : freshFloatingNavigatorCell::showMoreTabs);
        }
    }
}
