/*
 * Wires the store-address cell layout so that taps on its two delivery tabs call selectedCourier
 * or selectedPickUp on a StoreAddressCell. The constructor maps thirteen view slots, hands twelve
 * of them to the superclass and queues a first bind. setStoreAddressCell records the cell and
 * raises dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes both bits under the
 * lock and, if either is set, builds or reuses one listener per tab and points it at the current
 * cell. A null cell removes both click actions.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell;

public class FbPConfirmOrderStoreAddressBindingImpl extends StoreAddressCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten untagged views are located by id and given slots 3 to 12, while the two tab texts
        // sit in slots 1 and 2 and the root in slot 0.
        sViewsWithIds.put(R.id.llBuyPattern, 3);
        sViewsWithIds.put(R.id.addressTopViewBg, 4);
        sViewsWithIds.put(R.id.clAddressInfo, 5);
        sViewsWithIds.put(R.id.tvItemTitle, 6);
        sViewsWithIds.put(R.id.ivArrowIcon, 7);
        sViewsWithIds.put(R.id.tvItemSubTitle, 8);
        sViewsWithIds.put(R.id.tvStoreOpeningTime, 9);
        sViewsWithIds.put(R.id.tvTip, 10);
        sViewsWithIds.put(R.id.llAddressEmpty, 11);
        sViewsWithIds.put(R.id.tvAddUserAddress, 12);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private OnClickListenerImpl courierListener;
    private OnClickListenerImpl1 pickUpListener;

    public FbPConfirmOrderStoreAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 13 slots, one more than the highest index, 12, that is used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FbPConfirmOrderStoreAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments follows the superclass constructor, not the slot order; for
        // example, slot 4 (addressTopViewBg) comes first and slot 3 (llBuyPattern) fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the marker tags on the two tabs, the only views besides the root that are found
        // by tag.
        this.courierTab.setTag(null);
        this.pickUpTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which passes the 0x3 check in executeBindings, so
                // both tab listeners are rebuilt.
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
        // Only the StoreAddressCell variable id is accepted; any other id returns false.
        if (DataBindingVariables.StoreAddressCell == variableId) {
            setStoreAddressCell((com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreAddressCell(com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell StoreAddressCell) {
        this.storeAddressCell = StoreAddressCell;
        synchronized(this) {
            // OR keeps any pending 0x2, so a setter call right after construction still ends in
            // one combined rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.StoreAddressCell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable members are tracked, so changes inside the cell never trigger a rebind on
        // their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy lets new flag bits set during this pass survive for the next pass
            // instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell storeAddressCell = this.storeAddressCell;
        android.view.View.OnClickListener storeAddressCellSelectedCourierAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener storeAddressCellSelectedPickUpAndroidViewViewOnClickListener = null;

        // Either dirty bit leads here; with flags of 0x1 after setStoreAddressCell, 0x1 & 0x3 = 1,
        // which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the cell is null both listener locals stay null and both tabs are cleared
                // below.
                if (storeAddressCell != null) {
                    // read storeAddressCell::selectedCourier(android.view.View)
                    OnClickListenerImpl storeAddressCellSelectedCourierAndroidViewViewOnClickListenerTmp = courierListener;
                    if (storeAddressCellSelectedCourierAndroidViewViewOnClickListenerTmp == null) {
                        storeAddressCellSelectedCourierAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl();
                        courierListener = storeAddressCellSelectedCourierAndroidViewViewOnClickListenerTmp;
                    }
                    storeAddressCellSelectedCourierAndroidViewViewOnClickListener = storeAddressCellSelectedCourierAndroidViewViewOnClickListenerTmp.setValue(storeAddressCell);
                    // read storeAddressCell::selectedPickUp(android.view.View)
                    OnClickListenerImpl1 storeAddressCellSelectedPickUpAndroidViewViewOnClickListenerTmp = pickUpListener;
                    // The pick-up listener follows the same create-once rule, using
                    // pickUpListener.
                    if (storeAddressCellSelectedPickUpAndroidViewViewOnClickListenerTmp == null) {
                        storeAddressCellSelectedPickUpAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl1();
                        pickUpListener = storeAddressCellSelectedPickUpAndroidViewViewOnClickListenerTmp;
                    }
                    storeAddressCellSelectedPickUpAndroidViewViewOnClickListener = storeAddressCellSelectedPickUpAndroidViewViewOnClickListenerTmp.setValue(storeAddressCell);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both tabs are written together, so they always point at the same cell, or both at
            // none.
            this.courierTab.setOnClickListener(storeAddressCellSelectedCourierAndroidViewViewOnClickListener);
            this.pickUpTab.setOnClickListener(storeAddressCellSelectedPickUpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private StoreAddressCell value;
        /**
         * Null in, null out, so a null cell detaches the courier tab's listener.
         */
        public OnClickListenerImpl setValue(StoreAddressCell value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to selectedCourier on the current cell.
            this.value.selectedCourier(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but for the pick-up tab.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private StoreAddressCell value;
        public OnClickListenerImpl1 setValue(StoreAddressCell value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to selectedPickUp on the current cell.
            this.value.selectedPickUp(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
