/*
 * Keeps the views of the gpf_p_category_fragment_main2 layout wired to one
 * VipCategoryMainFragment2 variable. The constructor passes four mapped views to the base class
 * and requests a first bind; setting the variable marks dirty bit 0x1 and invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit is set, gives the
 * search hint TextView a click listener that calls the fragment's jumperSearchKeyword; the other
 * three views get nothing from it.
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
 * Binds gpf_p_category_fragment_main2.xml: slot 0 is the tagged root, slots 1..4 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPCategoryFragmentMain2BindingImpl extends CategoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_hint_view, 1);
        sViewsWithIds.put(R.id.rv_category_list, 2);
        sViewsWithIds.put(R.id.rv_good_list, 3);
        sViewsWithIds.put(R.id.default_page_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPCategoryFragmentMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 to 4 the views sViewsWithIds lists, in the
        // order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GpfPCategoryFragmentMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melrevan.android.fresh.widget.empty.EmptyPageContainer) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the starting -1 into 0x2 and schedules a bind, so the first executeBindings sets
        // the listener even with no fragment given yet.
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
        if (BindingVariables.CategoryMainFragment == variableId) {
            setCategoryMainFragment((com.melrevan.android.fresh.category.VipCategoryMainFragment2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCategoryMainFragment(@Nullable com.melrevan.android.fresh.category.VipCategoryMainFragment2 categoryMainFragment) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x1 also sees the new fragment.
        this.categoryMainFragment = categoryMainFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.CategoryMainFragment);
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
        // Copying the field keeps the null check and the method reference on one object; a bound
        // method reference on null would throw NullPointerException when evaluated.
        final com.melrevan.android.fresh.category.VipCategoryMainFragment2 categoryMainFragment = this.categoryMainFragment;
        // Example: setCategoryMainFragment on a binding already bound leaves the flags at 0x1; 0x1
        // & 0x3 = 1, so the listener is replaced, while with flags 0 nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.searchHintView.setOnClickListener(categoryMainFragment == null ? null : categoryMainFragment::jumperSearchKeyword);
        }
    }
}
