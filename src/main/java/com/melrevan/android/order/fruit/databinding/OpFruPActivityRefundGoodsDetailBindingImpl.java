/*
 * Connects the refund goods detail layout to the activity that handles its apply button. The
 * constructor collects the views that have ids into an array, passes the four tagged views to the
 * parent binding and schedules a first rebind. Setting the variable, either directly or through
 * setVariable, raises a dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the object lock, then installs or removes the button's click listener. One
 * listener object is created lazily and reused, and each pass swaps the activity it points to.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.fruit.R;

/**
 * Binds layout op_fru_p_activity_refund_goods_detail to one variable, clickEvent, a DmRefundGoodsDetailActivity. applyButton calls applyClick.
 */
public class OpFruPActivityRefundGoodsDetailBindingImpl extends OpFruPActivityRefundGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index in the array that mapBindings fills. Slot 0 holds the root,
        // so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_button, 1);
        sViewsWithIds.put(R.id.goods_container, 2);
        sViewsWithIds.put(R.id.refund_ratio_view, 3);
        sViewsWithIds.put(R.id.refund_reason_view, 4);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl0 applyClickListener;
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OpFruPActivityRefundGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 must be at least the highest slot index in sViewsWithIds plus one.
        // sIncludes is null because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OpFruPActivityRefundGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundRatioView) bindings[3]
            , (com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundReasonView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, so a later DataBindingUtil.bind or
        // getBinding on that view returns this instance.
        setRootTag(root);
        // Schedules a first pass even if no variable is ever set, so the button's listener state
        // is applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because executeBindings treats bit 0x2
            // and bit 0x1 the same way through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after
            // every setter call or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickEvent == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under this
            // id. Any other id is declined by returning false.
            setClickEvent((com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickEvent(@Nullable com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity clickEvent) {
        // The field is written before the dirty bit is raised, so the rebind that the bit triggers
        // reads the new value.
        this.mClickEvent = clickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding about the clickEvent
        // property.
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A setter running during this
            // pass then raises a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity clickEvent = this.mClickEvent;
        View.OnClickListener applyClickClick = null;
        // The 0x3 mask tests the variable bit and the invalidation bit together. While clickEvent
        // is null, applyClickClick stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickEvent != null) {
            // The same listener is reused across passes, and setValue retargets it and returns it.
            // For example, after setClickEvent(activity), a tap on applyButton reaches
            // activity.applyClick with the tapped view.
            applyClickClick = ((applyClickListener == null) ? (applyClickListener = new OnClickListenerImpl0()) : applyClickListener).setValue(clickEvent);
        }
        // A null variable installs null listeners, removing the old click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.applyButton.setOnClickListener(applyClickClick);
        }
    }

    public static class OnClickListenerImpl0 implements View.OnClickListener {
        private com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity value;

        public OnClickListenerImpl0 setValue(com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings calls
            // setValue only with a non-null activity.
            this.value.applyClick(arg0);
        }
    }

}
