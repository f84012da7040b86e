/*
 * Finds the type indicator, refresh layout, recycler view and empty view of the coupon fragment
 * layout and hands them to CouponFragmentBinding. mapBindings fills five slots, with the root at 0
 * and the four ids at 1 to 4; the private constructor reorders them to match the parent's
 * parameters, tags the root and marks the binding dirty. The layout has no variables, so rebinding
 * only clears the flag.
 */
package com.melrevan.android.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout cbl_fragment_coupon: its views are found by id, its variables are kept for the caller. */
public class CblFragmentCouponBindingImpl extends CouponFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: type_indicator 1, refresh_layout 2, recycler_view 3, empty_view 4; the
        // root takes slot 0.
        sViewsWithIds.put(R.id.type_indicator, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    public CblFragmentCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed, the root plus the four views in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CblFragmentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is not slot order: slot 4 (empty view) goes first, then 3,
        // 2 and 1, so changing one list without the other puts a view in the wrong field or fails
        // the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.melrevan.android.coupon.shopping.widget.CouponGroupTypeIndicator) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings is true until that pass
        // runs.
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
        // Any variable id returns false; nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
