/*
 * Connects the home tools layout's views to a FruitHomeToolsLayout object, so that taps on
 * addressLayout, couponView and qrCodeView call its jumperChangeAddress, jumperCouponPage and
 * jumperShowQrCode methods. The variable setter marks bit 0x1 and requests a rebind.
 * executeBindings consumes the flags, repoints three lazily created listener objects at the
 * variable and sets them on the three views in one step.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.widget.FruitHomeToolsLayout;
import com.melrevan.android.ui.text.RTextView;

public class FbPMainLayoutFruitHometoolsBindingImpl extends FbPMainLayoutFruitHometoolsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 4 to 6 are found by view id. Slots 0 to 3 come from binding tags, which gives the
     * seven slots requested from mapBindings.
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_curr_address, 4);
        viewIndexMap.put(R.id.tv_curr_store, 5);
        viewIndexMap.put(R.id.tv_coupon_number, 6);
    }

    // bit 0x1: variable changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;

    /**
     * The root (slot 0) and addressLayout (slot 1) are held here; the parent class receives the
     * other five views through the constructor.
     */
    private final StatusBarLinearLayout statusBarLayout;
    private final LinearLayout addressLayout;
    /**
     * There is one listener object per clickable view, built on the first bind with a non-null
     * variable. Later binds call setValue on the same objects instead of allocating new ones.
     */
    private OnClickListenerImpl changeAddressClickListener;
    private OnClickListenerImpl1 couponClickListener;
    private OnClickListenerImpl2 qrCodeClickListener;

    public FbPMainLayoutFruitHometoolsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIndexMap));
    }

    private FbPMainLayoutFruitHometoolsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[2]
                , (RTextView) bindings[6]
                , (RTextView) bindings[4]
                , (RTextView) bindings[5]
                , (RTextView) bindings[3]
        );
        this.statusBarLayout = (StatusBarLinearLayout) bindings[0];
        // Tags are cleared on the root and the three clickable views, after which setRootTag ties
        // the root view to this binding.
        this.statusBarLayout.setTag(null);
        this.addressLayout = (LinearLayout) bindings[1];
        this.addressLayout.setTag(null);
        this.couponView.setTag(null);
        this.qrCodeView.setTag(null);
        setRootTag(view);
        // Must run last in the constructor: it sets dirtyFlags to 0x2 and requests the first
        // rebind, which needs every view field above already assigned.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the FruitHomeToolsLayout id; any other id is ignored and reported
        // with false.
        if (DataBindingVariables.FruitHomeToolsLayout == variableId) {
            setFruitHomeToolsLayout((FruitHomeToolsLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFruitHomeToolsLayout(FruitHomeToolsLayout FruitHomeToolsLayout) {
        // Storing the reference and setting bit 0x1 does not touch the views. The listeners change
        // only when the requested executeBindings runs.
        this.fruitHomeToolsLayout = FruitHomeToolsLayout;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.FruitHomeToolsLayout);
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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means hasPendingBindings reports false once a pass has
            // started, and a set made in the meantime raises the bits for another pass.
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl addressLayoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 couponViewAndroidViewViewOnClickListener = null;
        FruitHomeToolsLayout fruitHomeToolsLayout = this.fruitHomeToolsLayout;
        OnClickListenerImpl2 qrCodeViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null variable nothing here runs and all three locals stay null, so the next
            // block removes the click listeners. The listener objects keep their old targets but
            // are no longer attached.
            if (fruitHomeToolsLayout != null) {
                // read FruitHomeToolsLayout::jumperChangeAddress
                if (changeAddressClickListener == null) {
                    changeAddressClickListener = new OnClickListenerImpl();
                }
                addressLayoutAndroidViewViewOnClickListener = changeAddressClickListener.setValue(fruitHomeToolsLayout);

                // read FruitHomeToolsLayout::jumperCouponPage
                if (couponClickListener == null) {
                    couponClickListener = new OnClickListenerImpl1();
                }
                couponViewAndroidViewViewOnClickListener = couponClickListener.setValue(fruitHomeToolsLayout);

                // read FruitHomeToolsLayout::jumperShowQrCode
                if (qrCodeClickListener == null) {
                    qrCodeClickListener = new OnClickListenerImpl2();
                }
                qrCodeViewAndroidViewViewOnClickListener = qrCodeClickListener.setValue(fruitHomeToolsLayout);
            }
        }
        // Applied together, so after each pass the three views point at the same variable.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addressLayout.setOnClickListener(addressLayoutAndroidViewViewOnClickListener);
            this.couponView.setOnClickListener(couponViewAndroidViewViewOnClickListener);
            this.qrCodeView.setOnClickListener(qrCodeViewAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FruitHomeToolsLayout value;
        public OnClickListenerImpl setValue(FruitHomeToolsLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null target and executeBindings never passes one.
            value.jumperChangeAddress(view);
        }
    }
    /**
     * OnClickListenerImpl1 and OnClickListenerImpl2 follow the same pattern for jumperCouponPage
     * and jumperShowQrCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FruitHomeToolsLayout value;
        public OnClickListenerImpl1 setValue(FruitHomeToolsLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.jumperCouponPage(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FruitHomeToolsLayout value;
        public OnClickListenerImpl2 setValue(FruitHomeToolsLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.jumperShowQrCode(view);
        }
    }
}
