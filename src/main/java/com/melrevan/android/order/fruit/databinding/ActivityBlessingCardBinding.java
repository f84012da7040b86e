/*
 * Abstract binding for the blessing-card layout. It holds the five views it exposes and the
 * onClick variable. setOnClick and the binding logic are left to a concrete subclass, and the
 * static inflate and bind methods obtain instances through DataBindingUtil.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_card_activity_blessing_card.xml: the views the code reaches by field and its variable onClick.
 */
public abstract class ActivityBlessingCardBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View btnConfirm;

    @NonNull
    public final android.widget.TextView etContent;

    @NonNull
    public final android.widget.EditText etReceiver;

    @NonNull
    public final android.widget.EditText etSender;

    @NonNull
    public final android.widget.TextView tvContentCount;

    /**
     * Kept for the layout's expressions; getOnClick returns it, and it is null until a value is
     * set.
     */
    @Bindable
    protected com.melrevan.android.fruit.project.card.BlessingCardActivity mOnClick;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged, and each view argument is stored
     * once in its final field.
     */
    protected ActivityBlessingCardBinding(Object bindingComponent, View root, int localFieldCount, android.view.View btnConfirm, android.widget.TextView etContent, android.widget.EditText etReceiver, android.widget.EditText etSender, android.widget.TextView tvContentCount) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.etReceiver = etReceiver;
        this.etSender = etSender;
        this.tvContentCount = tvContentCount;
    }

    public abstract void setOnClick(@Nullable com.melrevan.android.fruit.project.card.BlessingCardActivity onClick);

    @Nullable
    public com.melrevan.android.fruit.project.card.BlessingCardActivity getOnClick() {
        return mOnClick;
    }

    /**
     * With a root and attachToRoot true, the layout is added to that root; a root with
     * attachToRoot false only supplies layout params.
     */
    @NonNull
    public static ActivityBlessingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_card_activity_blessing_card, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the layout's root has no parent layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ActivityBlessingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_card_activity_blessing_card, null, false);
    }

    /**
     * The view must be the root of this layout; DataBindingUtil.bind returns the binding already
     * attached to it, if there is one.
     */
    public static ActivityBlessingCardBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
