/*
 * Gives code typed access to the five text views of the coupon cell layout, with no variables or
 * expressions to bind. The public constructor has mapBindings walk the inflated view tree into a
 * six-slot array, using the static id-to-slot table, and the private constructor copies the slots
 * into final fields. The dirty flag starts at -1, invalidateAll sets it to 1 and schedules a
 * rebind, and executeBindings clears it to 0; hasPendingBindings only reports whether it is
 * non-zero.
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
 * Binding of layout fb_red_package_coupon_cell.xml: the views the code reaches by field.
 */
public class FbRedPackageCouponCellBinding extends ViewDataBinding {

    /**
     * Maps each view id to the array slot that mapBindings fills with the matching view. Slot 0
     * holds the root, so ids start at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_coupon_name, 1);
        sViewsWithIds.put(R.id.tv_coupon_value, 2);
        sViewsWithIds.put(R.id.tv_expire_time, 3);
        sViewsWithIds.put(R.id.tv_limit_value, 4);
        // For example, the view with id tv_start_time lands in slot 5, and the private constructor
        // assigns slot 5 to tvStartTime.
        sViewsWithIds.put(R.id.tv_start_time, 5);
    }

    @NonNull
    public final android.widget.TextView tvCouponName;

    @NonNull
    public final android.widget.TextView tvCouponValue;

    @NonNull
    public final android.widget.TextView tvExpireTime;

    @NonNull
    public final android.widget.TextView tvLimitValue;

    @NonNull
    public final android.widget.TextView tvStartTime;

    /**
     * Starting at -1 means a new binding reports pending work even before the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public FbRedPackageCouponCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must be greater than the highest slot in sViewsWithIds, which is 5. A
        // slot of 6 or more, added without raising this count, would index past the end of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbRedPackageCouponCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.tvCouponName = (android.widget.TextView) bindings[1];
        this.tvCouponValue = (android.widget.TextView) bindings[2];
        this.tvExpireTime = (android.widget.TextView) bindings[3];
        this.tvLimitValue = (android.widget.TextView) bindings[4];
        this.tvStartTime = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that bind(view) can find it again instead of
        // building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings or the
        // clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so any attempt to set a variable on this binding is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. No view is written, because the layout binds nothing.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * When attachToRoot is false, a non-null root still supplies layout params, but the view is
     * not added to it.
     */
    @NonNull
    public static FbRedPackageCouponCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_red_package_coupon_cell, root, attachToRoot);
    }

    /**
     * With no parent, the root element's layout attributes from XML are not applied until a caller
     * adds the view to a parent.
     */
    @NonNull
    public static FbRedPackageCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_red_package_coupon_cell, null, false);
    }

    /**
     * Returns the binding that setRootTag already stored on the view, if there is one; otherwise
     * builds one for it.
     */
    public static FbRedPackageCouponCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
