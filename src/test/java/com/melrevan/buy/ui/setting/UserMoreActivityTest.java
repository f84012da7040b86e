/*
 * Tests the settings page and what login and logout do to the session and both carts. setUp starts
 * from a seed with account deletion switched on and one user, waits for the system config and a
 * new-version answer, and then ends any session. Some tests restart on the standard seed and log
 * in themselves. open() builds the page and advances the clock past its delayed fill. findText is
 * the view search that the other tests in this package use to press dialog buttons by text.
 */
package com.melrevan.buy.ui.setting;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.update.VersionUpdateManager;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.account.cancellation.CancellationAccountActivity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.main.core.widget.MainTabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings page shows the version and, logged in, account rows; logout asks first and ends the session. */
@RunWith(RobolectricTestRunner.class)
public class UserMoreActivityTest {

    @Before
    public void setUp() throws IOException {
        // the start loads the system config (account deletion switched on) from the server
        File seed = File.createTempFile("seed", ".json");
        // The seed switches logoffSwitch to Y and holds one user with that phone number.
        Files.write(seed.toPath(), ("{\"systemConfig\":{\"logoffSwitch\":\"Y\"},"
                + "\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"nickName\":\"果友阿明\"}]}").getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        // Waits for both the logoff switch and version info that reports a new version, so the
        // page built later reads both.
        LocalServer.await(() -> SystemConfigManager.getSystemConfig().isShowLogOFf()
                && VersionUpdateManager.getVersionUpdateInfo() != null && VersionUpdateManager.getVersionUpdateInfo().isVersionNew());
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Ends any session left by an earlier test, so each test starts logged out unless it logs
        // in.
        UserConfig.getInstance().onLogoutSuccess(false);
    }

    /**
     * Depth-first search that returns the first visible TextView, including buttons, whose text
     * equals the given string exactly. A view that is not VISIBLE cuts off its whole subtree, and
     * null means no match. For example, a "是" inside a GONE container is not found.
     */
    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The settings page as the Mine tab opens it; its rows are filled 100 ms after creation. */
    private static UserMoreActivity open() {
        UserMoreActivity page = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        // Advancing 200 ms covers the 100 ms fill delay with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return page;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void logoutAfterConfirmEndsTheSession() {
        // Keeps the session token to check afterwards that the backend dropped it.
        String token = AppStart.login("13800000001").userToken;
        UserMoreActivity page = open();
        assertEquals("当前版本4.11.0.0", ((TextView) page.findViewById(R.id.text_version)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_delete_account).getVisibility());

        page.findViewById(R.id.tv_more_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "确定要退出登录吗？"));
        findText(dialog.getWindow().getDecorView(), "是").performClick();
        // The page finishing is the sign that the logout call completed.
        LocalServer.await(page::isFinishing);
        assertFalse(UserConfig.getInstance().isUserLogin());
        // A null session user for the old token means the server ended the session, not just the
        // client.
        assertEquals(null, Backend.store().sessionUser(token));
    }

