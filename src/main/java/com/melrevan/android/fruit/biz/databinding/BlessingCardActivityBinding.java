/*
 * Abstract data-binding type for the blessing card screen in order confirmation. It holds three
 * text inputs, a confirm button, a content counter and one bindable variable of the blessing card
 * activity type. A concrete subclass passes the views in and implements setOnClick; instances come
 * from inflate or bind.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_confirm_order_activity_blessing_card.xml: the views the code reaches by field and its variables.
 */
public abstract class BlessingCardActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.EditText etReceiver;

    @NonNull
    public final android.widget.EditText etSender;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView btnConfirm;

    @NonNull
    public final android.widget.TextView tvContentCount;

    /**
     * The field is named activity while its accessors use onClick. getOnClick reads this field,
     * and no code here writes it.
     */
    @Bindable
    protected com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity activity;

    /**
     * Five views arrive in a fixed order, and each goes to the field of the same name. Swapping
     * two arguments of the same type, such as the three EditTexts, would still compile but wire
     * the wrong inputs.
     */
    protected BlessingCardActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText etContent, android.widget.EditText etReceiver, android.widget.EditText etSender, com.melrevan.android.ui.text.RTextView btnConfirm, android.widget.TextView tvContentCount) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.etReceiver = etReceiver;
        this.etSender = etSender;
        this.btnConfirm = btnConfirm;
        this.tvContentCount = tvContentCount;
    }

    public abstract void setOnClick(@Nullable com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity onClick);

    @Nullable
    public com.melrevan.android.fruit.project.confirm.order.BlessingCardActivity getOnClick() {
        return activity;
    }

    /**
     * Returns the inflated binding; when attachToRoot is false, the caller must still add the
     * view.
     */
    @NonNull
    public static BlessingCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_activity_blessing_card, root, attachToRoot);
    }

    @NonNull
    public static BlessingCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_activity_blessing_card, null, false);
    }

    /**
     * Works only on a view inflated from this layout, and returns any binding already on it.
     */
    public static BlessingCardActivityBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
