/*
 * Maps the coupons_qcode_view tree into the binding fields and keeps the click handler of
 * toggleLayout in step with the CouponQCodeView variable. setVariable or setCouponQCodeView stores
 * the variable, raises bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears both bits under the instance lock. If either bit was
 * set, it points toggleLayout at a reused ClickOpenListenerImpl that wraps the current variable,
 * or at no listener when the variable is null. Clicks then reach the variable's clickOpen method.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds coupons_qcode_view.xml: slot 0 is the tagged root, slots 1..9 the views tagged binding_N.
 */
public class CouponsQcodeViewBindingImpl extends CouponsQcodeViewBinding {

    /**
     * Null includes and a null id map mean every slot is found through its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first pass that has a non-null variable and reused afterwards; only the
     * variable it wraps changes.
     */
    private ClickOpenListenerImpl clickOpenListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Ten slots: the root in 0 and the nine tagged views in 1 to 9.
     */
    public CouponsQcodeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast needs the view in that slot to be of the named class, otherwise construction fails
     * with a ClassCastException.
     */
    private CouponsQcodeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
        );
        // Each tag is cleared once its view is held by the matching field.
        this.tvCouponName.setTag(null);
        this.ivBarcode.setTag(null);
        this.tvCouponCode.setTag(null);
        this.tvEffectTime.setTag(null);
        this.toggleLayout.setTag(null);
        this.tvToggle.setTag(null);
        this.commonLayout.setTag(null);
        this.tvCondition.setTag(null);
        this.storeLayout.setTag(null);
        // The root LinearLayout is kept only in this private field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass with only the full-rebind bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2. The pass treats this like a variable change because its
            // mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only this one id is accepted. If the id matches but the object is of another type, the
        // cast throws a ClassCastException.
        if (com.melrevan.buy.BR.CouponQCodeView == variableId) {
            setCouponQCodeView((com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView) variable);
        } else {
            // Any other id returns false and leaves the binding untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponQCodeView(@Nullable com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView couponQCodeView) {
        this.mCouponQCodeView = couponQCodeView;
        synchronized (this) {
            // Marks the variable dirty. ORing keeps a pending 0x2, so setting the variable right
            // after construction gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the variable changed.
        notifyPropertyChanged(com.melrevan.buy.BR.CouponQCodeView);
        // Schedules a pass. The field was written first, so that pass reads the new value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A count of 0 means no observable fields are watched, so none can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works on one value even if the setter runs
        // meanwhile.
        com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView couponQCodeViewValue = this.mCouponQCodeView;
        ClickOpenListenerImpl clickOpenValue = null;
        // Example: after construction the flags are 0x2, and setting v makes them 0x3. Since 0x3 &
        // 0x3 is nonzero and v is non-null, a listener wrapping v is built. If v is null this
        // branch is skipped and clickOpenValue stays null.
        if ((dirtyFlags & 0x3L) != 0 && couponQCodeViewValue != null) {
            if (this.clickOpenListener == null) {
                this.clickOpenListener = new ClickOpenListenerImpl();
            }
            clickOpenValue = this.clickOpenListener.setValue(couponQCodeViewValue);
        }
        // Runs even when the variable is null, so setting null clears the previous handler instead
        // of leaving it on the view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toggleLayout.setOnClickListener(clickOpenValue);
        }
    }

    /**
     * Forwards a click on the view to the clickOpen method of the wrapped CouponQCodeView.
     */
    public static class ClickOpenListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView value;

        public ClickOpenListenerImpl setValue(com.melrevan.buy.ui.user.coupon.widget.CouponQCodeView value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener in that case.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            this.value.clickOpen(arg0);
        }
    }

}
