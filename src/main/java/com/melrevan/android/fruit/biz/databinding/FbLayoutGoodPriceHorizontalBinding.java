/*
 * Inflates or binds layout fb_layout_good_price_horizontal and exposes six of its views as final
 * fields. These are the heart-price and special-price layouts, the line and member price texts, a
 * tips text and a new-customer tag view. DataBindingUtil creates instances through the public
 * constructor, which resolves the views by id with mapBindings. Callers fill these views directly.
 * The dirty-bit cycle among invalidateAll, hasPendingBindings and executeBindings never writes to
 * a view.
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
 * Binding of layout fb_layout_good_price_horizontal.xml: the views the code reaches by field.
 */
public class FbLayoutGoodPriceHorizontalBinding extends ViewDataBinding {

    /**
     * Keys are view ids and values are slot indexes into the array that mapBindings returns; the
     * slots follow the alphabetical order of the id names.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heart_price_layout, 1);
        sViewsWithIds.put(R.id.new_customer_tag, 2);
        sViewsWithIds.put(R.id.special_price_layout, 3);
        sViewsWithIds.put(R.id.tv_line_price, 4);
        sViewsWithIds.put(R.id.tv_member_price, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout heartPriceLayout;

    @NonNull
    public final android.view.View newCustomerTag;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.specialprice.SpecialPriceLayout specialPriceLayout;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvLinePrice;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvMemberPrice;

    @NonNull
    public final android.widget.TextView tvTips;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodPriceHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus one slot for each of the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbLayoutGoodPriceHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.heartPriceLayout = (com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout) bindings[1];
        this.newCustomerTag = (android.view.View) bindings[2];
        this.specialPriceLayout = (com.melrevan.android.fruit.biz.widget.specialprice.SpecialPriceLayout) bindings[3];
        // tvLinePrice and tvMemberPrice share the RTextView type, so swapping their slot numbers
        // would still cast but would point each field at the other view.
        this.tvLinePrice = (com.melrevan.android.ui.text.RTextView) bindings[4];
        this.tvMemberPrice = (com.melrevan.android.ui.text.RTextView) bindings[5];
        this.tvTips = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.bind or getBinding on the root
        // returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // clear under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than run it within this call.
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
    public static FbLayoutGoodPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_price_horizontal, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from one, and the caller must add it
        // to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_price_horizontal, null, false);
    }

    public static FbLayoutGoodPriceHorizontalBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
