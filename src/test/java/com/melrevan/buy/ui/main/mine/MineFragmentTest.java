/*
 * Drives the Mine tab of MainActivity under Robolectric against a seeded local backend. Each test
 * seeds members, coupons and orders, then either logs in or stays a guest. It opens the page and
 * waits for server answers before checking labels, or checking which activity a tap started next.
 * setUp resets the shared state every test leans on: the seed, the open activities, the privacy
 * flag and the login. settleAnswers drains late answers afterwards. Small helpers read a label,
 * find a service tile by its title, and tap with main-looper time around the click.
 */
package com.melrevan.buy.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.CityBean;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.hybrid.HybridWebViewActivity;
import com.melrevan.android.mine.feedback.FeedbackActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.receipt.ReceiptServiceActivity;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.buy.ui.setting.UserMoreActivity;
import com.melrevan.vip.model.VipAfterSaleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab shows the user's account from the server and leads on to settings; logged out it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Member 1 has two coupons in status 1 and two type-10 orders, one in status 4 and one in
        // status 1. The coupon count of 2 and the badge count of 1 asserted below come from these
        // rows.
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"nickName\":\"果友阿明\",\"levelName\":\"银卡会员\",\"integral\":\"320\",\"balance\":\"88.50\"}],"
                + "\"coupons\":[{\"memberId\":\"1\",\"couponID\":\"C1\",\"status\":\"1\"},{\"memberId\":\"1\",\"couponID\":\"C2\",\"status\":\"1\"}],"
                + "\"orders\":[{\"memberId\":\"1\",\"orderType\":\"10\",\"showOrderStatus\":\"4\"},{\"memberId\":\"1\",\"orderType\":\"10\",\"showOrderStatus\":\"1\"}]}");
        // Closes whatever activities an earlier test left in the app's activity manager, so each
        // test opens its pages fresh.
        ActivityManager.getInstance().finishAll();
        // The cache flag is written and the user logged out before any test body runs, so every
        // test starts as a guest and logs in only when it needs an account.
        CacheManager.I.putBoolean("privates_status", true);
        UserConfig.getInstance().onLogoutSuccess(false);
    }

    /**
     * Launches through MainActivity's own starter with the extra 3 and takes the intent it queued
     * on the application. The activity is then built from that intent through setup, so it reads
     * exactly the extras the starter wrote.
     */
    private static MainActivity openMine() {
        MainActivity.actionStartWithExtra(RuntimeEnvironment.getApplication(), 3);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the view's current text; it throws if the id is missing from the activity or is not
     * a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lets 600 ms of main-looper time pass before the click, then runs everything the click
     * posted. Activities it starts are therefore recorded before the caller checks them.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void showsTheAccountAndOpensSettings() {
        // The number logged in is member 1's in the seed, and login happens before the page opens,
        // so the first request is made as that member.
        AppStart.login("13800000001");
        MainActivity activity = openMine();
        // Only the name and wallet are awaited; the integral 320 and coupon count 2 are read right
        // after without waiting, from the same seeded member and its two coupons.
        LocalServer.await(() -> text(activity, R.id.tv_mine_user_name).equals("果友阿明")
                && text(activity, R.id.tv_mine_member_data_wallet).equals("88.50"));
        assertEquals("320", text(activity, R.id.tv_mine_member_data_integration));
        assertEquals("2", text(activity, R.id.tv_mine_member_data_coupon));
        // the 及时达 badge counts the order still to pay, not the finished one
        LocalServer.await(() -> text(activity, R.id.tv_fruits_count).length() > 0);
        assertEquals("1", text(activity, R.id.tv_fruits_count));

        // The 設置 tile is looked up by its label, not its position, so reordering the grid does not
        // break the tap.
        tap(service(activity, "设置"));
        assertEquals(UserMoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans every child of the service grid and returns the last tile whose label equals the
     * title, or null when none does. The invoice test polls on that null until the tiles load.
     * Every child must hold a mine_service_text view or the scan throws.
     */
    private static View service(MainActivity activity, String title) {
        ViewGroup services = activity.findViewById(R.id.gridview_mine_all_service);
        View tile = null;
        for (int i = 0; i < services.getChildCount(); i++) {
            TextView name = services.getChildAt(i).findViewById(R.id.mine_service_text);
            if (name.getText().toString().equals(title)) tile = services.getChildAt(i);
        }
        return tile;
    }

    @Test
    public void feedbackTileOpensTheFeedbackPage() {
        AppStart.login("13800000001");
        CacheManager.I.putBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, true); // its notice confirmed before
        MainActivity activity = openMine();
        tap(service(activity, "意见反馈"));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStartDataServicesLeadToTheInvoiceHub() {
        // Replaces the inline seed from setUp with the shared seed file before logging in.
        Backend.seedFile("stubs/data/seed.json");
        CheckServiceResult located = new CheckServiceResult(); // the services are asked for the located city (深圳)
        located.setCity(new CityBean());
        located.getCity().setCityID("1");
        // The located city ID 1 is stored before the page opens, so the service request made on
        // opening carries it.
        LocationManager.getInstance().setFruitCityStatus(located);
        AppStart.login("13800000001");
        CacheManager.I.putBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, true); // its notice confirmed before
        MainActivity activity = openMine();
        // The invoice tile appears only after an answer arrives, so the test waits until service()
        // stops returning null before tapping.
        LocalServer.await(() -> service(activity, "发票服务") != null);
        tap(service(activity, "发票服务"));
        assertEquals(ReceiptServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start data's next-day G4 received: 待评价 stays at the 4 orders 我的评价 lists (it counted G4, which offers no review). */
    @Test
    public void startDataReceivedNextDayOrderAwaitsNoReview() {
        Backend.seedFile("stubs/data/seed.json");
        AppStart.login("13800000001");
        // Receipt of N4 is confirmed through the model with an empty callback. Its outcome is read
        // from the backend store instead.
        new VipAfterSaleModel(RuntimeEnvironment.getApplication()).confirmGoodHasReceive("N4", new HttpCallback<Void>() {
        });
        // Polls the store until order G4's showOrderStatus is 1, so the page opens only after the
        // confirmation has landed.
        LocalServer.await(() -> "1".equals(Backend.store().find("orders", "goodsOrderID", "G4").get("showOrderStatus").getAsString()));
        MainActivity activity = openMine();
        LocalServer.await(() -> text(activity, R.id.tv_comment_count).length() > 0);
        assertEquals("4", text(activity, R.id.tv_comment_count));
    }

    @Test
    public void aGuestOpensThePointsMall() {
        CacheManager.I.putBoolean(ComplianceConfig.KEY_MEMBER_APPRECIATION, true); // its notice confirmed before
        MainActivity activity = openMine();
        tap(activity.findViewById(R.id.ll_mine_member_data_integration)); // 积分 asks no login
        // The web page starts only after an answer, so the test waits using peek, which leaves the
        // intent queued for the assertion to take.
        LocalServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HybridWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAsksToLogInBeforeTheOrders() {
        MainActivity activity = openMine();
        // setUp left the user logged out, so the name slot shows the login prompt instead of a
        // nickname.
        assertEquals("登录/注册", text(activity, R.id.tv_mine_user_name));
        tap(activity.findViewById(R.id.layout_all_orders));
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A login left without logging in drops its task: logging in for the wallet then opens only the wallet. */
    @Test
    public void aLoginLeftUnfinishedLeavesNoTaskBehind() {
        CacheManager.I.putBoolean(ComplianceConfig.KEY_MEMBER_APPRECIATION, true); // its notice confirmed before
        MainActivity activity = openMine();
        // The coupon tap queues a login page that is taken from the queue and never finished,
        // which leaves that login unfinished.
        tap(activity.findViewById(R.id.ll_mine_member_data_coupon));
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName()); // closed
        tap(activity.findViewById(R.id.ll_mine_member_data_wallet));
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logging in must run only the wallet's pending action. That means exactly one
        // RechargeActivity start followed by nothing, which the null check confirms.
        AppStart.login("13800000001");
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Finishes the page and logs out again, so the next test starts as a guest with no page
        // open.
        activity.finish();
        UserConfig.getInstance().onLogoutSuccess(false);
    }

    /** A member the login makes (a number new to the start data) shows the ordinary level, as 我的会员 does. */
    @Test
    public void aNewMemberShowsTheOrdinaryLevel() {
        Backend.seedFile("stubs/data/seed.json");
        // This number is not in the seed file, so logging in creates a new member. The awaited
        // name 用户0002 ends in the number's last four digits.
        AppStart.login("13900000002");
        MainActivity activity = openMine();
        LocalServer.await(() -> text(activity, R.id.tv_mine_user_name).equals("用户0002"));
        assertEquals("普卡会员", text(activity, R.id.tv_mine_member_level));
        activity.finish();
        UserConfig.getInstance().onLogoutSuccess(false);
    }
}
