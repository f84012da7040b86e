/*
 * Finds the tip bar, tip text, coupon list and the two buttons of the order coupon-picker layout
 * and hands them to SelectCouponBinding. mapBindings fills six slots, with the root at 0 and the
 * five ids at 1 to 5; the private constructor reorders them to the parent's parameter order, tags
 * the root and marks the binding dirty. The layout has no variables, so rebinding only clears the
 * flag.
 */
package com.melrevan.android.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout cbl_p_order_coupon_activity_select_coupon: its views are found by id, its variables are kept for the caller. */
public class CblPOrderCouponActivitySelectCouponBindingImpl extends SelectCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: layout_tip 1, tv_tip 2, rv_coupon 3, btn_not_use 4, btn_confirm 5; slot 0
        // is the root.
        sViewsWithIds.put(R.id.layout_tip, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.rv_coupon, 3);
        sViewsWithIds.put(R.id.btn_not_use, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public CblPOrderCouponActivitySelectCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CblPOrderCouponActivitySelectCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameters, not slot order: slot 5 (confirm button), then
        // 4 (not-use button), 1 (tip layout), 3 (list) and 2 (tip text); a change to the id map
        // has to be mirrored here or a view lands in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind.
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
        // Every variable id is refused with false, so nothing is bound.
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
