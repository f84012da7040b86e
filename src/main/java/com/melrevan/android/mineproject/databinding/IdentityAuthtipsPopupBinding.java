/*
 * Abstract binding of layout mine_p_identity_authtips_popup with one variable, an
 * IdentityAuthPopup, set through an abstract setter and read from a protected field. The static
 * inflate and bind methods go through DataBindingUtil. It returns the concrete binding registered
 * for the layout, and the assignment to this type throws ClassCastException if another type comes
 * back.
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

/** Binding of layout mine_p_identity_authtips_popup. */
public abstract class IdentityAuthtipsPopupBinding extends ViewDataBinding {
    /**
     * Null until a popup is set; the getter returns it as is.
     */
    @Nullable
    protected com.melrevan.android.mine.identity.IdentityAuthPopup mIdentityAuthPopup;

    protected IdentityAuthtipsPopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIdentityAuthPopup(@Nullable com.melrevan.android.mine.identity.IdentityAuthPopup IdentityAuthPopup);

    @Nullable
    public com.melrevan.android.mine.identity.IdentityAuthPopup getIdentityAuthPopup() {
        return mIdentityAuthPopup;
    }

    @NonNull
    public static IdentityAuthtipsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_p_identity_authtips_popup, root, attachToRoot);
    }

    @NonNull
    public static IdentityAuthtipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout params are not applied until the
        // view is added to one.
        return DataBindingUtil.inflate(inflater, R.layout.mine_p_identity_authtips_popup, null, false);
    }

    /**
     * The view must come from this layout; DataBindingUtil returns the binding already tagged on
     * it or builds one.
     */
    public static IdentityAuthtipsPopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
