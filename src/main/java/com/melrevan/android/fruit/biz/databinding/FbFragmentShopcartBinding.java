/*
 * Binds the shopping-cart fragment layout: a bubble text, an empty-status page, a bottom filter
 * bar, the cart list and a VipCardView. Each is cast from a six-slot array that mapBindings fills,
 * with the root at slot 0. The binding also holds a ShopCartFragment reference through a plain
 * setter and getter. Since setVariable returns false for every id, the fragment can only be set
 * through setShopCartFragment. The dirty flag follows the ViewDataBinding contract, and
 * executeBindings only clears it, since no view reads the fragment in this code.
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
 * Binding of layout fb_fragment_shopcart.xml: the views the code reaches by field and its variables.
 */
public class FbFragmentShopcartBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow field order; for example R.id.filter_view maps to slot 3 and is cast
        // to ShopMainBottomLayout for filterView.
        sViewsWithIds.put(R.id.bubble_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.filter_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.vip_card_view, 5);
    }

    @NonNull
    public final android.widget.TextView bubbleView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout emptyView;

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout filterView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.VipCardView vipCardView;

    /**
     * Null until setShopCartFragment is called; the binding keeps a strong reference, so the
     * fragment stays reachable as long as the binding does.
     */
    @Nullable
    protected com.melrevan.android.fruit.biz.shopcart.ShopCartFragment mShopCartFragment;

    private long mDirtyFlags = -1L;

    public FbFragmentShopcartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbFragmentShopcartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bubbleView = (android.widget.TextView) bindings[1];
        this.emptyView = (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[2];
        this.filterView = (com.melrevan.android.fruit.biz.shopcart.widget.ShopMainBottomLayout) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.vipCardView = (com.melrevan.android.fruit.biz.shopcart.widget.VipCardView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setShopCartFragment(@Nullable com.melrevan.android.fruit.biz.shopcart.ShopCartFragment shopCartFragment) {
        // Only stores the reference; it does not touch mDirtyFlags or call requestRebind, so no
        // rebind follows a change.
        this.mShopCartFragment = shopCartFragment;
    }

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.ShopCartFragment getShopCartFragment() {
        // Returns whatever was last passed to the setter, or null if the setter was never called.
        return mShopCartFragment;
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
    public static FbFragmentShopcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_shopcart, root, attachToRoot);
    }

    @NonNull
    public static FbFragmentShopcartBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_shopcart, null, false);
    }

    public static FbFragmentShopcartBinding bind(@NonNull View view) {
        // Reuses the binding that setRootTag stored on view, if one exists.
        return DataBindingUtil.bind(view);
    }
}
