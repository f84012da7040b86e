/*
 * Gives field access to the refresh-capable recycler view and the text view of the
 * fb_p_coupon_good_list_fragment layout, with no bound variables. mapBindings fills a three-slot
 * array in the order root, goods_recycler_view, money_use_desc_text. The private constructor casts
 * the slots in that order, then tags the root and schedules the first rebind.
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
 * Binding of layout fb_p_coupon_good_list_fragment.xml: the views the code reaches by field.
 */
public class FbPCouponGoodListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // goods_recycler_view takes slot 1 and money_use_desc_text takes slot 2; the constructor
        // reads those indexes back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_recycler_view, 1);
        sViewsWithIds.put(R.id.money_use_desc_text, 2);
    }

    @NonNull
    public final com.melrevan.android.appui.SmartRefreshRecyclerView goodsRecyclerView;

    @NonNull
    public final android.widget.TextView moneyUseDescText;

    private long mDirtyFlags = -1L;

    public FbPCouponGoodListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 for the root, and 1 and 2 for the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbPCouponGoodListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goodsRecyclerView = (com.melrevan.android.appui.SmartRefreshRecyclerView) bindings[1];
        this.moneyUseDescText = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root, so a later DataBindingUtil.bind or getBinding on that
        // view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Leaves the timing of executeBindings to the base class's scheduling instead of running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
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
    public static FbPCouponGoodListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_coupon_good_list_fragment, root, attachToRoot);
    }

    @NonNull
    public static FbPCouponGoodListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no parent-derived layout parameters until it is
        // added to a ViewGroup.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_coupon_good_list_fragment, null, false);
    }

    public static FbPCouponGoodListFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