    /** The start data's member with 3 × 智利车厘子 (及时达) and 2 next-day pieces logs out: the 购物车 badge is the guest's (none) at once. */
    @Test
    public void logoutEmptiesBothCartsAndTheCartBadge() {
        AppStart.start("stubs/data/seed.json");
        // Seeds member 100001 with 3 of fruit item 1001 and 2 of fresh item FG1001.
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"100001\",\"goodsSn\":\"1001\",\"serviceKey\":\"\",\"count\":3}],"
                + "\"freshCart\":[{\"owner\":\"100001\",\"goodsSn\":\"FG1001\",\"count\":2,\"isSelected\":\"1\"}]}");
        AppStart.login("13800000001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Both cart fetches are triggered explicitly, one per cart manager, and the wait below
        // needs both counts.
        ShopCartManager.getInstance().getCartInfo();
        CartManager.getInstance().getCartInfo();
        LocalServer.await(() -> ShopCartManager.getInstance().getCartProCount() == 3 && CartCounter.getTotalCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = ((MainTabLayoutView) home.get().findViewById(R.id.mfth_main_home_tab_host)).getCartCountView();
        // The badge shows 3, the fruit cart's count; the 2 fresh pieces are not added to it.
        assertEquals("3", badge.getText().toString());

        UserMoreActivity page = open();
        page.findViewById(R.id.tv_more_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        LocalServer.await(page::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        // After logout, the badge is hidden and the fresh count is 0 without any further fetch.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, CartCounter.getTotalCount());
        // Destroys the home activity so it does not outlive this test.
        home.pause().stop().destroy();
    }

    /** A guest puts 1 × 智利车厘子 (及时达) and 1 × 土鸡蛋 (次日达) in the carts and logs in: both counts are the member's merged carts at once. */
    @Test
    public void loginFetchesBothMergedCartsForTheBadges() {
        AppStart.start("stubs/data/seed.json");
        Backend.seed("{\"fruitCart\":[{\"memberId\":\"100001\",\"goodsSn\":\"1001\",\"serviceKey\":\"\",\"count\":3}],"
                + "\"freshCart\":[{\"owner\":\"100001\",\"goodsSn\":\"FG1001\",\"count\":2,\"isSelected\":\"1\"}]}");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        DmFruitGoodBean fruit = new DmFruitGoodBean();
        fruit.setGoodsSn("1001");
        DmFreshGoodBean egg = new DmFreshGoodBean();
        egg.setGoodsSn("FG1001");
        // One flag per cart, set by each request's after-run callback, so the wait knows both
        // guest adds finished.
        boolean[] added = new boolean[2];
        ShopGoodRequest fruitRequest = ShopGoodRequest.builder().context(RuntimeEnvironment.getApplication()).dmFruitGoodBean(fruit).build();
        fruitRequest.addAfterExeRun(() -> added[0] = true);
        ShopCartManager.getInstance().addNew(fruitRequest);
        com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest eggRequest = com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest
                .builder().context(RuntimeEnvironment.getApplication()).dmFreshGoodBean(egg).build();
        eggRequest.addAfterExeRun(() -> added[1] = true);
        CartManager.getInstance().addNew(eggRequest);
        LocalServer.await(() -> added[0] && added[1]);
        // The guest's fruit cart holds only the one item just added.
        assertEquals(1, ShopCartManager.getInstance().getCartProCount());

        AppStart.login("13800000001");
        // Merged counts: fruit is 1 from the guest plus 3 from the member, so 4; fresh is 1 plus
        // 2, so 3.
        LocalServer.await(() -> ShopCartManager.getInstance().getCartProCount() == 4 && CartCounter.getTotalCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The badge again follows the fruit count, 4, not the total of 7.
        assertEquals("4", ((MainTabLayoutView) home.get().findViewById(R.id.mfth_main_home_tab_host)).getCartCountView().getText().toString());
        home.pause().stop().destroy();
        // Logs out at the end so the merged member session does not carry into later tests.
        UserConfig.getInstance().onLogoutSuccess(true);
    }

    @Test
    public void deleteAccountRowOpensDeletion() {
        // Clears the cached system config so the wait below is met only by the config from the
        // restart.
        SystemConfigManager.putSysConfig(null);
        AppStart.start("stubs/data/seed.json"); // the start data switches account deletion on too
        LocalServer.await(() -> SystemConfigManager.getSystemConfig().isShowLogOFf());
        AppStart.login("13800000001");
        UserMoreActivity page = open();
        page.findViewById(R.id.rl_delete_account).performClick();
        assertEquals(CancellationAccountActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutHidesTheAccountRows() {
        // setUp left the user logged out, so all three account rows must be gone.
        UserMoreActivity page = open();
        assertEquals(View.GONE, page.findViewById(R.id.tv_more_logout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_delete_account).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_person_info_management).getVisibility());
    }

    @Test
    public void fiveQuickTapsOnTheFooterShowTheBuildInfo() {
        UserMoreActivity page = open();
        View egg = page.findViewById(R.id.tv_egg_shell);
        // Each tap comes 400 ms after the previous one; five such taps produce the toast with the
        // build info.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // 1.6 s in all
            egg.performClick();
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("_releaseU_"));
        // Clears the build-info toast so that null below shows the slower taps raised no new one.
        ShadowToast.reset();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700)); // 2.8 s: too slow
            egg.performClick();
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
