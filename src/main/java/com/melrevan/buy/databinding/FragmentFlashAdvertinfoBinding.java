/*
 * Declares the typed handle for the flash advert layout: three view fields that callers use
 * directly, and one bindable fragment variable whose setter the subclass supplies. Instances come
 * from the static inflate methods or from bind on an already inflated view. DataBindingUtil
 * chooses the concrete class from the layout id, and that class's constructor fills in the fields.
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
 * Binding of layout fragment_flash_advertinfo.xml: the views the code reaches by field and its variables.
 */
public abstract class FragmentFlashAdvertinfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout advertLayout;

    @NonNull
    public final android.widget.ImageView ivAdvert;

    @NonNull
    public final android.widget.TextView tvCloseTime;

    /**
     * Null until the subclass setter runs; the getter returns it as is.
     */
    @Bindable
    protected com.melrevan.buy.ui.splash.FlashAdvertInfoFragment mFlashAdvertInfoFragment;

    /**
     * The three views arrive already located and cast by the subclass, and the final fields never
     * change afterwards.
     */
    protected FragmentFlashAdvertinfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout advertLayout, android.widget.ImageView ivAdvert, android.widget.TextView tvCloseTime) {
        super(bindingComponent, root, localFieldCount);
        this.advertLayout = advertLayout;
        this.ivAdvert = ivAdvert;
        this.tvCloseTime = tvCloseTime;
    }

    public abstract void setFlashAdvertInfoFragment(@Nullable com.melrevan.buy.ui.splash.FlashAdvertInfoFragment flashAdvertInfoFragment);

    @Nullable
    public com.melrevan.buy.ui.splash.FlashAdvertInfoFragment getFlashAdvertInfoFragment() {
        return mFlashAdvertInfoFragment;
    }

    /**
     * Passes the parent and attach flag through; with attachToRoot false, the parent only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentFlashAdvertinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_flash_advertinfo, root, attachToRoot);
    }

    @NonNull
    public static FragmentFlashAdvertinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_flash_advertinfo, null, false);
    }

    public static FragmentFlashAdvertinfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
