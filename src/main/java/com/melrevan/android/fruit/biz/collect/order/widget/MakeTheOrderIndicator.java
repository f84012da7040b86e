/*
 * Price-range tab strip over a ViewPager, built on MagicIndicator's CommonNavigator. It starts
 * hidden. showIndicator reveals it, builds the navigator and adapter on the first call, and on
 * every call swaps in the new ranges and reselects the first tab. Each tab is a TitleItemView
 * whose selected styling takes the place of an indicator line, and tapping a tab moves the
 * ViewPager to that index.
 */
package com.melrevan.android.fruit.biz.collect.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MakeTheOrderIndicator extends MagicIndicator {

    private InnerCommonNavigatorAdapter navigatorAdapter;

    public MakeTheOrderIndicator(Context context) {
        this(context, null);
    }

    public MakeTheOrderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays hidden until showIndicator supplies data.
        setVisibility(GONE);
    }

    public void showIndicator(List<Pair<Integer, Integer>> data, ViewPager viewPager) {
        if (getVisibility() == GONE) setVisibility(VISIBLE);
        // Built only on the first call, so the adapter keeps the ViewPager passed then; later
        // calls reuse the same navigator and only replace the data.
        if (navigatorAdapter == null) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setReselectWhenLayout(false);
            navigatorAdapter = new InnerCommonNavigatorAdapter(viewPager);
            commonNavigator.setAdapter(navigatorAdapter);
            this.setNavigator(commonNavigator);
        }
        CommonNavigator navigator = (CommonNavigator) getNavigator();
        // Adjust mode makes the tabs share the available width. It is on for up to four ranges
        // (three gives true) and off from five, where the strip scrolls instead.
        navigator.setAdjustMode(data.size() <= 4);
        navigatorAdapter.setNewData(data);
        // Marks tab 0 as selected after the data swap, so its selected styling shows without
        // waiting for a page change.
        navigator.getNavigatorHelper().onPageSelected(0);
    }

    private static class InnerCommonNavigatorAdapter extends CommonNavigatorAdapter {
        private final List<Pair<Integer, Integer>> items;
        private final ViewPager viewPager;

        public InnerCommonNavigatorAdapter(ViewPager viewPager) {
            this.items = new ArrayList<>();
            this.viewPager = viewPager;
        }

        public void setNewData(List<Pair<Integer, Integer>> dataList) {
            items.clear();
            items.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            TitleItemView itemView = new TitleItemView(context);
            itemView.showTitle(items.get(index));
            itemView.setOnClickListener(v -> {
                viewPager.setCurrentItem(index);
            });
            return itemView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn; the selected tab is shown only through TitleItemView's bold,
            // coloured styling.
            return null;
        }
    }
}
