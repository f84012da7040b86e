/*
 * Binds the shop normal coupon cell. mapBindings returns a thirteen-slot array, and slots 1 to 12
 * are cast and passed to the base class in slot order. It has the same set of views as the cash
 * cell plus a coupon name text, which is why the numbering differs between the two. Only
 * dirtyFlags changes after construction: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it and hasPendingBindings tests it. No variables or observable fields
 * exist.
 */
package com.melrevan.android.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout cbl_p_shop_normal_coupon_item_cell: its views are found by id, its variables are kept for the caller. */
public class CblPShopNormalCouponItemCellBindingImpl extends NormalCouponViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_content_layout, 1);
        sViewsWithIds.put(R.id.coupon_description_text, 2);
        sViewsWithIds.put(R.id.coupon_effective_text, 3);
        sViewsWithIds.put(R.id.coupon_expire_text, 4);
        sViewsWithIds.put(R.id.coupon_limit_text, 5);
        // The name text sorts into slot 6, so the tag layout and every later id sit one slot
        // higher than in the cash cell binding.
        sViewsWithIds.put(R.id.coupon_name_text, 6);
        sViewsWithIds.put(R.id.coupon_tag_layout, 7);
        sViewsWithIds.put(R.id.coupon_validity_text, 8);
        sViewsWithIds.put(R.id.coupon_value_text, 9);
        sViewsWithIds.put(R.id.open_close_description_text, 10);
        sViewsWithIds.put(R.id.operate_text, 11);
        sViewsWithIds.put(R.id.unavailable_reason_text, 12);
    }

    public CblPShopNormalCouponItemCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids above. Adding an id without raising this count would
        // leave the new slot out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CblPShopNormalCouponItemCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n is the nth view argument after the 0. For example, slot 7 is the CouponTagLayout,
        // and slots 10 and 11 are RTextViews while slot 12 is a plain TextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.melrevan.android.coupon.shopping.widget.CouponTagLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.melrevan.android.ui.text.RTextView) bindings[10]
            , (com.melrevan.android.ui.text.RTextView) bindings[11]
            , (android.widget.TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set to 1 by invalidateAll during construction, and reset to 0 by each executeBindings.
     */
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
        // The lock pairs with the ones in invalidateAll and executeBindings, so the check sees
        // whole updates of the flag.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
