/*
 * Declares the binding type for the selected-receiver popup: the view fields addressList,
 * addressText and labelView plus one bindable SelectedReceiverPopup variable. The subclass
 * implements the setter and passes the three views to this constructor already cast. Callers
 * obtain instances from the static inflate or bind helpers.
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
 * Binding of layout fb_popup_selected_receiver.xml: the views the code reaches by field and its variable SelectedReceiverPopup.
 */
public abstract class FbPopupSelectedReceiverBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressList;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * Null until setSelectedReceiverPopup runs; getSelectedReceiverPopup returns it unchanged.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup mSelectedReceiverPopup;

    protected FbPopupSelectedReceiverBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView addressList, android.widget.TextView addressText, android.widget.TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.addressList = addressList;
        this.addressText = addressText;
        this.labelView = labelView;
    }

    /**
     * In the implementation, setting this also rewires two click listeners on the next rebind, and
     * passing null removes them.
     */
    public abstract void setSelectedReceiverPopup(@Nullable com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup selectedReceiverPopup);

    @Nullable
    public com.melrevan.android.fruit.biz.location.popup.SelectedReceiverPopup getSelectedReceiverPopup() {
        return mSelectedReceiverPopup;
    }

    @NonNull
    public static FbPopupSelectedReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; otherwise root only supplies the layout
        // params for the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_selected_receiver, root, attachToRoot);
    }

    @NonNull
    public static FbPopupSelectedReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_selected_receiver, null, false);
    }

    public static FbPopupSelectedReceiverBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
