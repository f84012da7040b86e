/*
 * Coupon screen with two tabs on a ViewPager, each tab a CouponFragment for a different coupon
 * type. A static starter chooses between this screen and another coupon activity and passes a
 * 1-based tab index, which initParams turns into a 0-based page. initView builds the tabs and the
 * analytics hooks, then loadData fetches coupon counts and writes them into the tab titles.
 * Closing the screen may relaunch the main activity, depending on what lies beneath it in the
 * activity stack.
 */
package com.melrevan.buy.ui.user.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.coupon.shopping.DmCouponActivity;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseFragment;
import com.melrevan.buy.common.widget.CustomViewPager;
import com.melrevan.buy.component.router.SchemeActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.CouponModel;
import com.melrevan.buy.portal.account.domain.CouponNumberEntity;
import com.melrevan.buy.ui.main.core.MainActivity;

/**
 * 优惠劵
 */
public class CouponActivity extends BaseCoreActivity {
    private final String TAG = "CouponActivity";
    @BindView(R.id.tabs)
    TabLayout mCouponTypeTab;
    @BindView(R.id.viewPager)
    CustomViewPager mCouponViewPage;

    private CouponFragmentAdapter pagerAdapter;
    private int initialIndex = 0;
    private String[] tabTitles;

    public static void actionStartWithIndex(Context context, int index) {
        // When the flag check passes, DmCouponActivity takes the request with the same index and
        // this activity is not started.
        if (GrayHostUtils.isUpdateNewUrlPath("business_key:fruit")) {
            DmCouponActivity.actionStartWithIndex(context, index);
        } else {
            Intent intent = new Intent(context, CouponActivity.class);
            intent.putExtra("index", index);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState, ActivityFeatureExecutor featureExecutor) {
        super.onPreLoad(savedInstanceState, featureExecutor);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (intent != null) {
            // The extra is 1-based and defaults to 1, so a missing extra opens page 0, and index 2
            // opens the second tab.
            int index = intent.getIntExtra("index", 1);
            initialIndex = index - 1;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.my_coupon_list));
        // tabTitles must be set before the adapter is created, because its getCount and
        // getPageTitle read it.
        tabTitles = new String[]{getString(R.string.coupon_for_fruit), getString(R.string.coupon_for_vegetable)};
        // Analytics 添加打点
        AnalyticsTracker.getInstance().trackAppViewScreen("2407_优惠券页");
        // The timer started here is closed in onDestroy under the same screen name.
        AnalyticsTracker.getInstance().trackTimerStart();

        pagerAdapter = new CouponFragmentAdapter(getSupportFragmentManager());
        mCouponViewPage.setAdapter(pagerAdapter);
        mCouponViewPage.setPagingEnabled(true);
        mCouponTypeTab.setupWithViewPager(mCouponViewPage);
        // 优惠券页 tab 代码打点
        mCouponTypeTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mCouponViewPage) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                trackTabSelected(tab);
            }
        });
        // Applied after setupWithViewPager so that the matching tab is selected too.
        mCouponViewPage.setCurrentItem(initialIndex);
    }

    @Override
    public void loadData() {
        loadCouponCounts();
    }

    private void loadCouponCounts() {
        new CouponModel(this).getCouponListNumber(new HttpCallback<CouponNumberEntity>() {
            @Override
            public void onSuccess(CouponNumberEntity data) {
                if (!isHostAlive()) {
                    return;
                }
                // Counts are appended in parentheses. For example, a first-tab title with
                // normalNum 3 becomes that title followed by "(3)". The two fixed tab positions
                // match the two titles.
                if (data != null && mCouponTypeTab != null && tabTitles != null) {
                    mCouponTypeTab.getTabAt(0).setText(String.format(tabTitles[0] + "(%s)", data.normalNum));
                    mCouponTypeTab.getTabAt(1).setText(String.format(tabTitles[1] + "(%s)", data.nextDayNormalNum));
                }
            }

            // On failure or network error, the tab titles keep their plain text.
            @Override
            public void onFail(int statusCode, HttpError error) {

            }

            @Override
            public void onNetworkError() {

            }
        });
    }

    private void trackTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int index = tab.getPosition();
            // Each tab position maps to its own click event, and any other position sends nothing.
            if (index == 0) {
                AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700008_及时达商城");
            } else if (index == 1) {
                AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700009_次日达商城");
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

        AnalyticsTracker.getInstance().trackTimerEnd("2407_优惠券页");
    }

    @Override
    public void finish() {
        super.finish();
        // The previous activity is read after super.finish. With none, the main screen is
        // launched; after a SchemeActivity, it is launched with 3 as the extra argument.
        Activity preActivity  = ActivityManager.getInstance().getPreActivity();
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
            // FragmentPagerAdapter creates each position's fragment once and then reuses it.
            // getCount is 2, so the default branch is not reached.
            switch (position) {
                case 0:
                    return CouponFragment.newInstance("app");
                case 1:
                    return CouponFragment.newInstance("superVip");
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
