/*
 * Tests the shopping coupon page and its neighbouring pages on a local backend. setUp starts the
 * app, seeds member 7 with an unused coupon, a used one and the exchange code GIFT8, closes
 * leftover pages and logs in. The first test opens the page through CouponActivity and waits for
 * the one unused coupon. It checks that an empty code sends no exchange request, and that GIFT8
 * adds a coupon that the group tabs count and its own group filters. It also checks that 去使用
 * passes the coupon code on and that the history page lists the used coupon with full-width rows.
 * The other two tests restart on stubs/data/seed.json to reach the coupon's goods list, the
 * history and the members' page.
 */
package com.melrevan.android.coupon.shopping;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.appui.SmartRefreshRecyclerView;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.content.center.ContentServiceTask;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.history.DmCouponHistoryActivity;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.vip.VipScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shopping coupons page (the coupon entry with the default gray setting), code exchange and its group count, history link and a used coupon's row. */
@RunWith(RobolectricTestRunner.class)
public class DmCouponActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"coupons\":[{\"couponID\":\"C1\",\"memberId\":\"7\",\"status\":\"1\",\"couponType\":\"2\",\"couponValue\":\"500\",\"couponTypeStr\":\"满减券\",\"defineId\":\"D1\","
                + "\"expireTime\":\"2099-12-31 23:59:59\"},{\"couponID\":\"C0\",\"memberId\":\"7\",\"status\":\"2\",\"couponValue\":\"300\",\"couponName\":\"已用券\",\"expireTime\":\"2099-12-31 23:59:59\"}],"
                + "\"couponCodes\":[{\"code\":\"GIFT8\",\"coupon\":{\"couponType\":\"2\",\"couponValue\":\"800\",\"couponTypeStr\":\"代金券\",\"defineId\":\"D2\","
                + "\"channelSeparation\":\"A\",\"couponCategory\":\"T\",\"expireTime\":\"2099-12-31 23:59:59\"}}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Login comes after the seed, which holds the member with this phone number, and after old
        // pages are closed.
        AppStart.login("13800000001");
    }

    /**
     * The coupon list is the adapter of the first fragment's recycler view; it needs that
     * fragment's view to exist, so callers check for it first.
     */
    private static BaseQuickAdapter<?, ?> coupons(DmCouponActivity activity) {
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void listExchangeAndHistory() {
        CouponActivity.actionStartWithIndex(RuntimeEnvironment.getApplication(), 1);
        // The start comes from the application context, so the application's shadow holds the
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DmCouponActivity.class.getName(), intent.getComponent().getClassName());
        DmCouponActivity activity = Robolectric.buildActivity(DmCouponActivity.class, intent).setup().get();
        // 300 ms of main-looper time lets the page's delayed setup run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The && chain checks for a fragment and its view before coupons() reads them, so polling
        // never fails on a page not yet built. One item is expected: only the status "1" coupon is
        // listed, while the status "2" one appears later in the history.
        LocalServer.await(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null
                && coupons(activity).getData().size() == 1);

        View header = coupons(activity).getHeaderLayout();
        View input = header.findViewById(R.id.et_coupon_code);
        assertEquals(((View) input.getParent()).getWidth(), input.getWidth()); // the code input spans its row
        header.findViewById(R.id.tv_exchange_coupon).performClick(); // empty code: no request
        // Counts logged backend paths naming the exchange; zero shows the empty code stopped
        // before any request was made.
        assertEquals(0, Backend.requestLog().stream().filter(p -> p.contains("exchangeCouponByCode")).count());
        ((EditText) header.findViewById(R.id.et_coupon_code)).setText("GIFT8");
        header.findViewById(R.id.tv_exchange_coupon).performClick();
        // The list reloads after the exchange and holds two coupons once the answer lands.
        LocalServer.await(() -> coupons(activity).getData().size() == 2);
        // The success toast comes from the app's own string resource.
        assertEquals(activity.getString(R.string.coupon_exchange_success), ShadowToast.getTextOfLatestToast());
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        LocalServer.await(() -> VipScreens.withText(page, "全部(2)") != null); // the group tab counts the exchanged coupon
        ((View) VipScreens.withText(page, "代金券(1)").getParent().getParent()).performClick(); // its own group filters the list
        // The filtered list keeps one coupon, whose 去使用 button is tapped next.
        VipScreens.await(() -> coupons(activity).getData().size() == 1 && VipScreens.withText(page, "去使用") != null);
        VipScreens.withText(page, "去使用").performClick();
        // The exchanged coupon is the third entry in the backend's coupon store, after C1 and C0,
        // so it is at index 2; its stored couponCode must match the extra the tap sends.
        String code = Backend.store().list("coupons").get(2).get("couponCode").getAsString();
        assertEquals(code, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("coupon_code"));

        activity.findViewById(R.id.tv_coupon_history).performClick();
        // The history page is started from the activity, so the activity's own shadow holds the
        // intent.
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(DmCouponHistoryActivity.class.getName(), history.getComponent().getClassName());
        View used = Robolectric.buildActivity(DmCouponHistoryActivity.class, history).setup().get().getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(used, "已用券") != null); // the used coupon shows as a row
        assertEquals(used.getWidth(), used.findViewById(R.id.coupon_list).getWidth()); // the list spans the screen
        RecyclerView rows = ((SmartRefreshRecyclerView) used.findViewById(R.id.coupon_list)).getRecyclerView();
        View row = rows.getChildAt(0);
        // For a 1080-wide list and a row starting at 24, the row must be 1032 wide, leaving equal
        // side spaces at both ends.
        assertEquals(rows.getWidth() - 2 * row.getLeft(), row.getWidth()); // a row spans the list between its side spaces
    }

    @Test
    public void startDataCouponsFilterOpenTheirGoodsAndHaveHistory() {
        AppStart.start("stubs/data/seed.json"); // what the README's start serves
        // Restarting on other data needs a fresh login for the seeded phone number.
        AppStart.login("13800000001");
        CouponActivity.actionStartWithIndex(RuntimeEnvironment.getApplication(), 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DmCouponActivity activity = Robolectric.buildActivity(DmCouponActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The same guarded wait as above, now for the one coupon of the start data.
        LocalServer.await(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null
                && coupons(activity).getData().size() == 1);
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        LocalServer.await(() -> VipScreens.withText(page, "水果券(1)") != null); // a group to filter by
        // The start caused by 去使用 is captured from the application's shadow.
        VipScreens.withText(page, "去使用").performClick();
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The goods list page is built from that intent, so it receives the coupon's data.
        View list = Robolectric.buildActivity(FruitCouponGoodsListActivity.class, goods).setup().get().getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(list, "满39元可用") != null); // its goods list finds the coupon
        // Built with no intent; both seeded history entries must still appear.
        View history = Robolectric.buildActivity(DmCouponHistoryActivity.class).setup().get().getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(history, "水果满29减3元") != null && VipScreens.withText(history, "水果满59减10元") != null);
    }

    /** The start data: the members' coupon offers the non-member 去开通, which opens the members' page. */
    @Test
    @Config(qualifiers = "h800dp") // both next-day coupons on screen
    public void startDataMembersCouponOpensTheMembersPage() {
        AppStart.start("stubs/data/seed.json");
        new ContentServiceTask().create(RuntimeEnvironment.getApplication()); // setUp started the app on its own data: the start task fetches the H5 addresses again
        // The members' link must be loaded before 去开通 is tapped, since its address is checked
        // below.
        LocalServer.await(() -> !H5UrlConfig.getDefault().getVipMemberURL().isEmpty());
        AppStart.login("13800000001");
        CouponActivity.actionStartWithIndex(RuntimeEnvironment.getApplication(), 2); // the next-day tab
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DmCouponActivity activity = Robolectric.buildActivity(DmCouponActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        VipScreens.await(() -> VipScreens.withText(root, "去开通") != null);
        VipScreens.withText(root, "去开通").performClick();
        // The started page gets the members' H5 address, the backend base URL plus the page path,
        // in the key_url extra.
        assertEquals(Backend.baseUrl() + "/h5/vipMember.html", shadowOf(activity).getNextStartedActivity().getStringExtra("key_url"));
    }
}
