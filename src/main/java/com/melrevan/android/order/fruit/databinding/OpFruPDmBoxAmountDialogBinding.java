/*
 * Holds references to the eight views of the box amount dialog layout and the nullable dialog
 * object bound as its variable. A concrete subclass passes the views into the constructor and
 * implements the setter. Callers get instances only from the static inflate and bind methods,
 * which route through DataBindingUtil so that the class registered for this layout is created.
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

/** Binding of layout op_fru_p_dm_box_amount_dialog. */
public abstract class OpFruPDmBoxAmountDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvPackageDescLabel;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvPackageDescPointOne;
    @NonNull
    public final android.widget.TextView tvTotalAmount;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Nullable
    protected com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog mOnClickEvent;

    protected OpFruPDmBoxAmountDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivClose, android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView rvList, com.melrevan.android.ui.text.RTextView tvConfirm, android.widget.TextView tvPackageDescLabel, com.melrevan.android.ui.text.RTextView tvPackageDescPointOne, android.widget.TextView tvTotalAmount, android.widget.TextView tvTitle) {
        // localFieldCount is the number of observable fields the subclass tracks. The views are
        // stored once and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.contentLayout = contentLayout;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.tvPackageDescLabel = tvPackageDescLabel;
        this.tvPackageDescPointOne = tvPackageDescPointOne;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTitle = tvTitle;
    }

    /**
     * getOnClickEvent reads mOnClickEvent, so it reflects this call only if the implementation
     * writes that field.
     */
    public abstract void setOnClickEvent(@Nullable com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog OnClickEvent);

    @Nullable
    public com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog getOnClickEvent() {
        return mOnClickEvent;
    }

    @NonNull
    public static OpFruPDmBoxAmountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_dm_box_amount_dialog, root, attachToRoot);
    }

    @NonNull
    public static OpFruPDmBoxAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params declared on the layout's root element are not
        // resolved against any container.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_dm_box_amount_dialog, null, false);
    }

    public static OpFruPDmBoxAmountDialogBinding bind(@NonNull View view) {
        // The view must be the root of this layout, because the result is returned as this binding
        // type.
        return DataBindingUtil.bind(view);
    }
}
