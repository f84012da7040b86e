/*
 * Data binding implementation for a navigation item holding a tab indicator and a more-tabs
 * button. It maps three view slots into the superclass fields and clears the tags of the root and
 * the button. setFloatingNavigatorCell stores the cell, sets dirty bit 0 and requests a rebind.
 * executeBindings then puts one reusable listener on ivMoreTabs that calls the cell's
 * showMoreTabs, or removes the listener when the cell is null.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

public class FbCompositeNavItemBindingImpl extends CompositeNavItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the indicator is found by id, in slot 2. Slots 0 and 1 are the root and the
        // more-tabs button.
        sViewsWithIds.put(R.id.tab_indicator, 2);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl moreTabsListener;
    /**
     * Starts with every bit set. Bit 0 is the cell variable and bit 1 is a full invalidation.
     */
    private long dirtyFlags = -1L;

    public FbCompositeNavItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FbCompositeNavItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes ivMoreTabs, slot 0 the root mboundView0, and slot 2 the MagicIndicator.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            );
        // Clears the tags on both bound views before the root is tagged and the first bind is
        // queued.
        this.ivMoreTabs.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, since executeBindings tests the 0x3 mask.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is DataBindingVariables.FloatingNavigatorCell with a capital F, the same id passed to
        // notifyPropertyChanged.
        if (DataBindingVariables.FloatingNavigatorCell == variableId) {
            setFloatingNavigatorCell((com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFloatingNavigatorCell(@Nullable com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell FloatingNavigatorCell) {
        this.floatingNavigatorCell = FloatingNavigatorCell;
        synchronized(this) {
            // Bit 0 makes the next bind rebuild the more-tabs listener for this cell.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.FloatingNavigatorCell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared together under the lock, so a concurrent set is not
            // lost.
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl javaLangObjectNullViewOnClickListener = null;
        com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell floatingNavigatorCell = this.floatingNavigatorCell;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null cell leaves the listener local null, and the button loses its click
                // handler below.
                if (floatingNavigatorCell != null) {
                    // read floatingNavigatorCell::showMoreTabs
                    if (moreTabsListener == null) {
                        moreTabsListener = new OnClickListenerImpl();
                    }
                    // The stub is created once and reused. setValue returns null for a null cell.
                    javaLangObjectNullViewOnClickListener = moreTabsListener.setValue(floatingNavigatorCell);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same mask as the block above, so it applies whatever that block
            // produced.
            this.ivMoreTabs.setOnClickListener(javaLangObjectNullViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The cell that receives clicks. It is replaced on each bind.
         */
        private com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell value) {
            this.value = value;
            // The null return lets the caller clear the button's listener instead of attaching one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the cell's showMoreTabs.
            value.showMoreTabs(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): floatingNavigatorCell
        flag 1 (0x2L): null
    flag mapping end*/
}
