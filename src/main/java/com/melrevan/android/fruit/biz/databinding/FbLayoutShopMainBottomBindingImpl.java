/*
 * Connects the shop-cart bottom bar layout to a ShopMainBottomLayout object by routing clicks on
 * four views to that object's methods. The public constructor collects the layout's views with
 * mapBindings, passes them to the superclass and marks the binding dirty so that a first bind is
 * queued. setShopMainBottomLayout stores the handler and sets a dirty bit. executeBindings later
 * reads and clears the dirty bits under the object's lock, and when either bit is set it attaches
 * or removes the click listeners. The four small listener classes are each created once per
 * binding, kept in fields, and pointed at whichever handler is current on each pass.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout;

public class FbLayoutShopMainBottomBindingImpl extends ShopMainBottomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array: the
     * settle bar goes to slot 5 and the edit row to slot 6, which matches the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.settle_cart_bottom_layout, 5);
        sViewsWithIds.put(R.id.rl_edit_layout, 6);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView clearShopCartView;
    // listeners
    private OnClickListenerImpl clearShopCartListener;
    /**
     * Like clearShopCartListener, these fields start null, are filled lazily in executeBindings
     * and are then reused for the life of the binding.
     */
    private OnClickListenerImpl1 checkSettleListener;
    private OnClickListenerImpl2 checkEditListener;
    private OnClickListenerImpl3 deleteOnSelectListener;

    public FbLayoutShopMainBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 7 slots, with index 0 as the root FrameLayout, slots 1
        // to 4 as the tagged views whose tags are cleared below, and slots 5 and 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FbLayoutShopMainBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.text.RTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayout) bindings[5]
            );
        // Clears the marker tags that mapBindings used to find these views, so the tag slots hold
        // no binding markers afterwards.
        this.btnDelete.setTag(null);
        this.editSelectAll.setTag(null);
        this.settleSelectAll.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearShopCartView = (android.widget.TextView) bindings[3];
        this.clearShopCartView.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules a bind, so
        // hasPendingBindings reports true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 from the setter; this is
                // harmless because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x1 after a setter call or 0x2 after invalidateAll, means
            // executeBindings has not yet consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Only the ShopMainBottomLayout variable id is recognised; any other id leaves the binding
        // untouched and returns false, so the caller can tell this layout has no such variable.
        if (DataBindingVariables.ShopMainBottomLayout == variableId) {
            setShopMainBottomLayout((com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopMainBottomLayout(com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout ShopMainBottomLayout) {
        this.shopMainBottomLayout = ShopMainBottomLayout;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept; either bit leads to the
            // same rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.ShopMainBottomLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setter and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock, so a setter call made during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout shopMainBottomLayout = this.shopMainBottomLayout;
        android.view.View.OnClickListener shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListener = null;

        // 0x3 covers both the setter bit 0x1 and the invalidateAll bit 0x2; for example, flags of
        // 0x2 after construction give 0x2 & 0x3 = 2, so the listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler all four listener locals stay null, and the block below then
                // clears every click listener.
                if (shopMainBottomLayout != null) {
                    // read shopMainBottomLayout::clearShopCart(android.view.View)
                    OnClickListenerImpl shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListenerTmp = clearShopCartListener;
                    // Each listener is created at most once and cached in its field. Later passes
                    // only swap its target through setValue, so a second handler object reuses the
                    // same four instances.
                    if (shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListenerTmp == null) {
                        shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl();
                        clearShopCartListener = shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListenerTmp;
                    }
                    shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListener = shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListenerTmp.setValue(shopMainBottomLayout);
                    // read shopMainBottomLayout::checkSettleSelect(android.view.View)
                    OnClickListenerImpl1 shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListenerTmp = checkSettleListener;
                    if (shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListenerTmp == null) {
                        shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl1();
                        checkSettleListener = shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListenerTmp;
                    }
                    shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListener = shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListenerTmp.setValue(shopMainBottomLayout);
                    // read shopMainBottomLayout::checkEditSelect(android.view.View)
                    OnClickListenerImpl2 shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListenerTmp = checkEditListener;
                    if (shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListenerTmp == null) {
                        shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl2();
                        checkEditListener = shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListenerTmp;
                    }
                    shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListener = shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListenerTmp.setValue(shopMainBottomLayout);
                    // read shopMainBottomLayout::deleteOnSelectGood(android.view.View)
                    OnClickListenerImpl3 shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListenerTmp = deleteOnSelectListener;
                    if (shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListenerTmp == null) {
                        shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl3();
                        deleteOnSelectListener = shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListenerTmp;
                    }
                    shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListener = shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListenerTmp.setValue(shopMainBottomLayout);
                }
        }
        // Writes all four views whenever either flag is set, even when the locals are null, so
        // changing the handler to null removes the old click actions.
        if ((dirtyFlags & 0x3L) != 0) {
            this.editSelectAll.setOnClickListener(shopMainBottomLayoutCheckEditSelectAndroidViewViewOnClickListener);
            this.settleSelectAll.setOnClickListener(shopMainBottomLayoutCheckSettleSelectAndroidViewViewOnClickListener);
            this.clearShopCartView.setOnClickListener(shopMainBottomLayoutClearShopCartAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(shopMainBottomLayoutDeleteOnSelectGoodAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShopMainBottomLayout value;
        /**
         * Returns null for a null target, so executeBindings passes null to setOnClickListener
         * instead of a listener that has nothing to call.
         */
        public OnClickListenerImpl setValue(ShopMainBottomLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to clearShopCart on the target that was set most recently.
            this.value.clearShopCart(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks on the settle select-all view go to
     * checkSettleSelect.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShopMainBottomLayout value;
        public OnClickListenerImpl1 setValue(ShopMainBottomLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkSettleSelect(arg0);
        }
    }
    /**
     * Same pattern, but clicks on the edit select-all view go to checkEditSelect.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ShopMainBottomLayout value;
        public OnClickListenerImpl2 setValue(ShopMainBottomLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkEditSelect(arg0);
        }
    }
    /**
     * Same pattern, but clicks on the delete button go to deleteOnSelectGood.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ShopMainBottomLayout value;
        public OnClickListenerImpl3 setValue(ShopMainBottomLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteOnSelectGood(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
