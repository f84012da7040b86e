/*
 * Implements the price-detail popup binding by wiring two click handlers to the
 * ShopCartPriceDetailPopup variable. Setting the variable sets bit 0x1 and schedules a rebind.
 * When bit 0x1 or 0x2 is set, executeBindings fills two reusable listener objects with the popup
 * and installs them on closeView and totalText. Each listener class holds one popup reference and
 * forwards onClick to closePopup or showOrHideDetail, and when the variable is null, both views
 * get a null listener.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

/**
 * Binds layout fb_popup_shopcart_price_detail to one variable, ShopCartPriceDetailPopup, a ShopCartPriceDetailPopup. closeView calls closePopup; totalText calls showOrHideDetail.
 */
public class FbPopupShopcartPriceDetailBindingImpl extends FbPopupShopcartPriceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the eight ids take slots 1 to 8, so mapBindings is called with 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_price_view, 1);
        sViewsWithIds.put(R.id.detail_container, 2);
        sViewsWithIds.put(R.id.favourable_price_text, 3);
        sViewsWithIds.put(R.id.service_list, 4);
        sViewsWithIds.put(R.id.special_price_layout, 5);
        sViewsWithIds.put(R.id.total_price_text, 6);
        sViewsWithIds.put(R.id.total_text, 7);
        sViewsWithIds.put(R.id.close_view, 8);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl0 closePopupListener;
    /**
     * The listener objects are created when first needed and then kept; later rebinds only swap
     * the popup inside them through setValue.
     */
    @Nullable
    private OnClickListenerImpl1 showOrHideDetailListener;
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FbPopupShopcartPriceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FbPopupShopcartPriceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The flags become 0x2 here, so the first executeBindings sets the listeners whether or
        // not the variable has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (DataBindingVariables.ShopCartPriceDetailPopup == variableId) {
            setShopCartPriceDetailPopup((com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShopCartPriceDetailPopup(@Nullable com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup shopCartPriceDetailPopup) {
        this.mShopCartPriceDetailPopup = shopCartPriceDetailPopup;
        synchronized (this) {
            // The OR keeps a pending 0x2, so setting the variable right after construction gives
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.ShopCartPriceDetailPopup);
        super.requestRebind();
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
        // Read once into a local so that both listeners see the same popup during this pass.
        com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup shopCartPriceDetailPopup = this.mShopCartPriceDetailPopup;
        View.OnClickListener closePopupClick = null;
        View.OnClickListener showOrHideDetailClick = null;
        // The listeners are filled only when a relevant bit is set and the popup exists; otherwise
        // both locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && shopCartPriceDetailPopup != null) {
            // Creates the listener on first use and reuses it after that; setValue stores the
            // popup and returns the listener itself, so the same object stays installed across
            // rebinds.
            closePopupClick = ((closePopupListener == null) ? (closePopupListener = new OnClickListenerImpl0()) : closePopupListener).setValue(shopCartPriceDetailPopup);
            showOrHideDetailClick = ((showOrHideDetailListener == null) ? (showOrHideDetailListener = new OnClickListenerImpl1()) : showOrHideDetailListener).setValue(shopCartPriceDetailPopup);
        }
        // A null variable installs null listeners, removing the old click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flags at 0x3 with a non-null popup install both listeners; flags at 0x1
            // with a null popup install null on both views, so clicks on them do nothing.
            this.closeView.setOnClickListener(closePopupClick);
            this.totalText.setOnClickListener(showOrHideDetailClick);
        }
    }

    public static class OnClickListenerImpl0 implements View.OnClickListener {
        private com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup value;

        /**
         * Returns null for a null popup, so the view receives no listener rather than one holding
         * a null value.
         */
        public OnClickListenerImpl0 setValue(com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to closePopup of the popup stored by the last setValue.
            this.value.closePopup(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup value;

        /**
         * Same contract as OnClickListenerImpl0.setValue: a null popup in gives null out.
         */
        public OnClickListenerImpl1 setValue(com.melrevan.android.fruit.biz.shopcart.ShopCartPriceDetailPopup value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click on totalText, with the clicked view, to showOrHideDetail.
            this.value.showOrHideDetail(arg0);
        }
    }

}
