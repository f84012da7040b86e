/*
 * Binds the coupon code view layout to a FruitCouponQCodeView so that tapping the open view calls
 * that object's clickOpen. Construction maps nine slots, passes all the views to the superclass
 * and queues a first bind. setFruitCouponQCodeView stores the target and sets dirty bit 0x1.
 * executeBindings clears the flags under the lock and, when either 0x1 or 0x2 is set, installs or
 * removes the one click listener. The listener object is made once and only retargeted after that.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView;

public class FbPCouponsQcodeViewBindingImpl extends FruitCouponQCodeViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The labels, title, code image, number and description views are untagged, so they get
        // slots 2 to 8 by id; slot 1 is the open view.
        sViewsWithIds.put(R.id.tv_coupon_offline_label, 2);
        sViewsWithIds.put(R.id.tv_coupon_title, 3);
        sViewsWithIds.put(R.id.iv_coupon_qcode, 4);
        sViewsWithIds.put(R.id.tv_no_start, 5);
        sViewsWithIds.put(R.id.tv_coupon_num, 6);
        sViewsWithIds.put(R.id.tv_coupon_desc, 7);
        sViewsWithIds.put(R.id.tv_coupon_online_label, 8);
    }
    // listeners
    private OnClickListenerImpl openListener;

    public FbPCouponsQcodeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, where slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FbPCouponsQcodeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed to the superclass as rootLayout, so this class needs no
        // private root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[5]
            );
        // Clears the marker tags that mapBindings used to find the root and the open view.
        this.rootLayout.setTag(null);
        this.openView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit; hasPendingBindings stays true until executeBindings
                // zeroes it.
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
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Any variable id other than FruitCouponQCodeView leaves the binding unchanged and returns
        // false.
        if (DataBindingVariables.FruitCouponQCodeView == variableId) {
            setFruitCouponQCodeView((com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFruitCouponQCodeView(com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView FruitCouponQCodeView) {
        this.fruitCouponQCodeView = FruitCouponQCodeView;
        synchronized(this) {
            // ORs in 0x1 so that a pending full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.FruitCouponQCodeView);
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
            // Flags are read and cleared together under the lock, so a concurrent setter call
            // cannot slip between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.coupon.widget.FruitCouponQCodeView fruitCouponQCodeView = this.fruitCouponQCodeView;
        android.view.View.OnClickListener fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListener = null;

        // 0x3 matches either bit; for example, a value of 0x2 from invalidateAll gives 0x2 & 0x3 =
        // 2, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null target leaves the local null, so the open view's click action is removed
                // below.
                if (fruitCouponQCodeView != null) {
                    // read fruitCouponQCodeView::clickOpen(android.view.View)
                    OnClickListenerImpl fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListenerTmp = openListener;
                    if (fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListenerTmp == null) {
                        fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl();
                        openListener = fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListenerTmp;
                    }
                    fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListener = fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListenerTmp.setValue(fruitCouponQCodeView);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either flag is set, writing null as well, which keeps the view in step
            // with the current target.
            this.openView.setOnClickListener(fruitCouponQCodeViewClickOpenAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FruitCouponQCodeView value;
        /**
         * Returns null for a null target, so setOnClickListener receives null instead of a
         * listener with no target.
         */
        public OnClickListenerImpl setValue(FruitCouponQCodeView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to clickOpen on the most recently set target.
            this.value.clickOpen(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
