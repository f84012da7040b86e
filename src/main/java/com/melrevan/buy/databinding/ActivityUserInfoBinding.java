/*
 * Exposes twelve views of one inflated layout by field (LinearLayout rows, ImageViews, an EditText
 * and TextViews) together with a nullable activity variable. An instance comes from inflate or
 * bind, and the activity is then set through the abstract setter. The subclass turns that activity
 * into click handling on four of the views.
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
 * Binding of layout activity_user_info.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * Made clickable through the activity once the subclass binds it, as are layoutUserBirthday,
     * rlPersonalInfoMyMember and tvSave.
     */
    @NonNull
    public final android.widget.LinearLayout layoutUserHeadPic;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    /**
     * Field access only; this binding neither fills nor reads its text.
     */
    @NonNull
    public final android.widget.EditText etNickname;

    @NonNull
    public final android.widget.TextView tvPhone;

    @NonNull
    public final android.widget.LinearLayout layoutRealName;

    @NonNull
    public final android.widget.TextView tvRealName;

    @NonNull
    public final android.widget.LinearLayout layoutUserBirthday;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.ImageView ivBirthdayArrow;

    @NonNull
    public final android.widget.LinearLayout rlPersonalInfoMyMember;

    @NonNull
    public final android.widget.TextView tvLevel;

    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * Stays null until the setter runs; the getter returns whatever was last set, including null.
     */
    @Bindable
    protected com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity mPersonalInfoActivity;

    /**
     * Takes the twelve views in slot order 1 to 12; a mismatch between this order and the subclass
     * casts would put views in the wrong fields or fail a cast.
     */
    protected ActivityUserInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout layoutUserHeadPic, android.widget.ImageView ivAvatar, android.widget.EditText etNickname, android.widget.TextView tvPhone, android.widget.LinearLayout layoutRealName, android.widget.TextView tvRealName, android.widget.LinearLayout layoutUserBirthday, android.widget.TextView tvBirthday, android.widget.ImageView ivBirthdayArrow, android.widget.LinearLayout rlPersonalInfoMyMember, android.widget.TextView tvLevel, android.widget.TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.layoutUserHeadPic = layoutUserHeadPic;
        this.ivAvatar = ivAvatar;
        this.etNickname = etNickname;
        this.tvPhone = tvPhone;
        this.layoutRealName = layoutRealName;
        this.tvRealName = tvRealName;
        this.layoutUserBirthday = layoutUserBirthday;
        this.tvBirthday = tvBirthday;
        this.ivBirthdayArrow = ivBirthdayArrow;
        this.rlPersonalInfoMyMember = rlPersonalInfoMyMember;
        this.tvLevel = tvLevel;
        this.tvSave = tvSave;
    }

    /**
     * The concrete setter does not touch the views itself; it marks the binding dirty so the next
     * pass rebinds the listeners.
     */
    public abstract void setPersonalInfoActivity(@Nullable com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity personalInfoActivity);

    @Nullable
    public com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity getPersonalInfoActivity() {
        return mPersonalInfoActivity;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot);
    }

    /**
     * No parent is given, so layout params of the root element are not applied and the caller must
     * attach the returned root.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_info, null, false);
    }

    /**
     * The view has to be this layout's root; a binding of another class resolved for it makes the
     * implicit cast on return fail.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
