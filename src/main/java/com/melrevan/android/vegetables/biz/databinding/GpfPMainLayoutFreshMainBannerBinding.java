/*
 * Gives typed access to the banner widget of the main banner layout. The binding comes from
 * inflating the layout or from binding a tree already inflated from it.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_main_layout_fresh_main_banner.xml:
 * the views the code reaches by field.
 */
public abstract class GpfPMainLayoutFreshMainBannerBinding extends ViewDataBinding {

    /**
     * Typed as the banner library's Banner class, so its own API is reachable without a cast; it
     * is final and never changes after construction.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    protected GpfPMainLayoutFreshMainBannerBinding(Object bindingComponent, View root, int localFieldCount,
            com.youth.banner.Banner banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static GpfPMainLayoutFreshMainBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_main_banner, root, attachToRoot);
    }

    @NonNull
    public static GpfPMainLayoutFreshMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_main_banner, null, false);
    }

    public static GpfPMainLayoutFreshMainBannerBinding bind(@NonNull View view) {
        // Expects a tree inflated from this layout; the result is cast to this type.
        return DataBindingUtil.bind(view);
    }
}
