/*
 * Shows the user's coupon history in two swipeable tabs, used and expired. Each tab is a
 * HistoryCouponFragment built for the appType passed in the launch intent. actionStartWithIndex
 * puts appType and a 1-based index into the intent, and initParams reads them back, turning the
 * index into a 0-based page. initView then builds the tab titles, the pager adapter and the tabs,
 * and selects that page. Tab selections are sent to analytics, and finish may open the main screen
 * afterwards.
 */
package com.melrevan.buy.ui.user.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseFragment;
import com.melrevan.buy.common.widget.CustomViewPager;
import com.melrevan.buy.component.router.SchemeActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.ui.main.core.MainActivity;

public class HistoryCouponActivity extends BaseCoreActivity {
    private final String TAG = "HistoryCouponActivity";
    @BindView(R.id.tabs)
    TabLayout mCouponTypeTab;
    @BindView(R.id.viewPager)
    CustomViewPager mCouponViewPage;

    private CouponFragmentAdapter pagerAdapter;
    private String appType;
    private String[] tabTitles;
    /**
     * 0-based page to open; initParams sets it from the 1-based "index" extra.
     */
    private int initialIndex = 0;

    public static void actionStartWithIndex(Context context, String appType, int index) {
        Intent intent = new Intent(context, HistoryCouponActivity.class);
        intent.putExtra("appType", appType);
        intent.putExtra("index", index);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle bundle, ActivityFeatureExecutor activityFeatureExecutor) {
        super.onPreLoad(bundle, activityFeatureExecutor);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            appType = intent.getStringExtra("appType");
            // Example: index 1, as sent by CouponFragment, gives page 0 (used coupons). A missing
            // extra defaults to 1, which also gives page 0, and index 2 gives page 1 (expired).
            initialIndex = intent.getIntExtra("index",1)-1;
        }
        Log.d(TAG, "initParams couponUseType=" + appType);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.coupon_history_record));
        // tabTitles must be set before the adapter is attached, because getCount and getPageTitle
        // read it.
        tabTitles = new String[]{getString(R.string.coupon_has_use), getString(R.string.coupon_has_expired)};
        //埋点打底
        AnalyticsTracker.getInstance().trackAppViewScreen("2420_优惠券历史记录页");
        pagerAdapter = new CouponFragmentAdapter(getSupportFragmentManager());
        mCouponViewPage.setAdapter(pagerAdapter);
        mCouponViewPage.setPagingEnabled(true);
        mCouponTypeTab.setupWithViewPager(mCouponViewPage);
        // Extends the pager's own listener, so selecting a tab still switches pages through super
        // before the click is logged.
        mCouponTypeTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mCouponViewPage) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                trackTabClick(tab);
            }
        });
        mCouponViewPage.setCurrentItem(initialIndex);
    }

    @Override
    public void loadData() {
    }

    private void trackTabClick(TabLayout.Tab tab) {
        if (tab != null) {
            int tabNum = tab.getPosition();
            // Position 0 is the used tab and 1 the expired tab, in the order of tabTitles; any
            // other position logs nothing.
            if (tabNum == 0) {
                AnalyticsTracker.getInstance().trackAppClick("2420_优惠券历史记录页&242000001_已使用");
            } else if (tabNum == 1) {
                AnalyticsTracker.getInstance().trackAppClick("2420_优惠券历史记录页&242000002_已过期");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // After super.finish, MainActivity is opened when there is no previous activity. If the
        // previous activity is a SchemeActivity, MainActivity is opened with extra 3; otherwise
        // nothing more happens.
        Activity preActivity = ActivityManager.getInstance().getPreActivity();
        if (preActivity == null) {
            MainActivity.actionStart(this);
        } else {
            if (preActivity instanceof SchemeActivity) {
                MainActivity.actionStartWithExtra(this, 3, null);
            }
        }
    }

    private class CouponFragmentAdapter extends FragmentPagerAdapter {

        private CouponFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            switch (position) {
                case 0:
                    return HistoryCouponFragment.newInstance(appType, ECouponStatus.USED, tabTitles[0]);
                case 1:
                    return HistoryCouponFragment.newInstance(appType, ECouponStatus.EXPIRED, tabTitles[1]);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
