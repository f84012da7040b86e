/*
 * Gives typed access to the hint and close text views of the receipt-detail hint dialog layout,
 * and creates or attaches the binding for it. The two inflate overloads and bind pass the layout
 * id or view to DataBindingUtil, which builds the concrete subclass. That subclass finds the views
 * and hands them to the protected constructor, which stores them in the final fields.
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
 * Binding of layout dialog_open_receipt_detail_hint.xml: the views the code reaches by field.
 */
public abstract class DialogOpenReceiptDetailHintBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view tagged for it, and never reassigned afterwards.
     */
    @NonNull
    public final android.widget.TextView tvHint;

    @NonNull
    public final android.widget.TextView btnClose;

    /**
     * Takes the views in slot order from the subclass; localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected DialogOpenReceiptDetailHintBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvHint, android.widget.TextView btnClose) {
        super(bindingComponent, root, localFieldCount);
        this.tvHint = tvHint;
        this.btnClose = btnClose;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller still adds
     * the returned root view.
     */
    @NonNull
    public static DialogOpenReceiptDetailHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_open_receipt_detail_hint, root, attachToRoot);
    }

    /**
     * Builds a hierarchy with no parent, so the caller must place the root view itself.
     */
    @NonNull
    public static DialogOpenReceiptDetailHintBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_open_receipt_detail_hint, null, false);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogOpenReceiptDetailHintBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
