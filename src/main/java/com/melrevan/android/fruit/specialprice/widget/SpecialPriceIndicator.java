/*
 * Builds a tab strip on MagicIndicator with one tab per activity bean, bound to a ViewPager. Each
 * tab's content is a CountDownTimeTitle for its bean. When any tab's countdown finishes, the
 * fragment on the pager's current page reloads its goods list, and that page is not necessarily
 * the tab's own. Selecting or deselecting a tab tells its title to recolour itself, and clicking a
 * tab moves the pager to that tab's index. The list passed in is kept so that callers can read it
 * back through getList.
 */
package com.melrevan.android.fruit.specialprice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.fruit.specialprice.SpecialPriceGoodListFragment;
import com.melrevan.android.fruit.specialprice.bean.SpecialPriceActBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SpecialPriceIndicator extends MagicIndicator {

    /**
     * Holds the last list passed to showIndicator; it is null until the first call.
     */
    private List<SpecialPriceActBean> mList;

    public SpecialPriceIndicator(Context context) {
        super(context);
    }

    public SpecialPriceIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<SpecialPriceActBean> getList() {
        return mList;
    }

    /**
     * Each call builds a new navigator and replaces the previous tabs. The finish callback expects
     * the pager's adapter to be a TabFragmentAdapter whose items are SpecialPriceGoodListFragment
     * instances.
     */
    public void showIndicator(List<SpecialPriceActBean> list, ViewPager viewPager) {
        this.mList = list;

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs to fill the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reads the captured list rather than mList, so the count matches the titles built
                // from it.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context); // load custom layout

                // The anonymous subclass keeps the base finish handling first, then refreshes the
                // goods.
                CountDownTimeTitle countDownTimeTitle = new CountDownTimeTitle(context, list.get(index)) {
                    @Override
                    protected void onCountdownFinished() {
                        super.onCountdownFinished();
                        //请求商品列表
                        TabFragmentAdapter adapter = (TabFragmentAdapter) viewPager.getAdapter();
                        // Without an adapter, the refresh is skipped.
                        if (adapter != null) {
                            ((SpecialPriceGoodListFragment) adapter.getItem(viewPager.getCurrentItem())).requestGoodList();
                        }

                    }
                };

                // The countdown title becomes the tab's content, so its own layout fills the tab.
                commonPagerTitleView.setContentView(countDownTimeTitle);

                // Only select and deselect change anything; the leave and enter progress callbacks
                // are empty, so nothing animates between tabs.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        countDownTimeTitle.onSelected();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        countDownTimeTitle.onDeselected();
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @AppClickEvent(
                            screenCode = "2113",
                            screenName = "限时特价活动页",
                            eventCode = "211300001",
                            eventName = "场次切换",
                            city = @CityType(1)
                    )
                    @Override
                    public void onClick(View v) {
                        // The index is captured from getTitleView, so tab i always maps to page i.
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // There is no indicator drawn under the tabs; selection shows only through each
                // title's background colour.
                return null;
            }
        });
        setNavigator(commonNavigator);
    }
}
