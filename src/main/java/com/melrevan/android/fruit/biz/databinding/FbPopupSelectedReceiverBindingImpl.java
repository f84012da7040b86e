/*
 * Implements the selected-receiver popup binding: the three id views go to the base class, and two
 * views without ids, in slots 4 and 5, are kept privately for click handling. Setting the
 * SelectedReceiverPopup variable sets bit 0x1 and schedules a rebind. executeBindings then points
 * the click listeners of those two views at the variable's jumperAddNewAddress and closePopup
 * methods, or clears them when the variable is null.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;

/**
 * Binds layout fb_popup_selected_receiver to one variable, SelectedReceiverPopup, a SelectedReceiverPopup.
 */
public class FbPopupSelectedReceiverBindingImpl extends FbPopupSelectedReceiverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 3, and slots 4 and 5 hold bound views that have no ids, so
        // mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_list, 1);
        sViewsWithIds.put(R.id.address_text, 2);
        sViewsWithIds.put(R.id.label_view, 3);
    }
    // listeners: the add-address text and the close icon
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    /**
     * -1 sets every bit, so the first executeBindings applies all bindings. Bit 0x1 marks a
     * variable change; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FbPopupSelectedReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FbPopupSelectedReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // The tag held the slot marker, so it is cleared once the view has been captured.
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first rebind installs the listeners even if the variable
        // was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (DataBindingVariables.SelectedReceiverPopup == variableId) {
            setSelectedReceiverPopup((com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelectedReceiverPopup(@Nullable com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup selectedReceiverPopup) {
        this.mSelectedReceiverPopup = selectedReceiverPopup;
        synchronized (this) {
            // The OR keeps a pending 0x2, so construction followed by one call to this setter
            // leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.SelectedReceiverPopup);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup popup = mSelectedReceiverPopup;
        // Example: after construction (0x2) and a call to the setter (0x1), the flags are 0x3, and
        // 0x3 & 0x3 = 3, so both listeners are replaced; with flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A new method reference is created on each pass, so each rebind installs new listener
            // objects tied to the popup held at that moment.
            mboundView4.setOnClickListener(popup == null ? null : popup::jumperAddNewAddress);
            mboundView5.setOnClickListener(popup == null ? null : popup::closePopup);
        }
    }

}
