/*
 * Exposes the bottom cart number layout's two views, the icon view and the number layout, as typed
 * fields. A slot table sends each id to an index. The public constructor has mapBindings fill an
 * array of that size, and the private one casts slots 1 and 2. With no bound expressions, the
 * dirty flag only records that a trivial pass is pending, and executeBindings clears it.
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
 * Binding of layout fb_layout_bottom_cart_number.xml: the views the code reaches by field.
 */
public class FbLayoutBottomCartNumberBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cart_icon_view goes to slot 1 and cart_number_layout to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_icon_view, 1);
        sViewsWithIds.put(R.id.cart_number_layout, 2);
    }

    @NonNull
    public final com.melrevan.android.fruitbiz.composite.widget.FruitLeftCardNumberLayout cartIconView;

    @NonNull
    public final com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayout cartNumberLayout;

    /**
     * Initialised to -1 so every bit reads as dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutBottomCartNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 fits the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbLayoutBottomCartNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable fields means no listener is ever registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // The field types must match the views in the layout; a mismatch makes the cast throw
        // ClassCastException.
        this.cartIconView = (com.melrevan.android.fruitbiz.composite.widget.FruitLeftCardNumberLayout) bindings[1];
        this.cartNumberLayout = (com.melrevan.android.fruit.biz.shopcart.widget.ShopCartBottomLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.bind on it returns this object.
        setRootTag(root);
        // Marks bit 0x1 and schedules the pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is queued by the base class, not run during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable belongs to this layout, so every id is rejected with false.
     */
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
            // Zeroing the flags ends the pass, so hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutBottomCartNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent provides layout parameters; attachToRoot decides whether the root is added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_bottom_cart_number, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutBottomCartNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and its layout_ attributes unresolved.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_bottom_cart_number, null, false);
    }

    public static FbLayoutBottomCartNumberBinding bind(@NonNull View view) {
        // Looks up a binding already stored on the view before creating one.
        return DataBindingUtil.bind(view);
    }
}
