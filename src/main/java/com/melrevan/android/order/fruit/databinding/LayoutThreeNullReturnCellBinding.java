/*
 * Keeps a binding for layout op_fru_p_layout_three_null_return_cell that exposes twelve child
 * views as typed final fields. Construction walks the view tree once through sViewsWithIds and
 * copies each array slot into its field. Callers then fill those views directly, because the
 * layout binds no expressions. The dirty flag only records whether a queued rebind is still
 * pending, and executeBindings writes nothing.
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
 * Binding of layout op_fru_p_layout_three_null_return_cell.xml: the views the code reaches by field.
 */
public class LayoutThreeNullReturnCellBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
     * example, the view with id rv_goods_list goes to slot 3 and becomes rvGoodsList, and
     * tv_total_price goes to slot 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_type_icon, 1);
        sViewsWithIds.put(R.id.layout_take_in_store_view, 2);
        sViewsWithIds.put(R.id.rv_goods_list, 3);
        sViewsWithIds.put(R.id.status_tip_view, 4);
        sViewsWithIds.put(R.id.tv_order_action, 5);
        sViewsWithIds.put(R.id.tv_order_status, 6);
        sViewsWithIds.put(R.id.tv_order_time, 7);
        sViewsWithIds.put(R.id.tv_take_in_store_code, 8);
        sViewsWithIds.put(R.id.tv_take_in_store_name, 9);
        sViewsWithIds.put(R.id.tv_take_in_store_time, 10);
        sViewsWithIds.put(R.id.tv_total_label, 11);
        sViewsWithIds.put(R.id.tv_total_price, 12);
    }

    @NonNull
    public final android.widget.ImageView ivOrderTypeIcon;

    @NonNull
    public final android.view.View layoutTakeInStoreView;

    /**
     * Typed as the project's AllClickRecyclerView, so the layout must declare that class under
     * rv_goods_list or the constructor's cast fails.
     */
    @NonNull
    public final com.melrevan.android.ui.list.AllClickRecyclerView rvGoodsList;

    @NonNull
    public final android.view.View statusTipView;

    @NonNull
    public final android.widget.TextView tvOrderAction;

    @NonNull
    public final android.widget.TextView tvOrderStatus;

    @NonNull
    public final android.widget.TextView tvOrderTime;

    @NonNull
    public final android.widget.TextView tvTakeInStoreCode;

    @NonNull
    public final android.widget.TextView tvTakeInStoreName;

    @NonNull
    public final android.widget.TextView tvTakeInStoreTime;

    @NonNull
    public final android.widget.TextView tvTotalLabel;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    private long mDirtyFlags = -1L;

    public LayoutThreeNullReturnCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 13 slots: the root at 0 plus the twelve ids numbered 1 to 12 in sViewsWithIds.
        // Adding an id to that map needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutThreeNullReturnCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index must equal the number given to that id in sViewsWithIds. Each cast must match
        // the view class declared in the layout, or a ClassCastException is thrown while the
        // binding is built.
        this.ivOrderTypeIcon = (android.widget.ImageView) bindings[1];
        this.layoutTakeInStoreView = (android.view.View) bindings[2];
        this.rvGoodsList = (com.melrevan.android.ui.list.AllClickRecyclerView) bindings[3];
        this.statusTipView = (android.view.View) bindings[4];
        this.tvOrderAction = (android.widget.TextView) bindings[5];
        this.tvOrderStatus = (android.widget.TextView) bindings[6];
        this.tvOrderTime = (android.widget.TextView) bindings[7];
        this.tvTakeInStoreCode = (android.widget.TextView) bindings[8];
        this.tvTakeInStoreName = (android.widget.TextView) bindings[9];
        this.tvTakeInStoreTime = (android.widget.TextView) bindings[10];
        this.tvTotalLabel = (android.widget.TextView) bindings[11];
        this.tvTotalPrice = (android.widget.TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the same view returns
        // it instead of null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the rebind instead of running it now; executeBindings later clears the 0x1 flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because invalidateAll in the
            // constructor set the flag to 0x1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    /**
     * The super call passed 0 local fields, so no observable is watched and this always reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutThreeNullReturnCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_layout_three_null_return_cell, root, attachToRoot);
    }

    @NonNull
    public static LayoutThreeNullReturnCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_layout_three_null_return_cell, null, false);
    }

    public static LayoutThreeNullReturnCellBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result type is inferred from the declared
        // return type.
        return DataBindingUtil.bind(view);
    }
}
