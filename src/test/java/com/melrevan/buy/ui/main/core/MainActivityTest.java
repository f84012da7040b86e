/*
 * Tests the main screen with the location set to the seeded store's coordinates. The backend is
 * seeded with one member, a coupon expiring tomorrow, that store, an empty home page and two
 * categories with one good each. open starts MainActivity through actionStartWithExtra with a tab
 * index and builds it from the application's record of started activities. tap waits 300 ms first,
 * so no tap falls inside the 150 ms drop window. The tests walk the four tabs and the mode switch,
 * the tab index extra, the coupon hint and cart badge, and count home reloads in
 * Backend.requestLog.
 */
package com.melrevan.buy.ui.main.core;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.category.CategoryMainFragment2;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.mine.MineFragment;
import com.melrevan.vip.ui.main.VipMainFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's four tabs show their real pages from the server, and the mode switch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The coordinates equal the seeded store's lat and lon, so the home page resolves that
        // store as the current one.
        System.setProperty("baidu.location", "22.5431,114.0579");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager.getInstance().setFruitCityStatus(null); // no place checked by an earlier test
        AppStart.start(null);
        // 86,400,000 ms is 24 hours, so the coupon expires one day from now and counts as expiring
        // soon.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"nickName\":\"果友阿明\",\"isOnlineNewUser\":\"Y\",\"integral\":\"320\",\"balance\":\"88.50\"}],"
                + "\"coupons\":[{\"memberId\":\"1\",\"couponID\":\"C1\",\"status\":\"1\",\"expireTime\":\"" + tomorrow + "\"}],"
                + "\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"0101\",\"storeName\":\"人民路店\",\"cityID\":\"1\",\"lat\":\"22.5431\",\"lon\":\"114.0579\"}],"
                + "\"FruitHomeRepository.getFruitHomePage\":{\"brandList\":[],\"goodsList\":[]},"
                + "\"CategoryRepository.getAllCategoryList\":[{\"categoryCode\":\"C01\",\"categoryName\":\"当季水果\"},{\"categoryCode\":\"C02\",\"categoryName\":\"进口水果\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"categoryCode\":\"C01\"}," // a category without goods leaves the list
                + "{\"goodsSn\":\"A3\",\"goodsName\":\"进口车厘子\",\"memberPrice\":\"8800\",\"stockNum\":\"5\",\"categoryCode\":\"C02\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * The tab index goes in as an extra; the intent is read from the application's record, since
     * the start goes through the application.
     */
    private MainActivity open(int tab) {
        MainActivity.actionStartWithExtra(RuntimeEnvironment.getApplication(), tab);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A tap, after the pause a user leaves between taps (tab taps closer than 150 ms are dropped). */
    private static void tap(android.view.View view) {
        // Advancing 300 ms first keeps successive taps more than 150 ms apart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString(); // a page's views come with its data
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void fourTabsShowTheirPagesAndTheSwitchOpensFresh() {
        MainActivity activity = open(0);
        ViewGroup tabs = activity.findViewById(R.id.tab_container);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab item's child at index 1 is its label.
            labels.append(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText()).append(' ');
        }
        assertEquals("首页 分类 购物车 我的 ", labels.toString());
        MainHomeSwitchDelegate delegate = activity.getMainHomeSwitchDelegate();
        assertTrue(delegate.getMainFragmentChild(0) instanceof FruitMainFragmentSub);
        // The store name appears only after the home page's server answer, so it is awaited.
        LocalServer.await(() -> text(activity, R.id.tv_curr_store).equals("人民路店"));

        tap(tabs.getChildAt(1));
        assertTrue(delegate.getMainFragmentChild(1) instanceof CategoryMainFragment2);
        RecyclerView categories = delegate.getMainFragmentChild(1).getView().findViewById(R.id.lv_category_list);
        // Two items mean both seeded categories came back, each with a good.
        LocalServer.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);

        tap(tabs.getChildAt(2));
        TextView emptyCart = delegate.getMainFragmentChild(2).getView().findViewById(R.id.empty_desc);
        LocalServer.await(() -> emptyCart.getText().toString().equals("购物车没有商品哦")); // after the cart is read from the server

        tap(tabs.getChildAt(3));
        assertTrue(delegate.getMainFragmentChild(3) instanceof MineFragment);
        LocalServer.await(() -> text(activity, R.id.tv_mine_user_name).equals("果友阿明"));

        tap(tabs.getChildAt(0));
        // The switch icon on the first tab opens fresh mode, shown as VipMainFragment.
        tap(activity.findViewById(R.id.iv_switch_page));
        LocalServer.await(() -> delegate.getCurFragment() instanceof VipMainFragment && delegate.getCurFragment().isVisible());
        activity.onBackPressed(); // back in fresh mode returns to the app mode
        LocalServer.await(() -> delegate.getCurFragment() instanceof MainFragment && delegate.getCurFragment().isVisible());
    }

    @Test
    public void tabIndexExtraOpensThatTab() throws Exception {
        MainActivity activity = open(3);
        assertEquals(3, activity.mMainTabLayoutView.getTabCurrIndex());
        assertTrue(activity.getMainHomeSwitchDelegate().getMainFragmentChild(3) instanceof MineFragment);
        // a later tab intent (actionStartWithExtra) reaches the open main screen's onNewIntent, not a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
    }

    @Test
    public void expiringCouponsAreHintedUntilMineIsOpenedAndTheCartBadgeCaps() {
        MainActivity activity = open(0);
        LocalServer.await(() -> text(activity, R.id.tv_coupon_expire).equals("1张券即将过期")
                && activity.findViewById(R.id.tv_coupon_expire).getVisibility() == 0);
        tap(((ViewGroup) activity.findViewById(R.id.tab_container)).getChildAt(3));
        // Opening the mine tab hides the hint; 8 is View.GONE.
        assertEquals(8, activity.findViewById(R.id.tv_coupon_expire).getVisibility());

        // 150 exceeds 99, so the badge caps at 99+. A count of 0 hides the badge.
        activity.showCartNumber(150, "app");
        assertEquals("99+", text(activity, R.id.cart_count_view));
        activity.showCartNumber(0, "app");
        assertEquals(8, activity.findViewById(R.id.cart_count_view).getVisibility());
    }

    /**
     * Counts every logged request containing getFruitHomePage, so two snapshots show how many home
     * loads happened in between.
     */
    private static long homeLoads() {
        return Backend.requestLog().stream().filter(p -> p.contains("getFruitHomePage")).count();
    }

    @Test
    public void homeReloadsWhenTheUserIsNoLongerNew() {
        MainActivity activity = open(0);
        ViewGroup tabs = activity.findViewById(R.id.tab_container);
        LocalServer.await(() -> text(activity, R.id.tv_curr_store).equals("人民路店"));
        // Baseline taken after the first load has finished.
        long loads = homeLoads();
        Backend.store().find("users", "memberId", "1").addProperty("isOnlineNewUser", "N"); // first order placed elsewhere
        tap(tabs.getChildAt(1));
        tap(tabs.getChildAt(0));
        // Exactly one more load after the flag changed.
        LocalServer.await(() -> homeLoads() == loads + 1);
        tap(tabs.getChildAt(1));
        tap(tabs.getChildAt(0)); // nothing changed this time
        // Waits for at least two getCustomerInfo requests, so the second return to home has also
        // checked the user. Only then can the unchanged count show that no reload followed.
        LocalServer.await(() -> Backend.requestLog().stream().filter(p -> p.contains("getCustomerInfo")).count() >= 2);
        assertEquals(loads + 1, homeLoads());
    }
}
