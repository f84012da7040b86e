/*
 * Binding for the personal-info download layout. It exposes an email input with a clear icon, a
 * submit TextView, two text labels and an input-error label, plus one bindable variable holding
 * the activity. A subclass maps the inflated tree, passes the six views by position and implements
 * the setter. Callers inflate the layout by id or wrap an existing root with bind.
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
 * Binding of layout activity_person_info_download.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityPersonInfoDownloadBinding extends ViewDataBinding {

    /**
     * A TextView, not a Button, that serves as the action control.
     */
    @NonNull
    public final android.widget.TextView btnGetEms;

    /**
     * The text field whose content the clear icon and the error label relate to by name.
     */
    @NonNull
    public final android.widget.EditText etEmail;

    @NonNull
    public final android.widget.ImageView ivContentClear;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.TextView textView2;

    /**
     * A TextView; the code here does not set its text or visibility.
     */
    @NonNull
    public final android.widget.TextView tvInputError;

    /**
     * Read by getPersonInfoDownloadActivity and null until the subclass's setter stores a value.
     */
    @Bindable
    protected com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity activity;

    /**
     * The six views come by position from the subclass's binding array; four are TextViews, so
     * swapping their order would compile yet mix up the fields.
     */
    protected ActivityPersonInfoDownloadBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView btnGetEms, android.widget.EditText etEmail, android.widget.ImageView ivContentClear, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView tvInputError) {
        super(bindingComponent, root, localFieldCount);
        this.btnGetEms = btnGetEms;
        this.etEmail = etEmail;
        this.ivContentClear = ivContentClear;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvInputError = tvInputError;
    }

    /**
     * Implemented by the subclass; the getter returns whatever it stores in activity.
     */
    public abstract void setPersonInfoDownloadActivity(@Nullable com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity personInfoDownloadActivity);

    @Nullable
    public com.melrevan.buy.ui.setting.info.PersonInfoDownloadActivity getPersonInfoDownloadActivity() {
        // May return null if the setter was never called or was given null.
        return activity;
    }

    @NonNull
    public static ActivityPersonInfoDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates by layout id; attachToRoot decides whether the new view is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_download, root, attachToRoot);
    }

    @NonNull
    public static ActivityPersonInfoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned detached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_download, null, false);
    }

    public static ActivityPersonInfoDownloadBinding bind(@NonNull View view) {
        // Reuses a binding already attached to view if one exists; otherwise DataBindingUtil
        // creates one.
        return DataBindingUtil.bind(view);
    }
}
