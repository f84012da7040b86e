/*
 * Gives typed access to the dialog_fragment_dm_first_return layout through inflate and bind. It
 * has no view fields and no variables, so the binding offers only the root view that
 * ViewDataBinding holds.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout dialog_fragment_dm_first_return.xml: the views the code reaches by field.
 */
public abstract class DialogFragmentDmFirstReturnBinding extends ViewDataBinding {

    /**
     * Passes straight to ViewDataBinding, since there are no views to store.
     */
    protected DialogFragmentDmFirstReturnBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates the layout. root supplies layout parameters, and the layout is attached to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static DialogFragmentDmFirstReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_dm_first_return, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static DialogFragmentDmFirstReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_dm_first_return, null, false);
    }

    /**
     * Binds a root of this layout that is already inflated instead of inflating one.
     */
    public static DialogFragmentDmFirstReturnBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
