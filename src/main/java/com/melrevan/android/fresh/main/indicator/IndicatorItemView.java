/*
 * A single tab title for FreshHomeIndicator, inflated from a data-binding layout that holds a
 * title and a subtitle. showIndicatorInfo fills in and shortens both texts, shows the subtitle
 * only in sticky mode, and widens the item when the strip scrolls. onSelected and onDeselected
 * switch the subtitle between a white-on-background style and a plain grey one.
 */
package com.melrevan.android.fresh.main.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.main.bean.MainTabsBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.HomeTabTitleItemBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorItemView extends CommonPagerTitleView {
    private final HomeTabTitleItemBinding binding;

    public IndicatorItemView(Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_item_home_tab_title_layout, null, false);
        setContentView(binding.getRoot());
    }

    /**
     * Runs only when the strip scrolls, and sets the width to the largest of 105dp, the title's
     * text width, and the subtitle's text width plus its horizontal padding. It measures the
     * current text, so it must run after both setText calls.
     */
    private void adjustWidth(boolean isAdjustMode) {
        if (!isAdjustMode) {
            float minWidth = AppContextHolder.INSTANCE.dip2px(105.0F);
            float titleMinWidth = binding.tvTitle.getPaint().measureText(binding.tvTitle.getText().toString());
            float subTitleMinWidth = binding.tvSubTitle.getPaint().measureText(binding.tvSubTitle.getText().toString()) + binding.tvSubTitle.getPaddingLeft() + binding.tvSubTitle.getPaddingRight();

            minWidth = Math.max(minWidth, Math.max(titleMinWidth, subTitleMinWidth));
            binding.getRoot().getLayoutParams().width = (int) minWidth;
        }
    }

    public void showIndicatorInfo(MainTabsBean bean, boolean isAdjustMode, boolean sticky) {

        binding.tvSubTitle.setVisibility(sticky ? View.VISIBLE : View.GONE);

        // getTitle and getSubTitle must not return null, or length() throws.
        String title = bean.getTitle();
        // Titles over 5 characters keep the first 5 and gain "...", so a 7-character title becomes
        // 8 characters. Subtitles use a limit of 8.
        if (title.length() > 5) title = title.substring(0, 5).concat("...");
        binding.tvTitle.setText(title);

        String subTitle = bean.getSubTitle();
        if (subTitle.length() > 8) subTitle = subTitle.substring(0, 8).concat("...");
        binding.tvSubTitle.setText(subTitle);

        adjustWidth(isAdjustMode);
    }

    private void applySelectedStyle() {
        binding.tvSubTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
        binding.tvSubTitle.setBackgroundResource(R.drawable.gpf_bg_home_tab_title);
    }

    private void applyDeselectedStyle() {
        binding.tvSubTitle.setTextColor(getResources().getColor(R.color.color_666666));
        binding.tvSubTitle.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The superclass runs first, then the subtitle style is applied.
        super.onSelected(index, totalCount);
        applySelectedStyle();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        applyDeselectedStyle();
    }
}
