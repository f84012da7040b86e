/*
 * Declares typed handles to a reason list and a commit button for a popup layout, plus a slot for
 * the popup object the layout reads. The class is abstract: a subclass passes the views into the
 * constructor and implements the setter. DataBindingUtil picks the concrete class when inflating
 * or binding. The getter returns whatever the popup field holds.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout op_p_order_cancel_payed_popup. */
public abstract class OpPOrderCancelPayedPopupBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lvReasonList;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView btnCommit;
    /**
     * Null until a setter implementation stores a popup here. The getter below reads this field
     * directly.
     */
    @Nullable
    protected com.melrevan.android.fruit.project.order.cancel.payed.BaseOrderPayedCancelPopup popup;

    protected OpPOrderCancelPayedPopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView lvReasonList, com.melrevan.android.ui.text.RTextView btnCommit) {
        // The subclass passes in its count of observable local fields and the views it has already
        // found.
        super(bindingComponent, root, localFieldCount);
        this.lvReasonList = lvReasonList;
        this.btnCommit = btnCommit;
    }

    /**
     * Declared with no body here, so each concrete subclass decides how the value is stored and
     * applied.
     */
    public abstract void setBaseOrderPayedCancelPopup(@Nullable com.melrevan.android.fruit.project.order.cancel.payed.BaseOrderPayedCancelPopup BaseOrderPayedCancelPopup);

    @Nullable
    public com.melrevan.android.fruit.project.order.cancel.payed.BaseOrderPayedCancelPopup getBaseOrderPayedCancelPopup() {
        return popup;
    }

    @NonNull
    public static OpPOrderCancelPayedPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A layout whose binding is not this type fails with a ClassCastException at this return,
        // because the type is inferred.
        return DataBindingUtil.inflate(inflater, R.layout.op_p_order_cancel_payed_popup, root, attachToRoot);
    }

    @NonNull
    public static OpPOrderCancelPayedPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_p_order_cancel_payed_popup, null, false);
    }

    public static OpPOrderCancelPayedPopupBinding bind(@NonNull View view) {
        // If a binding is already attached to the view, it is returned; otherwise one is created
        // for the view's layout.
        return DataBindingUtil.bind(view);
    }
}
