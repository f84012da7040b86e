/*
 * Binds the small horizontal good-price widget layout: mapBindings gathers the root and five
 * id-listed views into a six-slot array, and the private constructor hands slots 1 to 5 to the
 * parent binding and keeps slot 0 as the root. Construction ends by setting the dirty flag and
 * scheduling a pass, and since no variables or fields are bound, that pass only resets the flags.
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
 * Binds gpf_p_widget_goodprice_layout_small_horizontal.xml: slot 0 is the tagged root, slots 1..5 the views found by
 * id.
 */
public class PWidgetGoodpriceLayoutSmallHorizontalBinding extends GpfWidgetGoodpriceLayoutSmallHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Heart-price and special-price slots use the _small ids here, and the parent receives
        // them as HeartPriceLayoutSmall and SpecialPriceSmallLayout, so the ids and casts must
        // stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_member_price, 1);
        sViewsWithIds.put(R.id.tv_vip_price_only, 2);
        sViewsWithIds.put(R.id.layout_heart_price_small, 3);
        sViewsWithIds.put(R.id.tv_line_price, 4);
        sViewsWithIds.put(R.id.layout_special_price_small, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PWidgetGoodpriceLayoutSmallHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PWidgetGoodpriceLayoutSmallHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            , (com.melrevan.android.fresh.widget.heartprice.HeartPriceLayoutSmall) bindings[3]
            , (com.melrevan.android.ui.text.RTextView) bindings[4]
            , (com.melrevan.android.fresh.widget.specialprice.SpecialPriceSmallLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first binding pass, so hasPendingBindings reports
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable ids are accepted; each call returns false, meaning the id was not handled.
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
