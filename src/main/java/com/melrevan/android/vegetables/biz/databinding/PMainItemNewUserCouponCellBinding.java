/*
 * Collects a container plus the text and image views of a layout by id, casts each to its widget
 * type and hands all seven to the superclass. The root is kept as a private field with its tag
 * cleared. There are no variables, so the bind step writes nothing into these views.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_main_item_new_user_coupon_cell.xml: slot 0 is the tagged root, slots 1..7 the views found by
 * id.
 */
public class PMainItemNewUserCouponCellBinding extends GpfPMainItemNewUserCouponCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven ids map to slots 1 to 7. coupon_layout at slot 1 is cast to LinearLayout,
        // coupon_status_image to ImageView, and the rest to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_layout, 1);
        sViewsWithIds.put(R.id.money_symbol, 2);
        sViewsWithIds.put(R.id.coupon_amount, 3);
        sViewsWithIds.put(R.id.discount_unit, 4);
        sViewsWithIds.put(R.id.coupon_name, 5);
        sViewsWithIds.put(R.id.limit_value, 6);
        sViewsWithIds.put(R.id.coupon_status_image, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PMainItemNewUserCouponCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 is the seven id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PMainItemNewUserCouponCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so that the first bind is queued only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the lowest bit, so hasPendingBindings returns true until executeBindings
        // clears it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        // No variable id is accepted, so every call returns false.
        return false;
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
    }
}
