/*
 * Fills the ten view fields of AddressBinding for the add/edit address form from one id-to-slot
 * table. mapBindings walks root and places each view whose id is in sViewsWithIds at the slot
 * given there, using 11 slots in all. The private constructor casts each slot to its field's type,
 * then marks the binding dirty. executeBindings only clears that mark, since setVariable accepts
 * no variable.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_activity_add_edit_address: its views are found by id, its variables are kept for the caller. */
public class AddEditAddressActivityBinding extends AddressBinding {

    /**
     * There are no included layouts, so mapBindings handles only the views listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot that the private constructor reads. The 11 passed to
        // mapBindings covers these ten slots plus slot 0, whose tag is cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_city, 1);
        sViewsWithIds.put(R.id.ll_location, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.et_door_number, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.btn_contacts, 7);
        sViewsWithIds.put(R.id.fbl_addr_type, 8);
        sViewsWithIds.put(R.id.cb_default, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }

    public AddEditAddressActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddEditAddressActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // btn_contacts is slot 7, so bindings[7] is passed first as btnContacts. If a slot number
        // changes in the table, it must change here too, or a view is cast to the wrong type or
        // stored in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises dirtyFlags from its initial -1 to 1 and requests a rebind, so a first binding
        // pass is scheduled.
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
