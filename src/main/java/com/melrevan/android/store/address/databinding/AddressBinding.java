/*
 * Declares the ten views of the add/edit address form as typed fields. These are the city and
 * location picker, the door number, name and phone inputs, a contacts button, the address type
 * row, the default checkbox and the save button. It does no binding work itself:
 * AddEditAddressActivityBinding finds the views by id and passes them up. The static inflate and
 * bind methods go through DataBindingUtil for the same layout.
 */
package com.melrevan.android.store.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout addr_store_activity_add_edit_address. */
public abstract class AddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.LinearLayout llLocation;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.EditText etDoorNumber;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.TextView btnContacts;
    @NonNull
    public final android.widget.LinearLayout fblAddrType;
    @NonNull
    public final android.widget.CheckBox cbDefault;
    @NonNull
    public final android.widget.TextView btnSave;

    /**
     * The ten views arrive in alphabetical parameter order, not field order, and
     * AddEditAddressActivityBinding's casts must follow this list position by position.
     */
    protected AddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnContacts, android.widget.TextView btnSave, android.widget.CheckBox cbDefault, android.widget.EditText etDoorNumber, android.widget.EditText etName, android.widget.EditText etPhone, android.widget.LinearLayout fblAddrType, android.widget.LinearLayout llLocation, android.widget.TextView tvCity, android.widget.TextView tvLocation) {
        super(bindingComponent, root, localFieldCount);
        this.btnContacts = btnContacts;
        this.btnSave = btnSave;
        this.cbDefault = cbDefault;
        this.etDoorNumber = etDoorNumber;
        this.etName = etName;
        this.etPhone = etPhone;
        this.fblAddrType = fblAddrType;
        this.llLocation = llLocation;
        this.tvCity = tvCity;
        this.tvLocation = tvLocation;
    }

    @NonNull
    public static AddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type is the abstract class, so callers get whichever concrete subclass
        // DataBindingUtil builds for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_add_edit_address, root, attachToRoot);
    }

    @NonNull
    public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_add_edit_address, null, false);
    }

    public static AddressBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
