/*
 * Connects a BaseShopCartBottomLayout object to the settle button and the reduce-detail text in a
 * cart bottom bar. Six views are pulled from the layout into an array and all of them are handed
 * to ShopCartBottomBinding; three of them get their tags cleared here. A call to
 * setBaseShopCartBottomLayout or setVariable sets a dirty bit and schedules a rebind.
 * executeBindings consumes the bits under a lock and sets or clears both click listeners. Two
 * cached listener objects carry the current bottom layout and forward clicks to its jumpSettle and
 * showActivityReducePrice methods.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fresh.shopcart.widget.BaseShopCartBottomLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPShopLayoutShopcartBottomBindingImpl extends ShopCartBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
            // Three ids take slots 3 to 5; slots 0 to 2 come from the layout's bound views, and
            // the superclass argument order relies on this indexing.
            viewIndexMap.put(R.id.tv_free_fright, 3);
            viewIndexMap.put(R.id.tv_total_amount, 4);
            viewIndexMap.put(R.id.tv_discount_price, 5);
    }
    @Nullable
    private OnClickListenerImpl settleListener;
    @Nullable
    private OnClickListenerImpl1 reducePriceListener;

    public GpfPShopLayoutShopcartBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Six slots, indexes 0 to 5, matching the casts in the private constructor.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndexMap));
    }
    private GpfPShopLayoutShopcartBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed out of index order (0, 1, 5, 3, 2, 4); the order must follow the
        // superclass constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (RTextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RTextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.layoutPrice.setTag(null);
        this.tvReduceDetail.setTag(null);
        this.btnSettle.setTag(null);
        setRootTag(root);
        // This is the first pass after construction, and since no bottom layout is set yet, both
        // listeners are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-ones value with bit 0x2 alone, which is enough to
                // pass the 0x3 check in executeBindings.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BaseShopCartBottomLayout returns false and changes nothing.
        if (BindingVariables.BaseShopCartBottomLayout == variableId) {
            setBaseShopCartBottomLayout((BaseShopCartBottomLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseShopCartBottomLayout(@Nullable BaseShopCartBottomLayout BaseShopCartBottomLayout) {
        this.baseShopCartBottomLayout = BaseShopCartBottomLayout;
        synchronized(this) {
            // Bit 0x1 records the new bottom layout. For example, with 0x2 pending the flags
            // become 0x3, and executeBindings binds from the new value.
            pendingFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to property listeners, and requestRebind then
        // schedules the view update.
        notifyPropertyChanged(BindingVariables.BaseShopCartBottomLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bottom layout object never cause
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // mid-pass leaves its bit for the following pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Field
        BaseShopCartBottomLayout baseShopCartBottomLayout = this.baseShopCartBottomLayout;
                OnClickListenerImpl1 viewCommonCallbackShowActivityReducePriceViewOnClickViewCommon = null;

        OnClickListenerImpl viewCommonCallbackJumpSettleViewOnClickViewCommon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bottom layout leaves both locals null, which detaches the click handlers
            // below.
            if (baseShopCartBottomLayout != null) {
                // read baseShopCartBottomLayout::jumpSettle(VIEW::ViewCommon)
                    OnClickListenerImpl settleListener = this.settleListener;

                    // The listener is created once and reused on every later rebind; only its
                    // target changes.
                    if (settleListener == null) {
                        settleListener = new OnClickListenerImpl();
                        this.settleListener = settleListener;
                    }
                viewCommonCallbackJumpSettleViewOnClickViewCommon = settleListener.setValue(baseShopCartBottomLayout);
                // read baseShopCartBottomLayout::showActivityReducePrice(VIEW::ViewCommon)
                    OnClickListenerImpl1 reducePriceListener = this.reducePriceListener;

                    if (reducePriceListener == null) {
                        reducePriceListener = new OnClickListenerImpl1();
                        this.reducePriceListener = reducePriceListener;
                    }
                viewCommonCallbackShowActivityReducePriceViewOnClickViewCommon = reducePriceListener.setValue(baseShopCartBottomLayout);
            }
        }
        // Same condition as above, but this is where the views are actually updated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvReduceDetail.setOnClickListener(viewCommonCallbackShowActivityReducePriceViewOnClickViewCommon);
            this.btnSettle.setOnClickListener(viewCommonCallbackJumpSettleViewOnClickViewCommon);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BaseShopCartBottomLayout value;
        public OnClickListenerImpl setValue(BaseShopCartBottomLayout value) {
            this.value = value;
            // A null target yields null, so the view ends up with no listener instead of one that
            // would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Settle clicks go to jumpSettle with the clicked view; the target is non-null here
            // because setValue only receives non-null values.
            this.value.jumpSettle(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private BaseShopCartBottomLayout value;
        public OnClickListenerImpl1 setValue(BaseShopCartBottomLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clicks on the reduce-detail text call showActivityReducePrice on the same bottom
            // layout.
            this.value.showActivityReducePrice(arg0);
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseShopCartBottomLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
