/*
 * Gives code direct access to ten views of
 * R.layout.fb_p_confirm_order_dialog_open_vip_preferenttial: eight typed as TextView and two as
 * plain View. Construction runs mapBindings over the inflated tree to fill an eleven-slot array.
 * It then casts slots 1 to 10 into final fields, tags the root with this binding and requests a
 * first rebind. The layout has no variables or observed fields, so a rebind does no view work and
 * only resets the dirty flag.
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
 * Binding of layout fb_p_confirm_order_dialog_open_vip_preferenttial.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderDialogOpenVipPreferenttialBinding extends ViewDataBinding {

    /**
     * Id-to-slot table read by mapBindings. The numbers 1 to 10 here must match the indexes cast
     * in the private constructor, while slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.coupon_hint_text, 2);
        sViewsWithIds.put(R.id.coupon_marker, 3);
        sViewsWithIds.put(R.id.coupon_text, 4);
        sViewsWithIds.put(R.id.goods_discount_text, 5);
        sViewsWithIds.put(R.id.goods_hint_text, 6);
        sViewsWithIds.put(R.id.goods_marker, 7);
        sViewsWithIds.put(R.id.primary_button, 8);
        sViewsWithIds.put(R.id.secondary_button, 9);
        sViewsWithIds.put(R.id.total_saving_text, 10);
    }

    @NonNull
    public final android.widget.TextView closeButton;

    @NonNull
    public final android.widget.TextView couponHintText;

    /**
     * Declared as plain View, so callers get only View methods from it without a further cast. The
     * same holds for goodsMarker.
     */
    @NonNull
    public final android.view.View couponMarker;

    @NonNull
    public final android.widget.TextView couponText;

    @NonNull
    public final android.widget.TextView goodsDiscountText;

    @NonNull
    public final android.widget.TextView goodsHintText;

    @NonNull
    public final android.view.View goodsMarker;

    @NonNull
    public final android.widget.TextView primaryButton;

    @NonNull
    public final android.widget.TextView secondaryButton;

    @NonNull
    public final android.widget.TextView totalSavingText;

    private long mDirtyFlags = -1L;

    public FbPConfirmOrderDialogOpenVipPreferenttialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 is the ten table entries plus slot 0 for the root. mapBindings fills
        // the array that is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FbPConfirmOrderDialogOpenVipPreferenttialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.TextView) bindings[1];
        this.couponHintText = (android.widget.TextView) bindings[2];
        this.couponMarker = (android.view.View) bindings[3];
        this.couponText = (android.widget.TextView) bindings[4];
        this.goodsDiscountText = (android.widget.TextView) bindings[5];
        this.goodsHintText = (android.widget.TextView) bindings[6];
        this.goodsMarker = (android.view.View) bindings[7];
        this.primaryButton = (android.widget.TextView) bindings[8];
        this.secondaryButton = (android.widget.TextView) bindings[9];
        this.totalSavingText = (android.widget.TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock, marks everything dirty with the single flag bit 0x1. requestRebind then asks
     * the library to schedule a pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll until the next pass.
     */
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
    public static FbPConfirmOrderDialogOpenVipPreferenttialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_dialog_open_vip_preferenttial, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the returned view is not attached anywhere. The caller
     * must add the binding's root to its container.
     */
    @NonNull
    public static FbPConfirmOrderDialogOpenVipPreferenttialBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_dialog_open_vip_preferenttial, null, false);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FbPConfirmOrderDialogOpenVipPreferenttialBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
