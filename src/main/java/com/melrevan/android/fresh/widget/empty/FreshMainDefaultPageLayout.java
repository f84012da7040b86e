/*
 * A white panel inflated from a data-binding layout that holds a title, an image, a description
 * and two buttons, driven by a fluent API. initView hides all five parts. Each setter fills one
 * part, makes it visible and returns this for chaining, and showDefaultPage then reveals the panel
 * itself. Callers should start each chain with initView so that parts set by an earlier chain do
 * not stay on screen. The panel starts GONE.
 */
package com.melrevan.android.fresh.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshMainDefaultPageBinding;

/**
 * 默认空页面
 */
public class FreshMainDefaultPageLayout extends FrameLayout {
    private FreshMainDefaultPageBinding binding;

    public FreshMainDefaultPageLayout(@NonNull Context context) {
        this(context, null);
    }

    public FreshMainDefaultPageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_fresh_main_default_page,
                this, true);
        // The panel stays hidden until showDefaultPage is called, so an owner can add it at once
        // without it being seen.
        setVisibility(GONE);
        setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
    }

    public FreshMainDefaultPageLayout showTitle(boolean showTitle) {
        if (showTitle) {
            binding.titleView.setVisibility(VISIBLE);
        } else {
            binding.titleView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Only visibility is reset: the text, images and click listeners from an earlier chain stay on
     * the views until a setter overwrites them.
     */
    public FreshMainDefaultPageLayout initView() {
        binding.titleView.setVisibility(GONE);
        binding.defaultImageView.setVisibility(GONE);
        binding.pageDescView.setVisibility(GONE);
        binding.upButton.setVisibility(GONE);
        binding.downButton.setVisibility(GONE);
        return this;
    }

    public FreshMainDefaultPageLayout setDefaultImage(@DrawableRes int drawableId) {
        binding.defaultImageView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(drawableId));
        binding.defaultImageView.setVisibility(VISIBLE);
        return this;
    }

    public FreshMainDefaultPageLayout setPageDesc(String desc) {
        binding.pageDescView.setText(desc);
        binding.pageDescView.setVisibility(VISIBLE);
        return this;
    }

    public FreshMainDefaultPageLayout setUpBtnTextAndListener(String btnText, OnClickListener listener) {
        binding.upButton.setText(btnText);
        binding.upButton.setOnClickListener(listener);
        binding.upButton.setVisibility(VISIBLE);
        return this;
    }

    public FreshMainDefaultPageLayout setDownBtnTextAndListener(String btnText, OnClickListener listener) {
        binding.downButton.setText(btnText);
        binding.downButton.setOnClickListener(listener);
        binding.downButton.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Only a GONE panel is switched to VISIBLE; an INVISIBLE one is left as it is. Parts hidden by
     * initView stay hidden unless a setter revealed them.
     */
    public void showDefaultPage() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    public void hideDefaultPage() {
        // Only a VISIBLE panel is switched to GONE, so calling this on an already hidden or
        // INVISIBLE panel changes nothing.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }
}
