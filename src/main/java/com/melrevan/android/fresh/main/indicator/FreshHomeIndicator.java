/*
 * A tab strip built on MagicIndicator whose CommonNavigator and adapter are created in
 * onFinishInflate. Because of that, the view must be inflated from XML before setPageTitleData or
 * resetStick is called. setPageTitleData copies the tab data into a list that the adapter reads,
 * then switches to sticky style. resetStick toggles between a tall transparent strip with
 * subtitles and no underline, and a short white strip with a green underline, then rebuilds the
 * items and dividers. A tab click only forwards its index to the registered listener. A selection
 * change to a new index calls the tracked onSensor method.
 */
package com.melrevan.android.fresh.main.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.main.bean.MainTabsBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FreshHomeIndicator extends MagicIndicator {
    private CommonNavigatorAdapter navigatorAdapter;
    private OnTabSelectIndexEvent tabSelectListener;
    /**
     * The adapter's getCount and getTitleView read this list, so it is refilled in place rather
     * than replaced.
     */
    private List<MainTabsBean> pageTitles = new ArrayList<>();
    /**
     * Read by getTitleView and getIndicator only when the navigator rebuilds, so a change shows
     * only after notifyDataSetChanged.
     */
    private boolean sticky = true;

    public FreshHomeIndicator(Context context) {
        this(context, null);
    }

    public FreshHomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs layout params (the view must sit in a parent) and the adapter from onFinishInflate;
     * without either it throws NullPointerException.
     */
    public void resetStick(boolean isSticky) {
        sticky = isSticky;
        if (isSticky) {
            getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(60.0F);
            setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
        } else {
            setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
            getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(45.0F);
        }
        // The rebuild makes the title views and the indicator pick up the new sticky value.
        // updateDividers comes after the height change because it reads the new height.
        navigatorAdapter.notifyDataSetChanged();
        updateDividers();
    }

    public boolean isContainerGone() {
        return getVisibility() == View.GONE;
    }

    public void setPageTitleData(List<MainTabsBean> pageTitles) {
        // On null or empty input the strip is hidden and the previously held titles stay in
        // pageTitles.
        if (pageTitles == null || pageTitles.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        this.pageTitles.clear();
        this.pageTitles.addAll(pageTitles);
        CommonNavigator mCommonNavigator = (CommonNavigator) getNavigator();
        // Tabs share the width equally only when there are four or fewer. With five or more the
        // strip scrolls, and each item sets its own width in IndicatorItemView.
        mCommonNavigator.setAdjustMode(pageTitles.size() <= 4);
        mCommonNavigator.getNavigatorHelper().onPageSelected(0);
        // New data always starts in sticky style, which also triggers the rebuild.
        resetStick(true);
    }

    public void setOnTabSelectIndexEvent(OnTabSelectIndexEvent tabSelectIndexEvent) {
        tabSelectListener = tabSelectIndexEvent;
    }

    private void updateDividers() {
        // Divider padding is a quarter of the pixel height. For example, a 180px strip gives 45px
        // of padding.
        int heigth = getLayoutParams().height;
        LinearLayout linearLayout = ((CommonNavigator) getNavigator()).getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(heigth / 4);
        linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    public List<MainTabsBean> getPageTitleData() {
        return pageTitles;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The adapter's anonymous classes capture this navigator to read its adjust mode and
        // selection helper.
        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdjustMode(true);

        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                IndicatorItemView itemView = new IndicatorItemView(context);
                itemView.showIndicatorInfo(pageTitles.get(index), mCommonNavigator.isAdjustMode(), sticky);
                itemView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    public void onSelected(int index, int totalCount) {
                        // Tracking is skipped when the helper's last index already equals this
                        // index, so re-selecting the current tab is not reported.
                        if (mCommonNavigator.getNavigatorHelper().getLastIndex() != index)
                            onSensor(itemView, index);

                    }

                    public void onDeselected(int i, int i1) {
                    }

                    public void onLeave(int i, int i1, float v, boolean b) {
                    }

                    public void onEnter(int i, int i1, float v, boolean b) {
                    }
                });
                // Clicks only pass the index on, and nothing in this class changes the selection.
                // The listener has to drive the page change.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != tabSelectListener) {
                            tabSelectListener.onSelectIndex(index);
                        }
                    }
                });
                return itemView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline in sticky mode. Otherwise the underline is a
                // fixed 24dp by 2dp line.
                if (sticky) return null;
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 24.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setColors(AppContextHolder.INSTANCE.getColor(R.color.color_0A9C48));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(navigatorAdapter);
        setNavigator(mCommonNavigator);
    }

    @AppClickEvent(screenCode = "21000", screenName = "次日达首页", eventCode = "21000080XX", eventName = "瀑布流tabXX", replace_XX = true)
    public void onSensor(View view, int position) {
        FLogger.I.debug("FreshHomeIndicator", "瀑布流tab埋点");
    }

    public interface OnTabSelectIndexEvent {
        void onSelectIndex(int position);
    }
}
