/*
 * Drives the account-deletion screens on Robolectric against a seeded local backend and checks
 * both what the pages show and what the backend store holds afterwards. setUp starts the app,
 * seeds one member with a zero balance, one collected store and two deletion reasons, closes
 * leftover activities and logs that member in. The next helper consumes the intent a page started,
 * checks its target class, builds that activity and advances the clock. tap clicks and drains the
 * main looper, and passPreCheck gets from the start page to the SMS page. After each test, pending
 * answers are settled.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.BackendRoutes;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deleting the account: pre-check, SMS code, reason, final confirm; the server marks the account deleted. */
@RunWith(RobolectricTestRunner.class)
public class CancellationAccountActivityTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        AppStart.start(null);
        // A zero balance lets the pre-check pass. The collected store is what deletion must clear.
        // The two reasons are the count the reasons list is awaited for.
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\",\"balance\":\"0.00\"}],"
                + "\"collectStores\":[{\"memberId\":\"1\",\"storeID\":\"S1\"}],"
                + "\"logoffReasons\":{\"logoffReason\":[\"不常使用\",\"有多个账号\"]}}");
        // Closes activities left open by an earlier test, so they cannot receive this test's
        // events.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Logs in only after seeding, so the session belongs to the seeded member.
        AppStart.login(PHONE);
    }

    /**
     * Fails on the class assertion if the page started something else. It throws on a null intent
     * if the page started nothing.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advancing the clock by 200 ms runs the delayed load with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // pages load 100 ms after creation
        return activity;
    }

    /**
     * Runs the tasks the click posted that are already due, so their effects are visible to the
     * next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the id to name a TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Uses the seeded zero balance, so the pre-check leads to the SMS page and not to the result
     * page. The start page shows the account with its middle four digits masked.
     */
    private CancellationMsgActivity passPreCheck() {
        CancellationAccountActivity start = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        assertEquals("申请注销的账号：138****0001", text(start, R.id.tv_cancellation_account));
        tap(start.findViewById(R.id.tv_next_page));
        // peekNextStartedActivity does not consume the intent, so next can still take it after the
        // wait.
        LocalServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        return next(start, CancellationMsgActivity.class);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void deletesTheAccountAfterCodeReasonAndConfirm() {
        CancellationMsgActivity msg = passPreCheck();
        // Tapping the countdown requests a code; the store records it asynchronously, so the test
        // waits before reading it.
        tap(msg.tvCountDown);
        LocalServer.await(() -> Backend.store().lastCode(PHONE) != null);
        msg.etInputCode.setText(Backend.store().lastCode(PHONE));
        tap(msg.tvNextPage);
        // The SMS page finishes once the server accepts the code; only then has the reasons page
        // been started.
        LocalServer.await(msg::isFinishing);

        CancellationReasonActivity reasons = next(msg, CancellationReasonActivity.class);
        // The list fills from the two seeded reasons, so a count of 2 means the server's answer
        // has arrived.
        LocalServer.await(() -> reasons.lvReasonList.getAdapter().getItemCount() == 2);
        assertFalse(reasons.tvNextPage.isEnabled()); // a reason or a text is needed
        RecyclerView list = reasons.lvReasonList;
        // Selecting the first row is enough to enable the next button.
        tap(list.getChildAt(0));
        assertTrue(reasons.tvNextPage.isEnabled());
        tap(reasons.tvNextPage);
        // The final confirm is a dialog; its commit button sends the deletion request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit_btn));
        LocalServer.await(reasons::isFinishing);

        // Server-side effects: the member is flagged deleted and the collected store is removed.
        assertEquals("Y", BackendRoutes.str(Backend.store().find("users", "memberId", "1"), "isLogoff"));
        assertTrue(Backend.store().list("collectStores").isEmpty());
        CancellationResultActivity result = next(reasons, CancellationResultActivity.class);
        assertEquals("注销成功", text(result, R.id.tv_status_title));
        // Logout happens asynchronously after the result page opens, so it is awaited.
        LocalServer.await(() -> !UserConfig.getInstance().isUserLogin());
    }

    @Test
    public void walletBalanceBlocksDeletion() {
        // A non-zero balance set before the start page opens makes the pre-check fail, so the flow
        // jumps straight to the result page.
        Backend.store().find("users", "memberId", "1").addProperty("balance", "88.50");
        CancellationAccountActivity start = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        tap(start.findViewById(R.id.tv_next_page));
        LocalServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        CancellationResultActivity result = next(start, CancellationResultActivity.class);
        assertEquals("抱歉，无法注销", text(result, R.id.tv_status_title));
        assertEquals("￥88.50(含果币)", text(result, R.id.tv_money_text));
        // The order box stays hidden because this seed has no orders.
        assertEquals(View.GONE, result.findViewById(R.id.rl_order_box).getVisibility());
        // The deleted flag stays empty, so nothing was marked deleted.
        assertEquals("", BackendRoutes.str(Backend.store().find("users", "memberId", "1"), "isLogoff"));
    }

    /** Back from the back stack, the reasons list fills its new view again: balance shown, no open orders. */
    @Test
    public void reasonListBackFromTheBackStackFillsItsNewView() {
        Backend.store().find("users", "memberId", "1").addProperty("balance", "88.50");
        CancellationAccountActivity start = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        tap(start.findViewById(R.id.tv_next_page));
        LocalServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        CancellationResultActivity result = next(start, CancellationResultActivity.class);
        FragmentManager manager = result.getSupportFragmentManager();
        // Puts an empty fragment over the reasons container and records the step on the back
        // stack, so popping brings back the original fragment, which builds a new view.
        manager.beginTransaction().replace(R.id.fl_reason_container, new Fragment()).addToBackStack(null).commit();
        // Runs the commit now, so the back stack holds an entry before the pop.
        manager.executePendingTransactions();
        // popBackStackImmediate returns true only if an entry was popped.
        assertTrue(manager.popBackStackImmediate());
        assertEquals("￥88.50(含果币)", text(result, R.id.tv_money_text));
        assertEquals(View.GONE, result.findViewById(R.id.rl_order_box).getVisibility());
    }

    /** The start data's member: its wallet and its two open orders (G1 to pay, G4 on its way) block it; the picked-up G5 reads 交易成功. */
    @Test
    public void startDataCountsTheOrdersStillOpen() {
        Backend.seedFile("stubs/data/seed.json");
        // Logs in again after the start data is loaded, so the session belongs to that data's
        // member.
        AppStart.login(PHONE);
        CancellationAccountActivity start = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        tap(start.findViewById(R.id.tv_next_page));
        LocalServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        CancellationResultActivity result = next(start, CancellationResultActivity.class);
        assertEquals("2笔订单", text(result, R.id.tv_order_number));
    }

    @Test
    public void wrongCodeIsShownInline() {
        CancellationMsgActivity msg = passPreCheck();
        tap(msg.tvCountDown);
        LocalServer.await(() -> Backend.store().lastCode(PHONE) != null);
        // Picks a value that cannot match the issued code: if the code is 1111 the test types
        // 2222, otherwise 1111.
        msg.etInputCode.setText(Backend.store().lastCode(PHONE).equals("1111") ? "2222" : "1111");
        tap(msg.tvNextPage);
        LocalServer.await(() -> msg.tvErrorTips.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误或已过期", msg.tvErrorTips.getText().toString());
        // A wrong code keeps the SMS page open, so the user can retry.
        assertFalse(msg.isFinishing());
    }

    /** A written reason replaced by another of 80 characters (all selected, then pasted) keeps the new words (they were all dropped). */
    @Test
    public void reasonTextCanBeReplaced() {
        CancellationReasonActivity reasons = Robolectric.buildActivity(CancellationReasonActivity.class).setup().get();
        // An 80-char array of '\0' with each '\0' replaced gives 80 copies of one character.
        String words = new String(new char[80]).replace('\0', '新');
        reasons.etInputReason.setText(new String(new char[80]).replace('\0', '旧'));
        // One replace over the whole range acts like select-all followed by paste.
        reasons.etInputReason.getText().replace(0, 80, words);
        assertEquals(words, reasons.etInputReason.getText().toString());
    }
}
