/*
 * Holds the five views of a goods refund reason layout, found by id once when the binding is
 * built: an EditText, a ViewGroup, two TextViews and a GoodsRefundUploadImageView. mapBindings
 * uses the static table to fill slots 1 to 5 of a 6-slot array, with the root in slot 0, and the
 * private constructor casts each slot into its field. No expressions are bound, so the dirty flag
 * only runs from the constructor's invalidateAll to the executeBindings pass that clears it.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_layout_goods_refund_reason.xml: the views the code reaches by field.
 */
public class LayoutGoodsRefundReasonBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // et_other_reason takes slot 1 and view_upload_image slot 5, matching the indexes the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_other_reason, 1);
        sViewsWithIds.put(R.id.layout_goods_not_satisfied, 2);
        sViewsWithIds.put(R.id.tv_goods_not_satisfied_title, 3);
        sViewsWithIds.put(R.id.tv_other_reason_count, 4);
        sViewsWithIds.put(R.id.view_upload_image, 5);
    }

    @NonNull
    public final android.widget.EditText etOtherReason;

    @NonNull
    public final android.view.ViewGroup layoutGoodsNotSatisfied;

    @NonNull
    public final android.widget.TextView tvGoodsNotSatisfiedTitle;

    @NonNull
    public final android.widget.TextView tvOtherReasonCount;

    @NonNull
    public final com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundUploadImageView viewUploadImage;

    private long mDirtyFlags = -1L;

    public LayoutGoodsRefundReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutGoodsRefundReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etOtherReason = (android.widget.EditText) bindings[1];
        // Typed only as ViewGroup, so layout_goods_not_satisfied may be any container class in the
        // layout.
        this.layoutGoodsNotSatisfied = (android.view.ViewGroup) bindings[2];
        this.tvGoodsNotSatisfiedTitle = (android.widget.TextView) bindings[3];
        this.tvOtherReasonCount = (android.widget.TextView) bindings[4];
        this.viewUploadImage = (com.melrevan.android.fruit.project.order.refund.widget.GoodsRefundUploadImageView) bindings[5];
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

    /**
     * There is nothing to apply, so this only sets the flag back to 0 under the lock that
     * invalidateAll and hasPendingBindings use.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGoodsRefundReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_layout_goods_refund_reason, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root view are not turned
     * into layout params, and the view is not attached.
     */
    @NonNull
    public static LayoutGoodsRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_layout_goods_refund_reason, null, false);
    }

    public static LayoutGoodsRefundReasonBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
