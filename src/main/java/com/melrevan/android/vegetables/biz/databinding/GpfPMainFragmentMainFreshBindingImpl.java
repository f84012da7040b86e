/*
 * Keeps the go-top view's click listener in step with a fragment variable. The public constructor
 * maps the inflated tree into an eight-slot array and passes slots 1 to 7 to the superclass.
 * setFreshMainFragment records the fragment and sets bit 0x1 in mDirtyFlags, and executeBindings
 * later reads and clears the bits and sets the listener. invalidateAll sets bit 0x2, so the first
 * pass runs even if no fragment is ever set.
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
 * Binds gpf_p_main_fragment_main_fresh.xml: slot 0 is the tagged root, slots 1..7 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPMainFragmentMainFreshBindingImpl extends FreshMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match the index the private constructor casts, and the 8 passed to
        // mapBindings must exceed the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.nested_scroll_layout, 2);
        sViewsWithIds.put(R.id.background_recycler_view, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.floating_layout, 5);
        sViewsWithIds.put(R.id.go_top_view, 6);
        sViewsWithIds.put(R.id.default_page_view, 7);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPMainFragmentMainFreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GpfPMainFragmentMainFreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout) bindings[2]
            , (com.melrevan.android.fresh.main.BackGroundRecyclerView) bindings[3]
            , (com.melrevan.android.fresh.main.widget.FreshMainSearchLayout) bindings[4]
            , (com.melrevan.android.fresh.main.widget.MainFloatingLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.melrevan.android.fresh.widget.empty.EmptyPageContainer) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so
        // DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any other id returns false, so the caller knows this layout does not declare that
        // variable.
        if (BindingVariables.FreshMainFragment == variableId) {
            setFreshMainFragment((com.melrevan.android.fresh.main.FreshMainFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFreshMainFragment(@Nullable com.melrevan.android.fresh.main.FreshMainFragment freshMainFragment) {
        this.freshMainFragment = freshMainFragment;
        synchronized (this) {
            // Under the lock, so the bit is not lost to the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshMainFragment);
        // Only schedules a rebind; the listener changes when executeBindings runs, not when this
        // returns.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.main.FreshMainFragment freshMainFragment = this.freshMainFragment;
        // Mask 0x3 takes both the fragment bit and the full-rebind bit. After construction and one
        // setFreshMainFragment the flags are 0x3, this test passes, and the flags are already back
        // to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.goTopView.setOnClickListener(freshMainFragment == null ? null : freshMainFragment::goListTop);
        }
    }
}
