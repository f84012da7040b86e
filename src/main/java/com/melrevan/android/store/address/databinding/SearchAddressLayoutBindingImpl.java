/*
 * Builds the concrete binding for the address search layout. mapBindings fills a six-slot array
 * from the static id table, and the constructor casts each slot to its widget type and hands the
 * views to the parent in alphabetical parameter order. The layout has no variables, so the dirty
 * flag is the only state and executeBindings just clears it.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_layout_search_address: its views are found by id, its variables are kept for the caller. */
public class SearchAddressLayoutBindingImpl extends SearchAddressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids take slots 1 to 5, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.rv_search_result, 5);
    }

    public SearchAddressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 (et_search) as ClearEditText, then slot 1 (iv_back), slot 5
        // (rv_search_result), slot 3 (tv_search) and slot 4 (tv_tip), matching etSearch, ivBack,
        // rvSearchResult, tvSearch, tvTip.
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.edittext.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil can return this binding from the view.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Any nonzero value is reported as a pending rebind by hasPendingBindings.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after leaving the lock; the flag drops to 0 only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to run, so the rebind is just this reset.
            dirtyFlags = 0;
        }
    }
}
