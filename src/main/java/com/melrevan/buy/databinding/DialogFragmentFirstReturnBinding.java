/*
 * Exposes the views of the dialog_fragment_first_return layout, a close ImageView and seven
 * TextViews, as typed final fields, and provides inflate and bind entry points. DataBindingUtil
 * creates the concrete subclass, whose constructor takes the views from the tagged layout and
 * passes them here in parameter order. No variables are declared, so any text or listener on these
 * views must be set by code outside the binding.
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
 * Binding of layout dialog_fragment_first_return.xml: the views the code reaches by field.
 */
public abstract class DialogFragmentFirstReturnBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from binding slot 1.
     */
    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * The TextViews below take slots 2 to 8 in declaration order.
     */
    @NonNull
    public final android.widget.TextView tvThreeNullDialogTitle;

    @NonNull
    public final android.widget.TextView tvThreeNullDialogRemind;

    @NonNull
    public final android.widget.TextView tvThreeNullDialogHistoryAmount;

    @NonNull
    public final android.widget.TextView tvThreeNullDialogHistoryReturnAmount;

    @NonNull
    public final android.widget.TextView tvThreeNullDialogHistoryReturnCount;

    @NonNull
    public final android.widget.TextView tvThreeNullGoOn;

    @NonNull
    public final android.widget.TextView tvThreeNullContact;

    /**
     * Stores the views in the order given. A swapped argument would put the wrong view in a field
     * without any error, since every parameter after the first has the TextView type.
     */
    protected DialogFragmentFirstReturnBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvThreeNullDialogTitle, android.widget.TextView tvThreeNullDialogRemind, android.widget.TextView tvThreeNullDialogHistoryAmount, android.widget.TextView tvThreeNullDialogHistoryReturnAmount, android.widget.TextView tvThreeNullDialogHistoryReturnCount, android.widget.TextView tvThreeNullGoOn, android.widget.TextView tvThreeNullContact) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvThreeNullDialogTitle = tvThreeNullDialogTitle;
        this.tvThreeNullDialogRemind = tvThreeNullDialogRemind;
        this.tvThreeNullDialogHistoryAmount = tvThreeNullDialogHistoryAmount;
        this.tvThreeNullDialogHistoryReturnAmount = tvThreeNullDialogHistoryReturnAmount;
        this.tvThreeNullDialogHistoryReturnCount = tvThreeNullDialogHistoryReturnCount;
        this.tvThreeNullGoOn = tvThreeNullGoOn;
        this.tvThreeNullContact = tvThreeNullContact;
    }

    /**
     * Inflates dialog_fragment_first_return. root supplies layout parameters and becomes the
     * parent only when attachToRoot is true.
     */
    @NonNull
    public static DialogFragmentFirstReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_first_return, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the returned root is not yet attached anywhere.
     */
    @NonNull
    public static DialogFragmentFirstReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_first_return, null, false);
    }

    /**
     * Binds an existing root of this layout rather than inflating one.
     */
    public static DialogFragmentFirstReturnBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
