/*
 * Holds six views of the pay success activity layout under a LinearLayout root: the banner
 * container and image, two text actions, a goods list and a floating cart image. The public
 * constructor maps the tree into seven slots. The private one casts slots 1 to 6 into the
 * superclass in id order and keeps slot 0, then tags the root and schedules a first pass.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_activity_pay_success.xml: slot 0 is the tagged root, slots 1..6 the views found by
 * id.
 */
public class PActivityPaySuccessBinding extends FreshPaySuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_layout, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.tv_view_order, 3);
        sViewsWithIds.put(R.id.tv_continue_shopping, 4);
        sViewsWithIds.put(R.id.rv_goods, 5);
        // Six ids give slots 1 to 6, so the array is seven long with the root at 0.
        sViewsWithIds.put(R.id.iv_floating_cart, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public PActivityPaySuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PActivityPaySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast, such as anything other than a
        // RoundCornerImageView at slot 2, throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.melrevan.android.ui.img.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass runs later through the base class scheduler.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock that invalidateAll takes.
            mDirtyFlags = 0;
        }
    }
}
