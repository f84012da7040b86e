/*
 * Keeps the views of the gpf_layout_fresh_guide_goods layout wired to one FreshGuideGoodsLayout
 * variable. Setting the variable marks dirty bit 0x1 and invalidateAll marks 0x2, and each then
 * requests a rebind. executeBindings takes and clears the flags under the object's lock and, when
 * either bit is set, points the click listeners of a TextView and the root LinearLayout at the
 * variable's jumperMain.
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
 * Binds gpf_layout_fresh_guide_goods.xml: slot 0 is the tagged root, slots 1..2 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfLayoutFreshGuideGoodsBindingImpl extends FreshGuideGoodsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.go_view, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView goView;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfLayoutFreshGuideGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns three slots: slot 0 the root, slots 1
        // and 2 the views whose ids sViewsWithIds maps to those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GpfLayoutFreshGuideGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Overwrites the field's starting value -1 with 0x2 and schedules the first bind, so the
        // listeners get set, to null, even before a variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false and stores nothing; a value that is not a
        // FreshGuideGoodsLayout makes the cast throw ClassCastException.
        if (BindingVariables.FreshGuideGoodsLayout == variableId) {
            setFreshGuideGoodsLayout((com.melrevan.android.fresh.provider.FreshGuideGoodsLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFreshGuideGoodsLayout(@Nullable com.melrevan.android.fresh.provider.FreshGuideGoodsLayout freshGuideGoodsLayout) {
        this.freshGuideGoodsLayout = freshGuideGoodsLayout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshGuideGoodsLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter that runs meanwhile sets
        // a new bit and requests another rebind, so its change is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.provider.FreshGuideGoodsLayout freshGuideGoodsLayout = this.freshGuideGoodsLayout;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero, so the
        // block runs; after the setter they hold 0x1 and it runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.goView.setOnClickListener(freshGuideGoodsLayout == null ? null : freshGuideGoodsLayout::jumperMain);
            // the layout's goods pass their clicks on to the root
            this.mboundView0.setOnClickListener(freshGuideGoodsLayout == null ? null : freshGuideGoodsLayout::jumperMain);
        }
    }
}
