/*
 * Binding for the address-banner cell layout, exposing six TextViews by id. It binds no
 * expressions, so its dirty-flag cycle only records that a bind is pending and then clears it.
 * Construction maps the view tree once into an array, stores the fields, clears the root's tag,
 * records the binding on the root and requests the first bind.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_detail_address_banner_cell.xml: the views the code reaches by field.
 */
public class DetailAddressBannerCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_copy, 1);
        sViewsWithIds.put(R.id.tv_delivery_number, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_package_index, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    @NonNull
    public final android.widget.TextView tvCopy;

    @NonNull
    public final android.widget.TextView tvDeliveryNumber;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPackageIndex;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DetailAddressBannerCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DetailAddressBannerCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCopy = (android.widget.TextView) bindings[1];
        this.tvDeliveryNumber = (android.widget.TextView) bindings[2];
        this.tvDesc = (android.widget.TextView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvPackageIndex = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets the flags to 0.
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
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    /**
     * No observable fields are bound (the local field count is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a bind only marks the binding clean, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DetailAddressBannerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_detail_address_banner_cell, root, attachToRoot);
    }

    @NonNull
    public static DetailAddressBannerCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_detail_address_banner_cell, null, false);
    }

    /**
     * Returns the binding already on the view, if any, or creates one for this layout.
     */
    public static DetailAddressBannerCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
