/*
 * Holds final references to twelve views of R.layout.fb_p_confirm_order_extension_view: six
 * TextViews, one ImageView and five typed as plain View. Building the binding runs mapBindings
 * over the inflated tree into a thirteen-slot array. It then casts slots 1 to 12 into the fields,
 * stores this binding on the root and requests a first rebind. Callers change the views through
 * the fields directly. No variable or observed field is bound, so a rebind pass only clears the
 * dirty flag.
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
 * Binding of layout fb_p_confirm_order_extension_view.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderExtensionViewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of these puts, which is alphabetical by id name. Adding an
        // id means giving it a new slot, adding a matching cast in the private constructor and
        // raising the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bless_card_guide, 1);
        sViewsWithIds.put(R.id.iv_bless_card_check, 2);
        sViewsWithIds.put(R.id.layout_bless_card, 3);
        sViewsWithIds.put(R.id.layout_bless_card_content, 4);
        sViewsWithIds.put(R.id.layout_remark, 5);
        sViewsWithIds.put(R.id.layout_sub_total, 6);
        sViewsWithIds.put(R.id.tv_bless_card_content, 7);
        sViewsWithIds.put(R.id.tv_bless_card_hint, 8);
        sViewsWithIds.put(R.id.tv_bless_card_price, 9);
        sViewsWithIds.put(R.id.tv_original_amount, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
        sViewsWithIds.put(R.id.tv_sub_total_amount, 12);
    }

    @NonNull
    public final android.view.View blessCardGuide;

    @NonNull
    public final android.widget.ImageView ivBlessCardCheck;

    /**
     * The four layout fields and blessCardGuide are typed only as View, so the caller needs a cast
     * to use container-specific methods.
     */
    @NonNull
    public final android.view.View layoutBlessCard;

    @NonNull
    public final android.view.View layoutBlessCardContent;

    @NonNull
    public final android.view.View layoutRemark;

    @NonNull
    public final android.view.View layoutSubTotal;

    @NonNull
    public final android.widget.TextView tvBlessCardContent;

    @NonNull
    public final android.widget.TextView tvBlessCardHint;

    @NonNull
    public final android.widget.TextView tvBlessCardPrice;

    @NonNull
    public final android.widget.TextView tvOriginalAmount;

    @NonNull
    public final android.widget.TextView tvRemark;

    @NonNull
    public final android.widget.TextView tvSubTotalAmount;

    private long mDirtyFlags = -1L;

    public FbPConfirmOrderExtensionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the twelve table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FbPConfirmOrderExtensionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.blessCardGuide = (android.view.View) bindings[1];
        this.ivBlessCardCheck = (android.widget.ImageView) bindings[2];
        this.layoutBlessCard = (android.view.View) bindings[3];
        this.layoutBlessCardContent = (android.view.View) bindings[4];
        this.layoutRemark = (android.view.View) bindings[5];
        this.layoutSubTotal = (android.view.View) bindings[6];
        this.tvBlessCardContent = (android.widget.TextView) bindings[7];
        this.tvBlessCardHint = (android.widget.TextView) bindings[8];
        this.tvBlessCardPrice = (android.widget.TextView) bindings[9];
        this.tvOriginalAmount = (android.widget.TextView) bindings[10];
        this.tvRemark = (android.widget.TextView) bindings[11];
        this.tvSubTotalAmount = (android.widget.TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock, sets the dirty flags to the single bit 0x1. requestRebind then has the
     * library schedule a pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is still owed, so the answer is true right after construction.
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

    /**
     * No field of this binding is observed, so every change notification is declined with false.
     */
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

    /**
     * Inflates the layout and returns its binding, with all twelve fields assigned by the time it
     * returns.
     */
    @NonNull
    public static FbPConfirmOrderExtensionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_extension_view, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderExtensionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_extension_view, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout, without inflating it
     * again.
     */
    public static FbPConfirmOrderExtensionViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
