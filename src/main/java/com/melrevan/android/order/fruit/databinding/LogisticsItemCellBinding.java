/*
 * Keeps a binding for layout op_fru_p_logistics_item_cell that exposes eight child views as final
 * fields: three typed as TextView and five as plain View. Construction walks the view tree once
 * and copies slots 1 to 8 into those fields. Callers then work on the views directly, since
 * executeBindings writes nothing and only clears the pending flag set by invalidateAll.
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
 * Binding of layout op_fru_p_logistics_item_cell.xml: the views the code reaches by field.
 */
public class LogisticsItemCellBinding extends ViewDataBinding {

    /**
     * Slot numbers run from layout_status at 1 to view_dot at 8. Each number must match the index
     * the private constructor reads for that field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_status, 1);
        sViewsWithIds.put(R.id.line_bottom, 2);
        sViewsWithIds.put(R.id.line_top, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
        sViewsWithIds.put(R.id.space_top, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.view_dot, 8);
    }

    /**
     * The layout must declare a TextView under layout_status, or the cast in the constructor
     * throws ClassCastException.
     */
    @NonNull
    public final android.widget.TextView layoutStatus;

    /**
     * The four line and space fields are typed only as View, so their casts accept any view class
     * the layout uses for those ids.
     */
    @NonNull
    public final android.view.View lineBottom;

    @NonNull
    public final android.view.View lineTop;

    @NonNull
    public final android.view.View spaceBottom;

    @NonNull
    public final android.view.View spaceTop;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.view.View viewDot;

    private long mDirtyFlags = -1L;

    public LogisticsItemCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 9 slots: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LogisticsItemCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutStatus = (android.widget.TextView) bindings[1];
        this.lineBottom = (android.view.View) bindings[2];
        this.lineTop = (android.view.View) bindings[3];
        this.spaceBottom = (android.view.View) bindings[4];
        this.spaceTop = (android.view.View) bindings[5];
        // Both text fields must be TextViews in the layout for these casts to succeed.
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[7];
        this.viewDot = (android.view.View) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this same binding for the view
        // later.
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
            // Stays true from construction until the queued rebind has run executeBindings.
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
        // The super call passed 0 local fields, so nothing is observed and false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LogisticsItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_logistics_item_cell, root, attachToRoot);
    }

    @NonNull
    public static LogisticsItemCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the view is not
        // attached.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_logistics_item_cell, null, false);
    }

    public static LogisticsItemCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
