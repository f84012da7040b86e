/*
 * Gives typed access to three views of the gpf_item_fresh_banner layout, a
 * FreshMainBannerImageView, a FrameLayout and an ImageView, held in public final fields that a
 * subclass fills once in its constructor. Instances come from the static inflate methods, which
 * inflate the layout through DataBindingUtil, or from bind on a view already inflated from it.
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
 * Binding of layout gpf_item_fresh_banner.xml:
 * the views the code reaches by field.
 */
public abstract class GpfItemFreshBannerBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerImageView thumbImage;

    @NonNull
    public final android.widget.FrameLayout videoContainer;

    @NonNull
    public final android.widget.ImageView playIcon;

    /**
     * Only subclasses call this; each view is stored as passed, in the order thumbImage,
     * videoContainer, playIcon, and localFieldCount goes on to ViewDataBinding unchanged.
     */
    protected GpfItemFreshBannerBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerImageView thumbImage,
            android.widget.FrameLayout videoContainer,
            android.widget.ImageView playIcon) {
        super(bindingComponent, root, localFieldCount);
        this.thumbImage = thumbImage;
        this.videoContainer = videoContainer;
        this.playIcon = playIcon;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the new view is not added to
     * it; with true, it is added.
     */
    @NonNull
    public static GpfItemFreshBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_item_fresh_banner, root, attachToRoot);
    }

    /**
     * Same as passing a null parent and false, so the returned root has no parent and no layout
     * parameters taken from one.
     */
    @NonNull
    public static GpfItemFreshBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_item_fresh_banner, null, false);
    }

    public static GpfItemFreshBannerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
