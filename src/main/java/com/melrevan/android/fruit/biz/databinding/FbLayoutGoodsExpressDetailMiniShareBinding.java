/*
 * Inflates or binds layout fb_layout_goods_express_detail_mini_share and exposes its goods picture
 * and price text as final fields. The public constructor maps the two ids to slots and casts them
 * into the fields. With no bound variables, executeBindings only clears the dirty bit that
 * invalidateAll sets.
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
 * Binding of layout fb_layout_goods_express_detail_mini_share.xml: the views the code reaches by field.
 */
public class FbLayoutGoodsExpressDetailMiniShareBinding extends ViewDataBinding {

    /**
     * Two ids map to slots 1 and 2; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_pic, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
    }

    @NonNull
    public final android.widget.ImageView ivGoodsPic;

    @NonNull
    public final android.widget.TextView tvPrice;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodsExpressDetailMiniShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the picture at 1 and the price text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbLayoutGoodsExpressDetailMiniShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivGoodsPic = (android.widget.ImageView) bindings[1];
        // If tv_price were missing from the inflated tree, this slot would be null and tvPrice
        // would be null despite its mark.
        this.tvPrice = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind after the fields are filled and the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the base class; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings.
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
            // Clearing to 0 ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodsExpressDetailMiniShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id passed here decides which layout is inflated, and the result is typed as
        // this binding.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_goods_express_detail_mini_share, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodsExpressDetailMiniShareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_goods_express_detail_mini_share, null, false);
    }

    public static FbLayoutGoodsExpressDetailMiniShareBinding bind(@NonNull View view) {
        // No @NonNull mark on the result, unlike the inflate methods.
        return DataBindingUtil.bind(view);
    }
}
