/*
 * Abstract holder for the four item rows of the permissions manager layout, exposed as final
 * public fields. A subclass supplies the views through the protected constructor. Callers get an
 * instance from inflate or bind, which delegate to DataBindingUtil with the layout id.
 */
package com.melrevan.android.mineproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout mine_activity_permissions_manager. */
public abstract class PermissionsManagerBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.ui.item.BuyItemLayout itemLocation;
    @NonNull
    public final com.melrevan.android.ui.item.BuyItemLayout itemStorage;
    @NonNull
    public final com.melrevan.android.ui.item.BuyItemLayout itemCamera;
    @NonNull
    public final com.melrevan.android.ui.item.BuyItemLayout itemContacts;

    /**
     * Parameters run camera, contacts, location, storage, which differs from the field order
     * above. All four share one type, so a swapped argument still compiles and maps the wrong row.
     */
    protected PermissionsManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.item.BuyItemLayout itemCamera, com.melrevan.android.ui.item.BuyItemLayout itemContacts, com.melrevan.android.ui.item.BuyItemLayout itemLocation, com.melrevan.android.ui.item.BuyItemLayout itemStorage) {
        super(bindingComponent, root, localFieldCount);
        this.itemCamera = itemCamera;
        this.itemContacts = itemContacts;
        this.itemLocation = itemLocation;
        this.itemStorage = itemStorage;
    }

    @NonNull
    public static PermissionsManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_permissions_manager, root, attachToRoot);
    }

    @NonNull
    public static PermissionsManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached.
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_permissions_manager, null, false);
    }

    public static PermissionsManagerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
