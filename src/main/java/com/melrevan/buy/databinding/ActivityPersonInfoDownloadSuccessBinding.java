/*
 * Gives typed access to one inflated layout: a rounded text view held by field, and a nullable
 * activity variable whose use on the views is left to the concrete subclass. Instances come from
 * the static inflate and bind methods, all of which go through DataBindingUtil. The activity is
 * then handed to the abstract setter.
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
 * Binding of layout activity_person_info_download_success.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityPersonInfoDownloadSuccessBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.ui.text.RoundedTextView twOpenThePersonInfoDownLoadSuccessButton;

    /**
     * Null until a setter assigns it; the getter returns it as it stands.
     */
    @Bindable
    protected com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity activity;

    /**
     * Stores the view the subclass found in the inflated tree and passes localFieldCount on to
     * ViewDataBinding.
     */
    protected ActivityPersonInfoDownloadSuccessBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.text.RoundedTextView twOpenThePersonInfoDownLoadSuccessButton) {
        super(bindingComponent, root, localFieldCount);
        this.twOpenThePersonInfoDownLoadSuccessButton = twOpenThePersonInfoDownLoadSuccessButton;
    }

    public abstract void setPersonInfoDownloadSuccessActivity(@Nullable com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity personInfoDownloadSuccessActivity);

    @Nullable
    public com.melrevan.buy.ui.setting.info.PersonInfoDownloadSuccessActivity getPersonInfoDownloadSuccessActivity() {
        return activity;
    }

    @NonNull
    public static ActivityPersonInfoDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_download_success, root, attachToRoot);
    }

    /**
     * With no parent, the root element's layout params are not applied and nothing is attached, so
     * the caller must add the returned root itself.
     */
    @NonNull
    public static ActivityPersonInfoDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_person_info_download_success, null, false);
    }

    /**
     * The view must be the root of this layout; if DataBindingUtil resolves a binding of another
     * class for it, the implicit cast on return fails.
     */
    public static ActivityPersonInfoDownloadSuccessBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
