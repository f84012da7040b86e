/*
 * Holds the six id-mapped views of the confirm-order bottom info layout as typed final fields,
 * with no bound expressions or observables. A static table sends each view id to a slot of the
 * array that mapBindings fills, and the constructor copies each slot into its field. The dirty
 * flag records only whether a pass is queued. The inflate and bind factories give callers an
 * instance.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_confirm_order_bottom_info_cell.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderBottomInfoCellBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, and the six ids take slots 1 to 6 in this order; for example R.id.tv_pay
     * goes to slot 4 and then to tvPay.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_address, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.tv_discount_price, 3);
        sViewsWithIds.put(R.id.tv_pay, 4);
        sViewsWithIds.put(R.id.tv_pay_label, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
    }

    @NonNull
    public final android.view.View layoutAddress;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvDiscountPrice;

    @NonNull
    public final android.widget.TextView tvPay;

    @NonNull
    public final android.widget.TextView tvPayLabel;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * All bits are set to start; invalidateAll in the constructor narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FbPConfirmOrderBottomInfoCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbPConfirmOrderBottomInfoCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // layoutAddress is typed as a plain View, so any view class is accepted under that id.
        this.layoutAddress = (android.view.View) bindings[1];
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvDiscountPrice = (android.widget.TextView) bindings[3];
        this.tvPay = (android.widget.TextView) bindings[4];
        this.tvPayLabel = (android.widget.TextView) bindings[5];
        this.tvTotalPrice = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 local fields, so no observable exists whose change could require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPConfirmOrderBottomInfoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_bottom_info_cell, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderBottomInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params until it is placed in a container.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_bottom_info_cell, null, false);
    }

    public static FbPConfirmOrderBottomInfoCellBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
