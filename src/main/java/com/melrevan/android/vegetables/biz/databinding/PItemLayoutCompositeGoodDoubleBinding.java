/*
 * Wraps a two-column goods cell: seven typed views, including a GoodPriceLayoutVertical for the
 * price, are located by id and passed to DoubleGoodCellBinding. The LinearLayout root is kept
 * here, untagged and then tagged with this binding. A dirty long, read and written under the
 * instance lock, tracks whether a pass is pending. Since no variables or fields are bound, a pass
 * only clears that state.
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
 * Binds gpf_p_item_layout_composite_good_double.xml: slot 0 is the tagged root, slots 1..7 the views found by
 * id.
 */
public class PItemLayoutCompositeGoodDoubleBinding extends DoubleGoodCellBinding {

    /**
     * Null means mapBindings has no nested layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow the order of the constructor casts; a changed index must be changed
        // in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_image_layout, 1);
        sViewsWithIds.put(R.id.good_name, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.label_container, 4);
        sViewsWithIds.put(R.id.add_cart, 5);
        // good_price goes to bindings[6] and is cast to GoodPriceLayoutVertical, not the
        // horizontal price layout.
        sViewsWithIds.put(R.id.good_price, 6);
        sViewsWithIds.put(R.id.sale_out, 7);
    }

    /**
     * Root from slot 0; the cast fails with ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PItemLayoutCompositeGoodDoubleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is one root slot plus seven mapped ids, enough for bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PItemLayoutCompositeGoodDoubleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered with the base class.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fresh.widget.good.GoodsImageView) bindings[1]
            , (com.melrevan.android.fresh.widget.good.GoodNameTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.fresh.widget.label.LabelContainerView) bindings[4]
            , (com.melrevan.android.fresh.widget.good.GoodBuyLayout) bindings[5]
            , (com.melrevan.android.fresh.widget.price.GoodPriceLayoutVertical) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to recognize the root.
        this.mboundView0.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is inside the lock; requestRebind follows outside it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // 0x1 after construction or invalidateAll gives true, and 0 after executeBindings gives
        // false.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags atomically with respect to invalidateAll; the views are
            // left untouched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
