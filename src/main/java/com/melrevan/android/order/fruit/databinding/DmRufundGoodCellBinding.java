/*
 * Holds direct references to the nine views of a refund goods cell, found once when the binding is
 * built, so callers read them as fields instead of searching by id. The static id table tells the
 * library's view-tree walk which array slot each view goes into, and the private constructor casts
 * each slot into its field. There are no expressions or observed fields, so the dirty flag only
 * tracks the rebind the constructor requests: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports it.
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
 * Binding of layout op_fru_p_dm_rufund_good_cell.xml: the views the code reaches by field.
 */
public class DmRufundGoodCellBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids start at 1, and nine entries need an array of 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consumables_hint, 1);
        sViewsWithIds.put(R.id.consumables_label, 2);
        sViewsWithIds.put(R.id.goods_name_view, 3);
        sViewsWithIds.put(R.id.iv_goods_head_pic, 4);
        sViewsWithIds.put(R.id.tv_consumables_price, 5);
        sViewsWithIds.put(R.id.tv_goods_count, 6);
        sViewsWithIds.put(R.id.tv_goods_price, 7);
        sViewsWithIds.put(R.id.tv_goods_specs, 8);
        sViewsWithIds.put(R.id.tv_refund_tip, 9);
    }

    @NonNull
    public final android.widget.TextView consumablesHint;

    @NonNull
    public final android.widget.TextView consumablesLabel;

    @NonNull
    public final com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView goodsNameView;

    @NonNull
    public final android.widget.ImageView ivGoodsHeadPic;

    @NonNull
    public final android.widget.TextView tvConsumablesPrice;

    @NonNull
    public final android.widget.TextView tvGoodsCount;

    @NonNull
    public final android.widget.TextView tvGoodsPrice;

    @NonNull
    public final android.widget.TextView tvGoodsSpecs;

    @NonNull
    public final android.widget.TextView tvRefundTip;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from the start. After that
     * only 0x1 or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the root's view tree once with a 10-slot array, one slot per mapped id plus the root,
     * and passes the filled array on.
     */
    public DmRufundGoodCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Passing 0 to super declares no observable fields. Each cast must match the view type in the
     * layout, or construction throws ClassCastException.
     */
    private DmRufundGoodCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.consumablesHint = (android.widget.TextView) bindings[1];
        this.consumablesLabel = (android.widget.TextView) bindings[2];
        this.goodsNameView = (com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView) bindings[3];
        this.ivGoodsHeadPic = (android.widget.ImageView) bindings[4];
        this.tvConsumablesPrice = (android.widget.TextView) bindings[5];
        this.tvGoodsCount = (android.widget.TextView) bindings[6];
        this.tvGoodsPrice = (android.widget.TextView) bindings[7];
        this.tvGoodsSpecs = (android.widget.TextView) bindings[8];
        this.tvRefundTip = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.bind on that view
        // returns this instance rather than building a second one.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    /**
     * Always false, because no property change can mark this binding dirty when zero fields are
     * observed.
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
    public static DmRufundGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_dm_rufund_good_cell, root, attachToRoot);
    }

    @NonNull
    public static DmRufundGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_dm_rufund_good_cell, null, false);
    }

    public static DmRufundGoodCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
