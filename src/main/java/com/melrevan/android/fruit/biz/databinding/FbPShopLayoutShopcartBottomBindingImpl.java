/*
 * Connects the shop cart bottom bar's settleView to a ShopCartBottomLayoutBase object, so that a
 * tap calls its settleAccounts method. The setter marks bit 0x1 and requests a rebind.
 * executeBindings then consumes the flags and attaches one reused listener to settleView, or null
 * when no variable is set.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayoutBase;
import com.melrevan.android.ui.text.RTextView;

public class FbPShopLayoutShopcartBottomBindingImpl extends FbPShopLayoutShopcartBottomBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 2 to 5 are found by id. The root (slot 0) and slot 1 come from binding tags, giving
     * six slots in total.
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_free_fright, 2);
        viewIndexMap.put(R.id.tv_total_price, 3);
        viewIndexMap.put(R.id.tv_special_desc_count_price, 4);
        viewIndexMap.put(R.id.btn_item_service_desc_detail, 5);
    }

    // bit 0x1: variable changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array; it is only used to clear its tag.
     */
    private final RelativeLayout rootLayout;
    private OnClickListenerImpl settleClickListener;

    public FbPShopLayoutShopcartBottomBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIndexMap));
    }

    private FbPShopLayoutShopcartBottomBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Five views go to the parent class, which owns fields such as settleView. The 0 means no
        // observable fields are tracked, matching onFieldChange.
        super(bindingComponent, view, 0
                , (RTextView) bindings[5]
                , (RTextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settleView.setTag(null);
        setRootTag(view);
        // Before this call dirtyFlags is -1; after it the value is 0x2, and the first
        // executeBindings is scheduled.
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
        // The variable's declared type is ShopCartBottomLayoutBase, so any subclass instance can
        // be bound under this id; other ids return false.
        if (DataBindingVariables.ShopCartBottomLayout == variableId) {
            setShopCartBottomLayout((ShopCartBottomLayoutBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopCartBottomLayout(ShopCartBottomLayoutBase ShopCartBottomLayout) {
        this.shopCartBottomLayout = ShopCartBottomLayout;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.ShopCartBottomLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero tracked fields there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Worked case: after setShopCartBottomLayout the flags are 0x1. The local copy gets
            // 0x1, the field becomes 0, and 0x1 & 0x3 is non-zero, so the listener is rebuilt.
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl settleViewAndroidViewViewOnClickListener = null;
        ShopCartBottomLayoutBase shopCartBottomLayout = this.shopCartBottomLayout;

        if ((dirtyFlags & 0x3L) != 0) {
            if (shopCartBottomLayout != null) {
                // read ShopCartBottomLayout::settleAccounts
                if (settleClickListener == null) {
                    settleClickListener = new OnClickListenerImpl();
                }
                // The first pass with a non-null variable creates settleClickListener; later
                // passes repoint the same object.
                settleViewAndroidViewViewOnClickListener = settleClickListener.setValue(shopCartBottomLayout);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives null when the variable is null, which clears the tap handler.
            this.settleView.setOnClickListener(settleViewAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShopCartBottomLayoutBase value;
        public OnClickListenerImpl setValue(ShopCartBottomLayoutBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            value.settleAccounts(view);
        }
    }
}
