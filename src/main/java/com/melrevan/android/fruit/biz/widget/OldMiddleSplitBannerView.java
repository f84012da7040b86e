/*
 * Wraps a data-bound banner image that starts empty; callers push content in through
 * showActivityBanner after construction.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.content.center.ratio.BannerRatioManager;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.ActivityBannerContent;
import com.melrevan.android.fruit.biz.databinding.LayoutOldMiddleSplitBannerBinding;

public class OldMiddleSplitBannerView extends LinearLayout {

    private LayoutOldMiddleSplitBannerBinding binding;

    public OldMiddleSplitBannerView(Context context) {
        this(context, null);
    }

    public OldMiddleSplitBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_old_middle_split_banner, this, true);
    }

    public void showActivityBanner(ActivityBannerContent content) {
        // Loads the content's picture at the view ratio BannerRatioManager returns for key 2;
        // content must be non-null, while binding is always set by the constructor.
        binding.banner.loadImageDef(content.getPic(), BannerRatioManager.getInstance().getViewRatio(2));
    }

}
