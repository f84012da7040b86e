/*
 * Wraps a view tree inflated from the op_fru_p_order_detail_goods_item_cell layout and exposes
 * seven child views as final fields: a LabelView, a RemoteGoodsNameTextView, an ImageView and four
 * TextViews. The static id table decides which child lands in which slot of the array built by the
 * public constructor, and the private constructor copies slots 1 to 7 into the fields in that same
 * order, so the table and the casts must change together. No expressions are bound: the dirty flag
 * only records that a rebind was requested, and executeBindings clears it without touching any
 * view.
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
 * Binding of layout op_fru_p_order_detail_goods_item_cell.xml: the views the code reaches by field.
 */
public class OrderDetailGoodsItemCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_label_view, 1);
        sViewsWithIds.put(R.id.goods_name_view, 2);
        sViewsWithIds.put(R.id.iv_goods_head_pic, 3);
        sViewsWithIds.put(R.id.tv_refund_status, 4);
        sViewsWithIds.put(R.id.tv_spec_desc, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
        // Slots run 1 to 7 with none repeated; a new view would take slot 8 and need the array
        // size passed by the public constructor raised from 8 to 9.
        sViewsWithIds.put(R.id.tv_unit_price, 7);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView goodsLabelView;

    @NonNull
    public final com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView goodsNameView;

    @NonNull
    public final android.widget.ImageView ivGoodsHeadPic;

    @NonNull
    public final android.widget.TextView tvRefundStatus;

    @NonNull
    public final android.widget.TextView tvSpecDesc;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    @NonNull
    public final android.widget.TextView tvUnitPrice;

    private long mDirtyFlags = -1L;

    public OrderDetailGoodsItemCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root at index 0 plus the seven mapped slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderDetailGoodsItemCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class the layout declares for that id, or construction
        // throws ClassCastException; for example slot 3, filled from iv_goods_head_pic, must hold
        // an ImageView because it is stored in ivGoodsHeadPic.
        this.goodsLabelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[1];
        this.goodsNameView = (com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView) bindings[2];
        this.ivGoodsHeadPic = (android.widget.ImageView) bindings[3];
        this.tvRefundStatus = (android.widget.TextView) bindings[4];
        this.tvSpecDesc = (android.widget.TextView) bindings[5];
        this.tvTotalPrice = (android.widget.TextView) bindings[6];
        this.tvUnitPrice = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Lets a later DataBindingUtil.bind on this root return this object instead of building a
        // second binding.
        setRootTag(root);
        // Called after every field is assigned, so the first rebind it schedules sees a fully
        // built object.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDetailGoodsItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_goods_item_cell, root, attachToRoot);
    }

    @NonNull
    public static OrderDetailGoodsItemCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_goods_item_cell, null, false);
    }

    /**
     * Returns the binding already recorded on the view by setRootTag if there is one; otherwise
     * DataBindingUtil reads the view's layout tag to choose a binding class.
     */
    public static OrderDetailGoodsItemCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
