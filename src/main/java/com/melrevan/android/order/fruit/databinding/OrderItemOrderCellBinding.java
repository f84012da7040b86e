/*
 * Exposes the eight views of an order cell as final fields, among them the header, goods list,
 * amount texts, button bar, footer and logistics info. The static inflate and bind methods go
 * through DataBindingUtil, which calls the public constructor; that constructor gathers the views
 * with mapBindings, and the private constructor casts each slot to its field type. The rebind
 * methods keep only a dirty flag, since the layout binds no expressions.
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
 * Binding of layout op_fru_p_order_item_order_cell.xml: the views the code reaches by field.
 */
public class OrderItemOrderCellBinding extends ViewDataBinding {

    /**
     * Each id gets a fixed slot that the private constructor reads back by the same number, so
     * adding a view means changing the map, the casts and the slot count together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_view, 1);
        sViewsWithIds.put(R.id.button_bar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.differ_amount_view, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.goods_list, 6);
        sViewsWithIds.put(R.id.logistics_info, 7);
        sViewsWithIds.put(R.id.order_header, 8);
    }

    @NonNull
    public final android.widget.TextView amountView;

    @NonNull
    public final com.melrevan.android.fruit.project.list.widget.OrderListButtonViewGroup buttonBar;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView differAmountView;

    @NonNull
    public final com.melrevan.android.fruit.project.list.widget.TakeGoodsInfoLayout footer;

    @NonNull
    public final com.melrevan.android.ui.list.AllClickRecyclerView goodsList;

    @NonNull
    public final com.melrevan.android.fruit.project.list.widget.OrderItemLogisticsInfoLayout logisticsInfo;

    @NonNull
    public final com.melrevan.android.fruit.project.list.widget.OrderItemTitleLayout orderHeader;

    private long mDirtyFlags = -1L;

    public OrderItemOrderCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OrderItemOrderCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout declares for that id, or construction
        // throws ClassCastException.
        this.amountView = (android.widget.TextView) bindings[1];
        this.buttonBar = (com.melrevan.android.fruit.project.list.widget.OrderListButtonViewGroup) bindings[2];
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.differAmountView = (android.widget.TextView) bindings[4];
        this.footer = (com.melrevan.android.fruit.project.list.widget.TakeGoodsInfoLayout) bindings[5];
        this.goodsList = (com.melrevan.android.ui.list.AllClickRecyclerView) bindings[6];
        this.logisticsInfo = (com.melrevan.android.fruit.project.list.widget.OrderItemLogisticsInfoLayout) bindings[7];
        this.orderHeader = (com.melrevan.android.fruit.project.list.widget.OrderItemTitleLayout) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; the executeBindings that follows only clears
        // it.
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
        // The super call registered 0 observed fields, so no change can arrive here and none
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderItemOrderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params, and it may be null.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_order_cell, root, attachToRoot);
    }

    @NonNull
    public static OrderItemOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_order_cell, null, false);
    }

    public static OrderItemOrderCellBinding bind(@NonNull View view) {
        // If the view was inflated from a different binding layout, the inferred cast to this type
        // fails at the call site.
        return DataBindingUtil.bind(view);
    }
}
