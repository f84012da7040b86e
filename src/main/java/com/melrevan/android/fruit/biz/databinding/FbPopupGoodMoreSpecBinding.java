/*
 * Abstract base for layout fb_popup_good_more_spec. It exposes the FrameLayout that holds spec
 * content and one bindable variable, a GoodMoreSpecPopup. The subclass
 * FbPopupGoodMoreSpecBindingImpl passes in the frame, implements the setter and raises change
 * notifications; the getter reads the field that the setter assigns.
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
 * Binding of layout fb_popup_good_more_spec.xml: the views the code reaches by field and its variable GoodMoreSpecPopup.
 */
public abstract class FbPopupGoodMoreSpecBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flSpecContent;

    /**
     * Protected so FbPopupGoodMoreSpecBindingImpl can assign it in setGoodMoreSpecPopup.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup mGoodMoreSpecPopup;

    protected FbPopupGoodMoreSpecBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout flSpecContent) {
        // FbPopupGoodMoreSpecBindingImpl passes 0 here, since it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.flSpecContent = flSpecContent;
    }

    /**
     * Implemented in FbPopupGoodMoreSpecBindingImpl, which stores the value, sets dirty bit 0x1,
     * notifies and requests a rebind.
     */
    public abstract void setGoodMoreSpecPopup(@Nullable com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup goodMoreSpecPopup);

    @Nullable
    public com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup getGoodMoreSpecPopup() {
        return mGoodMoreSpecPopup;
    }

    @NonNull
    public static FbPopupGoodMoreSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns the binding object that DataBindingUtil creates for it.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_good_more_spec, root, attachToRoot);
    }

    @NonNull
    public static FbPopupGoodMoreSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_good_more_spec, null, false);
    }

    public static FbPopupGoodMoreSpecBinding bind(@NonNull View view) {
        // Reuses a binding already on view before mapping a new one.
        return DataBindingUtil.bind(view);
    }
}
