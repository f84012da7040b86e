/*
 * Gives typed access to the add-to-cart image, cart count text and more-spec view of the good buy
 * layout, without expression binding. The public constructor sends the root through mapBindings
 * into a four-slot array, with slot 0 for the root and the three ids in slots 1 to 3. The private
 * constructor casts those slots into the fields. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, under the
 * instance lock.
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
 * Binding of layout fb_layout_good_buy.xml: the views the code reaches by field.
 */
public class FbLayoutGoodBuyBinding extends ViewDataBinding {

    /**
     * Assigns add_cart_image_view, cart_count_text_view and more_spec_view to slots 1, 2 and 3, in
     * the same order the constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_cart_image_view, 1);
        sViewsWithIds.put(R.id.cart_count_text_view, 2);
        sViewsWithIds.put(R.id.more_spec_view, 3);
    }

    @NonNull
    public final android.widget.ImageView addCartImageView;

    /**
     * Slot 2 must hold a TextView, or construction fails on the cast.
     */
    @NonNull
    public final android.widget.TextView cartCountTextView;

    @NonNull
    public final android.view.View moreSpecView;

    /**
     * Starts at -1 and is replaced with 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutGoodBuyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: one for the root and three for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutGoodBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered, so onFieldChange is never given a change to act on.
        super(bindingComponent, root, 0);
        this.addCartImageView = (android.widget.ImageView) bindings[1];
        this.cartCountTextView = (android.widget.TextView) bindings[2];
        this.moreSpecView = (android.view.View) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so that bind on that view reuses it.
        setRootTag(root);
        // After this call the flags are 1, and hasPendingBindings stays true until executeBindings
        // sets them to 0.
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

    /**
     * false for every id, because the layout declares no variables.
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
        // Only clears the flag; none of the three views is driven by an expression.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. A non-null root still
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_buy, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_buy, null, false);
    }

    /**
     * The view must be this layout's root, and any binding already stored on it is returned.
     */
    public static FbLayoutGoodBuyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
