/*
 * Declares the binding type for the app-update popup: eight view fields covering the buttons, the
 * description, a network tip and a progress area, plus one bindable UpdateAppVersionPopup
 * variable. The subclass receives the views already cast, implements the setter and installs the
 * button click handlers. The static helpers inflate or bind the layout and return this type.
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
 * Binding of layout fb_popup_update_app_version.xml: the views the code reaches by field and its variable UpdateAppVersionPopup.
 */
public abstract class FbPopupUpdateAppVersionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelBtn;

    @NonNull
    public final android.widget.TextView closeBtn;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView networkTip;

    /**
     * The subclass's executeBindings never touches it, so callers set progress through this field.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * The subclass's executeBindings does not touch this container; callers reach it through this
     * field.
     */
    @NonNull
    public final android.widget.LinearLayout progressLayout;

    @NonNull
    public final android.widget.TextView progressText;

    @NonNull
    public final android.widget.TextView updateBtn;

    /**
     * Null until setUpdateAppVersionPopup runs; a null value leaves the three buttons without
     * listeners on the next rebind.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup mUpdateAppVersionPopup;

    /**
     * The views arrive in slot order, 1 to 8, of the subclass's mapping.
     */
    protected FbPopupUpdateAppVersionBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView cancelBtn, android.widget.TextView closeBtn, android.widget.TextView descriptionText, android.widget.TextView networkTip, android.widget.ProgressBar progressBar, android.widget.LinearLayout progressLayout, android.widget.TextView progressText, android.widget.TextView updateBtn) {
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.closeBtn = closeBtn;
        this.descriptionText = descriptionText;
        this.networkTip = networkTip;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.updateBtn = updateBtn;
    }

    public abstract void setUpdateAppVersionPopup(@Nullable com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup updateAppVersionPopup);

    @Nullable
    public com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup getUpdateAppVersionPopup() {
        return mUpdateAppVersionPopup;
    }

    @NonNull
    public static FbPopupUpdateAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns this type for the inflated root; DataBindingUtil supplies the concrete subclass.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_update_app_version, root, attachToRoot);
    }

    @NonNull
    public static FbPopupUpdateAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_update_app_version, null, false);
    }

    public static FbPopupUpdateAppVersionBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
