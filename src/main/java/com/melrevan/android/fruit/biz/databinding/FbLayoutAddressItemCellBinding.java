/*
 * Gives code direct field access to the address cell layout's list, address text and label view,
 * and keeps one nullable popup reference for callers. The constructor pair maps the view tree with
 * mapBindings and then casts slots 1 to 3 into fields. The popup setter and getter only store and
 * return the reference. No binding pass reads it, and setVariable accepts no id, so views change
 * only through the fields.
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
 * Binding of layout fb_layout_address_item_cell.xml: the views the code reaches by field and its variables.
 */
public class FbLayoutAddressItemCellBinding extends ViewDataBinding {

    /**
     * Slot table for mapBindings: address_list goes to 1, address_text to 2 and label_view to 3,
     * with 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_list, 1);
        sViewsWithIds.put(R.id.address_text, 2);
        sViewsWithIds.put(R.id.label_view, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressList;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView labelView;

    /**
     * Set only through setSelectedReceiverPopup and read back by the getter; stays null until a
     * caller sets it.
     */
    @Nullable
    protected com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup mSelectedReceiverPopup;

    /**
     * All bits start set, so a pending pass shows before construction ends; only bit 0x1 is used
     * afterwards.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutAddressItemCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 leaves room for the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutAddressItemCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // addressList is typed as a RecyclerView here, so the view under address_list must be one
        // or the cast throws.
        this.addressList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.addressText = (android.widget.TextView) bindings[2];
        this.labelView = (com.melrevan.android.ui.text.RTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.bind on that view returns this
        // instance instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    public void setSelectedReceiverPopup(@Nullable com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup selectedReceiverPopup) {
        // Only the field changes: mDirtyFlags stays as it is and no rebind is requested, so no
        // view reacts to the new value.
        this.mSelectedReceiverPopup = selectedReceiverPopup;
    }

    @Nullable
    public com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup getSelectedReceiverPopup() {
        return mSelectedReceiverPopup;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands the rebind to the base class, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * False for every id, including any id tied to the popup; the popup can only be passed through
     * its setter.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, and it makes hasPendingBindings report
            // false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutAddressItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to the parent immediately.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_address_item_cell, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutAddressItemCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_address_item_cell, null, false);
    }

    public static FbLayoutAddressItemCellBinding bind(@NonNull View view) {
        // Reuses a binding already stored on the view, if any.
        return DataBindingUtil.bind(view);
    }
}
