/*
 * Gives field access to seven views of one inflated layout (an EditText, an ImageView, a plain
 * View, a CountDownTextView and three TextViews) plus a nullable activity variable. Callers obtain
 * an instance from inflate or bind and then hand the activity to the abstract setter. The subclass
 * uses that activity to wire clicks on some of these views.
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
 * Binding of layout activity_person_info_validate.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityPersonInfoValidateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvSendTips;

    /**
     * Only field access is given here; nothing in this class reads or listens to its text.
     */
    @NonNull
    public final android.widget.EditText etInputCode;

    @NonNull
    public final android.widget.ImageView inputContentClear;

    /**
     * Typed as a plain View, so only View methods are reachable through this field.
     */
    @NonNull
    public final android.view.View inputLine;

    @NonNull
    public final android.widget.TextView tvErrorTips;

    /**
     * A custom TextView subclass that the concrete binding makes one of its clickable views.
     */
    @NonNull
    public final com.melrevan.buy.ui.account.cancellation.CountDownTextView tvCountDown;

    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Null until the setter assigns it; the getter returns the last value, null included.
     */
    @Bindable
    protected com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity mPersonInfoValidateActivity;

    /**
     * The subclass supplies the seven views from binding slots 1 to 7 in parameter order, so
     * reordering these parameters would put views in the wrong fields.
     */
    protected ActivityPersonInfoValidateBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSendTips, android.widget.EditText etInputCode, android.widget.ImageView inputContentClear, android.view.View inputLine, android.widget.TextView tvErrorTips, com.melrevan.buy.ui.account.cancellation.CountDownTextView tvCountDown, android.widget.TextView btnConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.tvSendTips = tvSendTips;
        this.etInputCode = etInputCode;
        this.inputContentClear = inputContentClear;
        this.inputLine = inputLine;
        this.tvErrorTips = tvErrorTips;
        this.tvCountDown = tvCountDown;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Implementations record the activity, mark the binding dirty and request a rebind rather than
     * touching the views directly.
     */
    public abstract void setPersonInfoValidateActivity(@Nullable com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity personInfoValidateActivity);

    @Nullable
    public com.melrevan.buy.ui.setting.info.PersonInfoValidateActivity getPersonInfoValidateActivity() {
        return mPersonInfoValidateActivity;
    }

    @NonNull
    public static ActivityPersonInfoValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_validate, root, attachToRoot);
    }

    /**
     * Equivalent to the three-argument form with no parent and no attachment, so the caller must
     * attach the returned root.
     */
    @NonNull
    public static ActivityPersonInfoValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_validate, null, false);
    }

    /**
     * The view has to be this layout's root; a binding of another class resolved for it fails the
     * cast on return.
     */
    public static ActivityPersonInfoValidateBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
