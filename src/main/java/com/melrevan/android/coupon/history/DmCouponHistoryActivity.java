/*
 * Screen for coupon history with two tabs, used and expired, each backed by a
 * DmCouponHistoryFragment. initView builds a MagicIndicator CommonNavigator fed by tabAdapter and
 * gives the ViewPager a TabFragmentAdapter over getFragments. It then binds indicator and pager so
 * swipes and tab taps stay in sync. Tab titles and fragments must stay in the same index order,
 * because a title's index is the page it opens.
 */
package com.melrevan.android.coupon.history;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.DmCouponHistoryBinding;
import com.melrevan.android.framework.api.AppContextHolder;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 优惠券历史记录列表
 */
public class DmCouponHistoryActivity extends BaseDataBindingActivity<DmCouponHistoryBinding> {
    /**
     * Calls the base setup first, then sets a back-style top bar with the history title.
     */
    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("优惠券历史记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.cbl_activity_dm_coupon_history;
    }

    @Override
    protected void initView() {
        super.initView();
        // In adjust mode the navigator spreads its tabs across the full width instead of letting
        // them scroll.
        CommonNavigator navigator = new CommonNavigator(getTheActivity());
        navigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(navigator);
        // tabAdapter is a field initializer, so it already exists when initView runs even though
        // it is declared further down.
        navigator.setAdapter(tabAdapter);
        binding.viewPager.setAdapter(
                new TabFragmentAdapter(
                        getSupportFragmentManager(),
                        getFragments()
                )
        );
        // Without this binding, swiping pages would not move the indicator, and the tab highlight
        // would not follow the page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Returns the used fragment at index 0 and the expired fragment at index 1, matching the
     * titles list in tabAdapter.
     */
    private List<? extends Fragment> getFragments() {
        Bundle usedArgs = new Bundle();
        // The fragment reads PAGE_KEY in parseIntentValue; this value selects its used-coupon
        // mode.
        usedArgs.putString("PAGE_KEY", "PAGE_VALUE_USE");
        Fragment usedFragment = DmCouponHistoryFragment.newInstance(
                getTheActivity(),
                DmCouponHistoryFragment.class,
                usedArgs
        );

        Bundle expiredArgs = new Bundle();
        // Any PAGE_KEY value other than the used value switches the fragment to expired mode.
        expiredArgs.putString("PAGE_KEY", "PAGE_VALUE_EXPIRE");
        Fragment expiredFragment = DmCouponHistoryFragment.newInstance(
                getTheActivity(),
                DmCouponHistoryFragment.class,
                expiredArgs
        );
        return Arrays.asList(usedFragment, expiredFragment);
    }

    /**
     * Supplies the tab title views and the underline indicator. Its count comes from titles, so
     * changing the number of tabs means changing both titles and getFragments.
     */
    private final CommonNavigatorAdapter tabAdapter = new CommonNavigatorAdapter() {
        // Order must match getFragments: index 0 is used, index 1 is expired.
        final List<String> titles = Arrays.asList("已使用", "已过期");

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setText(titles.get(index));
            titleView.setTextSize(15);
            titleView.setSelectedColor(
                    AppContextHolder.INSTANCE.getColor(R.color.color_00A644));
            titleView.setNormalColor(
                    AppContextHolder.INSTANCE.getColor(R.color.color_222222));
            // index is the title's position, so tapping a title jumps the pager to the fragment at
            // that same position.
            titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the line at the fixed 20dp width below, not at the title's width.
            // The line is 2dp tall.
            indicator.setLineHeight(AppContextHolder.INSTANCE.dip2px(2F));
            indicator.setLineWidth(AppContextHolder.INSTANCE.dip2px(20F));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(
                    AppContextHolder.INSTANCE.getColor(R.color.color_0A9C48));
            return indicator;
        }
    };
}
