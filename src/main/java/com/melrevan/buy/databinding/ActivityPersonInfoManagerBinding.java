/*
 * Gives field access to four text views of one inflated layout and holds a nullable activity
 * variable, which the concrete subclass turns into click handling on those four views. Callers get
 * an instance from inflate or bind and then set the activity. Until it is set, the views carry no
 * listener from this binding.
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
 * Binding of layout activity_person_info_manager.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityPersonInfoManagerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView rlAccountInfo;

    @NonNull
    public final android.widget.TextView rlCurrentAppInfo;

    @NonNull
    public final android.widget.TextView rlCurrentDeviceInfo;

    @NonNull
    public final android.widget.TextView rlPersonInfoDownload;

    /**
     * Stays null until setPersonInfoManagerActivity runs; the getter returns whatever was last
     * set, null included.
     */
    @Bindable
    protected com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity mPersonInfoManagerActivity;

    /**
     * The order of the four view arguments decides which field each view lands in; the subclass
     * passes binding slots 1 to 4 in exactly this order.
     */
    protected ActivityPersonInfoManagerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView rlAccountInfo, android.widget.TextView rlCurrentAppInfo, android.widget.TextView rlCurrentDeviceInfo, android.widget.TextView rlPersonInfoDownload) {
        super(bindingComponent, root, localFieldCount);
        this.rlAccountInfo = rlAccountInfo;
        this.rlCurrentAppInfo = rlCurrentAppInfo;
        this.rlCurrentDeviceInfo = rlCurrentDeviceInfo;
        this.rlPersonInfoDownload = rlPersonInfoDownload;
    }

    /**
     * The concrete setter does not touch the views; it marks the binding dirty and schedules a
     * rebind, so a new activity reaches the views on the next binding pass.
     */
    public abstract void setPersonInfoManagerActivity(@Nullable com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity personInfoManagerActivity);

    @Nullable
    public com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity getPersonInfoManagerActivity() {
        return mPersonInfoManagerActivity;
    }

    /**
     * With attachToRoot false the root only supplies layout params; with true the inflated view is
     * also added to it.
     */
    @NonNull
    public static ActivityPersonInfoManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_manager, root, attachToRoot);
    }

    @NonNull
    public static ActivityPersonInfoManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_manager, null, false);
    }

    /**
     * Expects the root of this layout; a binding of another class resolved for the view fails the
     * cast on return.
     */
    public static ActivityPersonInfoManagerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
