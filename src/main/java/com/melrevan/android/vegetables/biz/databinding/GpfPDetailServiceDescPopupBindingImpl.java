/*
 * Connects the service-description popup layout to one FreshServiceDescPopup variable.
 * Construction maps the layout's views into an array, passes the RecyclerView to the superclass
 * and keeps the root, confirm text and close image. The setter and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * same lock and points both click listeners at the current variable. No observable fields are
 * tracked, so nothing else triggers a rebind.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_detail_service_desc_popup.xml: slot 0 is the tagged root, slots 1..3 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPDetailServiceDescPopupBindingImpl extends FreshServiceDescPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array mapBindings returns. Slot 0 is the root, so the ids start
        // at 1 and the size 4 passed below covers slots 0 to 3.
        sViewsWithIds.put(R.id.rv_service_list, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvConfirm;
    @NonNull
    private final android.widget.ImageView ivClose;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPDetailServiceDescPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GpfPDetailServiceDescPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on root so DataBindingUtil lookups on that view return it.
        this.mboundView0.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.ivClose = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 is nonzero, so the next pass resets both listeners from whatever variable
            // is set at that time.
            mDirtyFlags = 0x2L;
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
        if (BindingVariables.FreshServiceDescPopup == variableId) {
            setFreshServiceDescPopup((com.melrevan.android.fresh.detail.popup.FreshServiceDescPopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFreshServiceDescPopup(@Nullable com.melrevan.android.fresh.detail.popup.FreshServiceDescPopup freshServiceDescPopup) {
        this.freshServiceDescPopup = freshServiceDescPopup;
        synchronized (this) {
            // Bit 0x1 marks the change: flags of 0 become 0x1, which the 0x3 mask in
            // executeBindings catches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshServiceDescPopup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter called while binding runs raises
            // new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.detail.popup.FreshServiceDescPopup freshServiceDescPopup = this.freshServiceDescPopup;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.tvConfirm.setOnClickListener(freshServiceDescPopup == null ? null : freshServiceDescPopup::confirmPop);
            this.ivClose.setOnClickListener(freshServiceDescPopup == null ? null : freshServiceDescPopup::dismissPop);
        }
    }
}
