/*
 * A tab strip built on MagicIndicator with a single CommonNavigator. setData chooses between
 * stretched tabs and a scrolling row based on the item count, then installs an adapter. The
 * adapter builds one custom title per string, turning it green and bold when selected, and draws a
 * fixed 20dp underline. A title click first notifies the OnTabClickListener, then moves the bound
 * ViewPager to that index. bind only stores the pager for those clicks; no page-change listener is
 * registered here.
 */
package com.melrevan.buy.ui.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MagicIndicatorCommon extends MagicIndicator {
    /**
     * Kept for the view's life; setData swaps its adapter on each call.
     */
    CommonNavigator navigator;
    ViewPager viewPager;
    /**
     * Read by the adapter while building titles. setData sets it before installing the adapter, so
     * titles see the current value.
     */
    boolean scrollable;

    private OnTabClickListener tabClickListener;

    public MagicIndicatorCommon(Context context) {
        this(context, null);
    }

    public MagicIndicatorCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        navigator = new CommonNavigator(getContext());
        // Tabs start stretched to fill the width until setData or setAdjustMode changes the mode.
        navigator.setAdjustMode(true);
        setNavigator(navigator);
    }

    public void setData(List<String> navigationList) {
        setData(navigationList, false);
    }

    public void setData(List<String> navigationList, boolean mustFull) {
        // With zero or one title the strip is GONE. Two or more make it VISIBLE.
        setVisibility(navigationList.size() > 1 ? VISIBLE : GONE);
        scrollable = false;
        // mustFull keeps tabs stretched even with many titles, and scrollable stays false, so
        // titles get no minimum width.
        if (mustFull) {
            navigator.setAdjustMode(true);
        } else if (navigationList.size() > 5) {
            scrollable = true;
            navigator.setAdjustMode(false);
        } else {
            scrollable = false;
            navigator.setAdjustMode(true);
        }
        // A new adapter per call holds the given list itself and reads its size and titles from
        // it.
        navigator.setAdapter(new NavigatorAdapter(navigationList));
    }

    /**
     * A later setData call overrides the mode set here.
     */
    public void setAdjustMode(boolean adjustMode) {
        navigator.setAdjustMode(adjustMode);
    }

    public void bind(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {
        private List<String> navigationList;

        public NavigatorAdapter(List<String> navigationList) {
            this.navigationList = navigationList;
        }

        @Override
        public int getCount() {
            return navigationList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            // load custom layout
            View customLayout = LayoutInflater.from(context).inflate(R.layout.item_logistics_tab_title_layout, null);
            final TextView titleText = (TextView) customLayout.findViewById(R.id.tv_tab_title);
            // Scrolling titles get a 60dp minimum width so short labels keep a tappable size.
            // Stretched titles take their share of the width instead.
            if (scrollable) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                titleText.setLayoutParams(lp);
                titleText.setMinWidth(ScreenUtils.dp2px(context, 60.0F));
            }
            titleText.setText(navigationList.get(index));
            commonPagerTitleView.setContentView(customLayout);
            // Selection only swaps color and fake bold. onLeave and onEnter are empty, so there is
            // no in-between effect while swiping.
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                @Override
                public void onSelected(int index, int totalCount) {
                    titleText.setTextColor(getContext().getResources().getColor(R.color.color_048C3C));
                    titleText.getPaint().setFakeBoldText(true);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    titleText.setTextColor(getContext().getResources().getColor(R.color.color_757575));
                    titleText.getPaint().setFakeBoldText(false);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });
            commonPagerTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the page change, and each step is skipped on its
                    // own when absent. With no bound pager, a click only notifies.
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(index);
                    }
                    if (getViewPager() != null) {
                        getViewPager().setCurrentItem(index);
                    }
                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // MODE_EXACTLY with a 20dp line width keeps the underline the same size under every
            // title, regardless of text width. It is 2dp high with 1dp rounded ends.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
            indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));

            indicator.setColors(MagicIndicatorCommon.this.getResources().getColor(R.color.color_008c3d));
            return indicator;
        }
    }


    /**
     * Receives the tapped tab's index, 0-based, as passed to getTitleView.
     */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
