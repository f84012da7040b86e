/*
 * Gives typed access to the six views with ids in the composite good row layout, with no
 * expression binding. The public constructor passes the root to mapBindings, which walks the view
 * tree and fills a seven-slot array, placing each view by its index in sViewsWithIds. The private
 * constructor then casts slots 1 to 6 into the final fields. mDirtyFlags is the only mutable
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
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
 * Binding of layout fb_layout_composite_good_row.xml: the views the code reaches by field.
 */
public class FbLayoutCompositeGoodRowBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the six
     * ids take slots 1 to 6, and each index must match the slot the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_buy_layout, 1);
        sViewsWithIds.put(R.id.good_price_view, 2);
        sViewsWithIds.put(R.id.iv_good_pic, 3);
        sViewsWithIds.put(R.id.iv_sell_out, 4);
        sViewsWithIds.put(R.id.label_view, 5);
        sViewsWithIds.put(R.id.tv_good_name, 6);
    }

    /**
     * Filled from slot 1. The view with this id in the layout must be of this type, or the cast
     * fails with ClassCastException during construction.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout goodBuyLayout;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler goodPriceView;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final android.widget.ImageView ivSellOut;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView labelView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView tvGoodName;

    /**
     * Non-zero means a rebind is pending. It starts at -1, but the constructor's call to
     * invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutCompositeGoodRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus six ids mapped to 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbLayoutCompositeGoodRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.goodBuyLayout = (com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout) bindings[1];
        this.goodPriceView = (com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler) bindings[2];
        this.ivGoodPic = (android.widget.ImageView) bindings[3];
        this.ivSellOut = (android.widget.ImageView) bindings[4];
        this.labelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[5];
        this.tvGoodName = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Leaves a rebind pending from the start. The flags go from -1 to 1 here and stay 1 until
        // executeBindings sets them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The single flag bit is written under the same lock that hasPendingBindings and
        // executeBindings use, so readers never see a half-done update.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to run pending bindings later. For this layout that run only clears
        // mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, meaning the layout declares no variable that could accept the
     * value.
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

    /**
     * Resets the flag and touches no views, because no view property is bound to an expression.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The row is attached to root only when attachToRoot is true. A non-null root still supplies
     * layout parameters for the row's outer view.
     */
    @NonNull
    public static FbLayoutCompositeGoodRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_composite_good_row, root, attachToRoot);
    }

    /**
     * With no parent, the outer view's layout attributes are not resolved against any parent, and
     * the row comes back detached.
     */
    @NonNull
    public static FbLayoutCompositeGoodRowBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_composite_good_row, null, false);
    }

    /**
     * Expects the root view of this layout and returns the binding already stored on it by
     * setRootTag, if there is one.
     */
    public static FbLayoutCompositeGoodRowBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
