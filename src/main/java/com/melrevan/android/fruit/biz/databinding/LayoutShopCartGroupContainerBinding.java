/*
 * Exposes nine views of the shop cart group container layout as final fields and binds no
 * variables. The public constructor has mapBindings walk the root view into a ten-slot array. The
 * private constructor copies slots 1 to 9 into the fields, clears the root's layout tag, registers
 * this binding on root and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this binding.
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
 * Binding of layout layout_shop_cart_group_container.xml: the views the code reaches by field.
 */
public class LayoutShopCartGroupContainerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 9 in the order listed. For example, rv_goods is 5 and is read into
        // rvGoods from bindings[5], while rv_good_list is 4 for the other list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_extra_view, 1);
        sViewsWithIds.put(R.id.group_tip_view, 2);
        sViewsWithIds.put(R.id.iv_select_all, 3);
        sViewsWithIds.put(R.id.rv_good_list, 4);
        sViewsWithIds.put(R.id.rv_goods, 5);
        sViewsWithIds.put(R.id.select_all_view, 6);
        sViewsWithIds.put(R.id.tv_freight_hint, 7);
        sViewsWithIds.put(R.id.tv_group_title, 8);
        sViewsWithIds.put(R.id.tv_join_order, 9);
    }

    /**
     * Typed as plain View, like groupTipView and selectAllView, so callers get only View methods
     * without a cast.
     */
    @NonNull
    public final android.view.View groupExtraView;

    @NonNull
    public final android.view.View groupTipView;

    @NonNull
    public final android.widget.ImageView ivSelectAll;

    /**
     * One of two RecyclerViews here. It comes from slot 4 while rvGoods comes from slot 5, so
     * swapping the map entries would swap the lists.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    @NonNull
    public final android.view.View selectAllView;

    @NonNull
    public final android.widget.TextView tvFreightHint;

    @NonNull
    public final android.widget.TextView tvGroupTitle;

    @NonNull
    public final android.widget.TextView tvJoinOrder;

    private long mDirtyFlags = -1L;

    public LayoutShopCartGroupContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root's slot 0 plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutShopCartGroupContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.groupExtraView = (android.view.View) bindings[1];
        this.groupTipView = (android.view.View) bindings[2];
        this.ivSelectAll = (android.widget.ImageView) bindings[3];
        this.rvGoodList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.rvGoods = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.selectAllView = (android.view.View) bindings[6];
        this.tvFreightHint = (android.widget.TextView) bindings[7];
        this.tvGroupTitle = (android.widget.TextView) bindings[8];
        this.tvJoinOrder = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass once all fields are assigned.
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
            // -1L before the first pass and 0x1L after invalidateAll both count as pending; only
            // executeBindings brings it back to 0.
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
    public static LayoutShopCartGroupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the view is also added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_shop_cart_group_container, root, attachToRoot);
    }

    @NonNull
    public static LayoutShopCartGroupContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_shop_cart_group_container, null, false);
    }

    public static LayoutShopCartGroupContainerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
