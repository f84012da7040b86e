/*
 * Binds a refund-ratio layout to a GoodsRefundRatioView so that clicks on the detail text call its
 * showRefundAmountDetail. setGoodsRefundRatioView, or setVariable with the matching id, stores the
 * object and sets bit 0x1; invalidateAll sets 0x2, and both request a rebind. executeBindings
 * takes and clears the bits under the lock, then gives the text either a cached
 * OnClickListenerImpl aimed at the stored object or null. The seek bar and the two other text
 * views are handed to the base class but not bound here.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;

public class OpFruPLayoutGoodsRefundRatioBindingImpl extends OpFruPLayoutGoodsRefundRatioBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id; slots 0 and 1 are reached by layout tag, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_amount, 2);
        sViewsWithIds.put(R.id.tv_refund_ratio, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private com.melrevan.android.order.fruit.databinding.OpFruPLayoutGoodsRefundRatioBindingImpl.OnClickListenerImpl mOnClickListener;

    public OpFruPLayoutGoodsRefundRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OpFruPLayoutGoodsRefundRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root sits in slot 0 and is not among the base class arguments, so it is held here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShowRefundAmountDetail.setTag(null);
        setRootTag(root);
        // Flags begin with every bit set; invalidateAll replaces them with 0x2 and schedules the
        // first pass, so the detail text gets its listener, or null, before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is nonzero, so this alone makes executeBindings set the detail listener again.
                // Dropping a pending 0x1 loses nothing, because both bits lead to the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false with no change; a value of another type makes the cast throw
        // ClassCastException.
        if (BR.GoodsRefundRatioView == variableId) {
            setGoodsRefundRatioView((com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsRefundRatioView(@Nullable com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView GoodsRefundRatioView) {
        this.mGoodsRefundRatioView = GoodsRefundRatioView;
        synchronized(this) {
            // Combined with any pending bit, so repeated setter calls before the pass cost one
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.GoodsRefundRatioView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear are one locked step, so a setter that runs during this method
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEventRefundAmountDetailAndroidViewViewAndroidViewViewOnClickListener = null;
        com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView ratioView = this.mGoodsRefundRatioView;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null target leaves the local null, and the text view below loses any listener
                // set earlier.
                if (ratioView != null) {
                if (mOnClickListener == null) {
                    mOnClickListener = new com.melrevan.android.order.fruit.databinding.OpFruPLayoutGoodsRefundRatioBindingImpl.OnClickListenerImpl();
                }
                onClickEventRefundAmountDetailAndroidViewViewAndroidViewViewOnClickListener = mOnClickListener.setValue(ratioView);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvShowRefundAmountDetail.setOnClickListener(onClickEventRefundAmountDetailAndroidViewViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView value;
        public OnClickListenerImpl setValue(com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView value) {
            this.value = value;
            // Null in gives null out; a non-null result is this same cached instance, now aimed at
            // the new target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRefundAmountDetail(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GoodsRefundRatioView
        flag 1 (0x2L): null
    flag mapping end*/
}
