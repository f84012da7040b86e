/*
 * Gives callers typed access to the seven views of one cell layout, each found once and kept in a
 * public final field. The public constructor has mapBindings walk the inflated tree and fill an
 * eight-slot array from the id table, and the private constructor casts each slot into its field.
 * No variable or observable is bound, so the rebind cycle driven by invalidateAll and
 * executeBindings only sets and clears the dirty flag.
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
 * Binding of layout fb_layout_special_price_good_cell.xml: the views the code reaches by field.
 */
public class FbLayoutSpecialPriceGoodCellBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so these
     * run 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_cart, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.label_view, 3);
        sViewsWithIds.put(R.id.price_view, 4);
        sViewsWithIds.put(R.id.sale_out_view, 5);
        sViewsWithIds.put(R.id.tv_good_name, 6);
        sViewsWithIds.put(R.id.tv_remind, 7);
    }

    @NonNull
    public final android.widget.ImageView ivAddCart;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView labelView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler priceView;

    @NonNull
    public final android.view.View saleOutView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvRemind;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first executeBindings;
     * invalidateAll later narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutSpecialPriceGoodCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root in slot 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FbLayoutSpecialPriceGoodCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast fails with ClassCastException if the view carrying that id is not of the
        // field's type.
        this.ivAddCart = (android.widget.ImageView) bindings[1];
        this.ivCover = (android.widget.ImageView) bindings[2];
        this.labelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[3];
        this.priceView = (com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler) bindings[4];
        this.saleOutView = (android.view.View) bindings[5];
        this.tvGoodName = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[6];
        this.tvRemind = (com.melrevan.android.ui.text.RTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it rather than
        // building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the rebind that requestRebind schedules clears this same field in
        // executeBindings.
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
        // Only clears the flag; no view is written here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutSpecialPriceGoodCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_special_price_good_cell, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutSpecialPriceGoodCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_special_price_good_cell, null, false);
    }

    public static FbLayoutSpecialPriceGoodCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
