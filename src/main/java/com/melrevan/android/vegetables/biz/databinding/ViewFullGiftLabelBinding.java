/*
 * Concrete binding for the full-gift label layout. It maps the layout's views into an array and
 * hands slots 1 to 6 to the FullGiftLabelBinding constructor, keeping slot 0, the root
 * LinearLayout, for itself. It has no variables and observes no fields. The dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings therefore only sets and clears a flag
 * without touching any view.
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
 * Binds gpf_view_full_gift_label.xml: slot 0 is the tagged root, slots 1..6 the views found by
 * id.
 */
public class ViewFullGiftLabelBinding extends FullGiftLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings; the slot numbers must match the casts in the
     * private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_name_view, 1);
        sViewsWithIds.put(R.id.special_price_view, 2);
        sViewsWithIds.put(R.id.no_coupon_view, 3);
        sViewsWithIds.put(R.id.stock_limit_view, 4);
        sViewsWithIds.put(R.id.take_date_view, 5);
        sViewsWithIds.put(R.id.sale_count_view, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public ViewFullGiftLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewFullGiftLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.melrevan.android.fresh.widget.specialprice.SpecialPriceSmallLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melrevan.android.vegetables.widget.LimitTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then stores this
        // binding on the root so DataBindingUtil can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single nonzero bit, so hasPendingBindings reports true until executeBindings
            // next runs.
            mDirtyFlags = 0x1L;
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
        // No variable id is accepted, so this returns false for every id.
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
