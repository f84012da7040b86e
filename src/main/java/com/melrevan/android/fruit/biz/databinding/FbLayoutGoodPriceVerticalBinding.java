/*
 * Inflates or binds layout fb_layout_good_price_vertical and exposes its heart-price layout and
 * its line and member price texts as final fields. The public constructor maps the three ids to
 * array slots, and the private constructor casts the slots into the fields. Because the layout
 * binds nothing, the dirty bit is all the state that invalidateAll, hasPendingBindings and
 * executeBindings share.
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
 * Binding of layout fb_layout_good_price_vertical.xml: the views the code reaches by field.
 */
public class FbLayoutGoodPriceVerticalBinding extends ViewDataBinding {

    /**
     * Maps heart_price_layout, tv_line_price and tv_member_price to slots 1, 2 and 3; slot 0 is
     * kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heart_price_layout, 1);
        sViewsWithIds.put(R.id.tv_line_price, 2);
        sViewsWithIds.put(R.id.tv_member_price, 3);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout heartPriceLayout;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvLinePrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvMemberPrice;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodPriceVerticalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: slot 0 for the root and slots 1 to 3 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutGoodPriceVerticalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view under heart_price_layout is not a
        // BaseHeartPriceLayout.
        this.heartPriceLayout = (com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout) bindings[1];
        this.tvLinePrice = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.tvMemberPrice = (com.melrevan.android.ui.text.RTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the fields are set and the root is tagged, so the first scheduled rebind sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a single pending rebind; no other bit is used in this binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag, and again after each
            // invalidateAll.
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
        // With no observed fields, no change ever marks this binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodPriceVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the root to the parent; with false, the parent only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_price_vertical, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodPriceVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_price_vertical, null, false);
    }

    public static FbLayoutGoodPriceVerticalBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view if one exists; otherwise a new one is
        // built from the view.
        return DataBindingUtil.bind(view);
    }
}
