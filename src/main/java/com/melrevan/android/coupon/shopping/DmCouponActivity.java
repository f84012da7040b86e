/*
 * Hosts the shopping-coupon screen, with a two-tab indicator above a ViewPager that holds one
 * DmCouponFragment per tab. initView connects a CommonNavigator to tabAdapter, gives the pager a
 * TabFragmentAdapter, links the two with ViewPagerHelper, then opens the page chosen by the
 * 1-based "index" extra. Tab titles and fragments pair by position: title 0 goes with the "app"
 * fragment and title 1 with the "superVip" one. Every touch first hides the soft keyboard.
 * Annotations start screen tracking in initView and end it in onDestroy.
 */
package com.melrevan.android.coupon.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.CouponActivityBinding;
import com.melrevan.android.coupon.history.DmCouponHistoryActivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;
import com.melrevan.android.tools.utils.KeyboardUtils2;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DmCouponActivity extends BaseDataBindingActivity<CouponActivityBinding>
{
    /**
     * Created as a field, so both titles are read when the activity object is built. getCount
     * returns 2, which must match the number of fragments getFragments returns.
     */
    private final CommonNavigatorAdapter tabAdapter = new CommonNavigatorAdapter()
    {
        private final List<String> titles = Arrays.asList(
                AppContextHolder.INSTANCE.getString(R.string.p_shop_coupon_for_fruit),
                AppContextHolder.INSTANCE.getString(R.string.p_shop_coupon_for_vegetable));

        @Override
        public int getCount()
        {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index)
        {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setSelectedColor(AppContextHolder.INSTANCE.getColor(R.color.color_base_green));
            simplePagerTitleView.setNormalColor(AppContextHolder.INSTANCE.getColor(R.color.color_333333));
            simplePagerTitleView.setText(titles.get(index));
            // index is final and captured per title, so tapping title 1 calls setCurrentItem(1).
            // ViewPagerHelper then moves the indicator to follow the pager.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    binding.viewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context)
        {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The line is 2dp high and 20dp wide. MODE_EXACTLY draws it at that fixed width
            // instead of stretching it to the title.
            indicator.setLineHeight(AppContextHolder.INSTANCE.dip2px(2.0f));
            indicator.setLineWidth(AppContextHolder.INSTANCE.dip2px(20.0f));
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(AppContextHolder.INSTANCE.getColor(R.color.color_0A9C48));
            return indicator;
        }
    };

    /**
     * index is 1-based: 1 opens the first tab and 2 the second. startActivity from a non-Activity
     * context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void actionStartWithIndex(@NonNull Context context, int index)
    {
        Intent intent = new Intent(context, DmCouponActivity.class);
        intent.putExtra("index", index);
        if (!(context instanceof Activity))
        {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initTopBar()
    {
        super.initTopBar();
        initTopBarForLeft("购物券");
    }

    @Override
    public int getLayoutId()
    {
        // The layout must provide the magicIndicator and viewPager used in initView.
        return R.layout.cbl_activity_coupon;
    }

    @Override
    @TrackAppViewScreen(
            @ScreenElement(screenCode = "2407", screenName = "优惠券页")
    )
    @TrackTimerStart
    protected void initView()
    {
        // The annotations record the screen view and start the screen timer that onDestroy's
        // annotation stops.
        super.initView();
        // The "index" extra is 1-based
        int currentPage = getIntent().getIntExtra("index", 1) - 1;
        CommonNavigator commonNavigator = new CommonNavigator(getTheActivity());
        commonNavigator.setAdapter(tabAdapter);
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        binding.magicIndicator.setNavigator(commonNavigator);
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), getFragments()));
        // The adapters must be set before this bind. The page is selected afterwards so the
        // indicator follows it.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // A missing extra gives page 0. ViewPager clamps out-of-range pages, so index 5 gives 4
        // and shows the last page, and index 0 gives -1 and shows the first.
        binding.viewPager.setCurrentItem(currentPage);
    }

    /**
     * Its public View-parameter signature fits an XML onClick handler. It opens the coupon history
     * screen.
     */
    public void jumperHistoryCoupon(View view)
    {
        dispatchActivity(DmCouponHistoryActivity.class);
    }

    /**
     * Each fragment receives its appType through its argument bundle. List order sets tab order
     * and must match tabAdapter's titles.
     */
    private List<? extends Fragment> getFragments()
    {
        Bundle args1 = new Bundle();
        args1.putString("appType", "app");
        DmCouponFragment dmCouponFragment1 = DmCouponFragment.newInstance(getTheActivity(), DmCouponFragment.class, args1);

        Bundle args2 = new Bundle();
        args2.putString("appType", "superVip");
        DmCouponFragment dmCouponFragment2 = DmCouponFragment.newInstance(getTheActivity(), DmCouponFragment.class, args2);
        return Arrays.asList(dmCouponFragment1, dmCouponFragment2);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Runs for every touch event, taps and scrolls alike, before normal dispatch. Any tap
        // outside an input field therefore closes the keyboard.
        KeyboardUtils2.hideSoftInput(getTheActivity());
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Overridden only to carry the timer-end annotation, with the same screen code used in
     * initView.
     */
    @Override
    @TrackTimerEnd(
            @ScreenElement(screenCode = "2407", screenName = "优惠券页")
    )
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
