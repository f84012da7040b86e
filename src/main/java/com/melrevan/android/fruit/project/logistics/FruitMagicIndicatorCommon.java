/*
 * Provides a MagicIndicator tab strip of text titles with an underline, placed above a ViewPager.
 * setData chooses between adjust mode and a scrolling strip from the number of titles, then
 * installs a fresh NavigatorAdapter. The adapter builds one title view per entry and colors and
 * bolds the selected title. On a click, it notifies the OnTabClickListener and moves the bound
 * ViewPager. bind only stores the pager for those clicks; keeping the strip in step with page
 * swipes needs a separate binding, which ExpressLogisticsActivity sets up with ViewPagerHelper.
 */
package com.melrevan.android.fruit.project.logistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melrevan.android.order.fruit.R;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FruitMagicIndicatorCommon extends MagicIndicator {
    /**
     * Null until bind is called; until then, a tab click only reaches the listener.
     */
    ViewPager viewPager;
    CommonNavigator navigator;
    /**
     * Set by setData before it installs the adapter and read when title views are built, so titles
     * follow the value from the latest unforced setData.
     */
    boolean scrollable;
    private OnTabClickListener tabClickListener;

    public FruitMagicIndicatorCommon(Context context) {
        this(context, null);
    }

    public FruitMagicIndicatorCommon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        navigator = new CommonNavigator(getContext());
        // Adjust mode is on by default; setData turns it off when there are more than five titles
        // and the call is not forced.
        navigator.setAdjustMode(true);
        setNavigator(navigator);
    }

    public void setData(List<String> navigationList) {
        setData(navigationList, false);
    }

    public void setData(List<String> navigationList, boolean forceAScrollable) {
        // Zero or one title hides the whole strip; the list must be non-null because its size is
        // read.
        setVisibility(navigationList.size() > 1 ? VISIBLE : GONE);
        if (forceAScrollable) {
            // A forced call keeps adjust mode on and leaves scrollable unchanged, so the 60dp
            // minimum width follows the last unforced call.
            navigator.setAdjustMode(true);
        } else {
            // More than 5 tabs turn off adjust mode so the strip scrolls. The scrollable flag also
            // gives each title a 60dp minimum width.
            if (navigationList.size() > 5) {
                scrollable = true;
                navigator.setAdjustMode(false);
            } else {
                scrollable = false;
                navigator.setAdjustMode(true);
            }
        }
        // Installs a new adapter on every call, so titles are rebuilt from the given list.
        navigator.setAdapter(new NavigatorAdapter(navigationList));
    }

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
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            @SuppressLint("InflateParams")
            View contentView = LayoutInflater.from(context).inflate(R.layout.op_fru_p_item_tab_title_layout, null);
            TextView titleText = contentView.findViewById(R.id.tv_tab_title);
            if (scrollable) {
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                titleText.setLayoutParams(layoutParams);
                titleText.setMinWidth(ScreenUtils.dp2px(context, 60F));
            }
            titleText.setText(navigationList.get(index));
            commonPagerTitleView.setContentView(contentView);
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    // The selected title switches to the green highlight color and fake bold;
                    // onDeselected restores the grey color and normal weight.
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
                    // The listener is told first and then the page changes; index is the position
                    // captured when this title view was built.
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(index);
                    }
                    // tab点击
                    if (getViewPager() != null) {
                        getViewPager().setCurrentItem(index);
                    }
                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The underline is 2dp high and 20dp wide, with 1dp rounded corners, drawn in a single
            // color.
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            indicator.setMode(2);
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setRoundRadius(UIUtil.dip2px(context, 1));
            indicator.setColors(getResources().getColor(R.color.color_008c3d));
            return indicator;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
