/*
 * Binds the four price views of a horizontal share price row, the heart price, line price, member
 * price and special price layout, to fields found once through the id table. The class binds no
 * variables; invalidateAll and executeBindings only set and clear a dirty bit, so
 * hasPendingBindings turns false once the scheduled rebind runs.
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
 * Binding of layout fb_layout_share_good_price_horizontal.xml: the views the code reaches by field.
 */
public class FbLayoutShareGoodPriceHorizontalBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4 in the order the constructor reads them; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heart_price_tv, 1);
        sViewsWithIds.put(R.id.line_price_tv, 2);
        sViewsWithIds.put(R.id.member_price_tv, 3);
        sViewsWithIds.put(R.id.special_price_layout, 4);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout heartPriceTv;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView linePriceTv;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView memberPriceTv;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.specialprice.SpecialPriceLayout specialPriceLayout;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1; either way
     * hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutShareGoodPriceHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * super gets 0 as the count of observed local fields, which matches onFieldChange rejecting
     * every change.
     */
    private FbLayoutShareGoodPriceHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // For example R.id.special_price_layout maps to 4, so bindings[4] is cast to
        // SpecialPriceLayout; changing the table's numbers without these indices would put the
        // wrong view in a field or throw ClassCastException.
        this.heartPriceTv = (com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout) bindings[1];
        this.linePriceTv = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.memberPriceTv = (com.melrevan.android.ui.text.RTextView) bindings[3];
        this.specialPriceLayout = (com.melrevan.android.fruit.biz.widget.specialprice.SpecialPriceLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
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
    public static FbLayoutShareGoodPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root is used only
        // to build layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_share_good_price_horizontal, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutShareGoodPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_share_good_price_horizontal, null, false);
    }

    public static FbLayoutShareGoodPriceHorizontalBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
