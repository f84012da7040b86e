/*
 * Exposes ten views of one inflated layout by field (four RelativeLayouts, four CheckBoxes, a
 * TextView and a NormalEmptyStatusLayout) plus a nullable activity variable. After inflate or
 * bind, the caller sets the activity through the abstract setter. The subclass then routes clicks
 * on the four RelativeLayouts and tvSave to it.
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
 * Binding of layout activity_user_info_reset.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityUserInfoResetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout iconRow;

    /**
     * The binding neither sets nor reads its checked state, and the same holds for the other three
     * CheckBoxes.
     */
    @NonNull
    public final android.widget.CheckBox headPicCheckBox;

    @NonNull
    public final android.widget.RelativeLayout nickNameRow;

    @NonNull
    public final android.widget.CheckBox nickNameCheckBox;

    @NonNull
    public final android.widget.RelativeLayout birthdayRow;

    @NonNull
    public final android.widget.CheckBox birthdayCheckBox;

    @NonNull
    public final android.widget.RelativeLayout realNameRow;

    @NonNull
    public final android.widget.CheckBox realNameCheckBox;

    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * A project layout class; the binding only stores it and attaches no listener.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout emptyView;

    /**
     * Null until the setter assigns it; the getter hands back the last value, null included.
     */
    @Bindable
    protected com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity mPersonalInfoResetActivity;

    /**
     * Parameters follow binding slots 1 to 10; the subclass casts each slot to the type at the
     * same position.
     */
    protected ActivityUserInfoResetBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout iconRow, android.widget.CheckBox headPicCheckBox, android.widget.RelativeLayout nickNameRow, android.widget.CheckBox nickNameCheckBox, android.widget.RelativeLayout birthdayRow, android.widget.CheckBox birthdayCheckBox, android.widget.RelativeLayout realNameRow, android.widget.CheckBox realNameCheckBox, android.widget.TextView tvSave, com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.iconRow = iconRow;
        this.headPicCheckBox = headPicCheckBox;
        this.nickNameRow = nickNameRow;
        this.nickNameCheckBox = nickNameCheckBox;
        this.birthdayRow = birthdayRow;
        this.birthdayCheckBox = birthdayCheckBox;
        this.realNameRow = realNameRow;
        this.realNameCheckBox = realNameCheckBox;
        this.tvSave = tvSave;
        this.emptyView = emptyView;
    }

    /**
     * Implementations store the activity and schedule a rebind instead of updating views in place.
     */
    public abstract void setPersonalInfoResetActivity(@Nullable com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity personalInfoResetActivity);

    @Nullable
    public com.melrevan.buy.ui.user.edit.view.PersonalInfoResetActivity getPersonalInfoResetActivity() {
        return mPersonalInfoResetActivity;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static ActivityUserInfoResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info_reset, root, attachToRoot);
    }

    @NonNull
    public static ActivityUserInfoResetBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info_reset, null, false);
    }

    /**
     * Expects the root of this layout; a binding of another class found for the view fails the
     * cast on return.
     */
    public static ActivityUserInfoResetBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
