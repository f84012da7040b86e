/*
 * Checks the store order detail screen against a backend seeded in setUp, which holds one user,
 * one sensitive word and one store order S100. The first test opens S100 through
 * OrderDetailLauncher. It checks the shown texts, then that contacting the store and an early
 * refund are both refused. It then submits a review: the sensitive word blocks it, and plain text
 * is stored and counted. The second test restarts from the start-data file and follows 三无退货 on
 * order T1 into the refund form. Each test waits with Views.awaitLaidOut before it asserts,
 * because answers arrive asynchronously; the @After settles any answers still pending.
 */
package com.melrevan.android.fruit.project.orderdetail.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivityTest;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.comment.OrderCommentActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.android.fruit.project.evaluation.comments.HaveEvaluationListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store order's detail shows goods, store and amount; calling a store without a phone and an early refund are refused; 评价 reviews it, a sensitive word kept out. */
@RunWith(RobolectricTestRunner.class)
public class StoreDmOrderDetailActivityTest {

    /**
     * Runs before each test: start the app, seed the backend, close leftover activities, then log
     * in. The order matters because the login phone must already exist among the seeded users.
     */
    @Before
    public void setUp() {
        AppStart.start(null);
        // Amounts are in hundredths: goodsActualAmount 1800 is expected on screen as ¥18. Both
        // storePhone and phone are empty, which is what the call-store check relies on.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],\"sensitiveWords\":[\"假货\"],"
                + "\"storeOrders\":[{\"memberId\":\"M1\",\"orderTicket\":\"S100\",\"orderFlowState\":\"RECEIVED\",\"tradeTime\":\"2026-12-01 10:00:00.0\","
                + "\"goodsTotalAmount\":\"1800\",\"orderActualAmount\":\"1800\",\"isAllowRefund\":\"Y\",\"isSupportComment\":\"Y\","
                + "\"refundLimitTime\":\"2099-01-01 00:00:00\",\"refundToastContent\":\"消费24小时后才可申请退货\","
                + "\"store\":{\"shortName\":\"莲花门店\",\"address\":\"莲花路1号\",\"openingTime\":\"08:00-22:00\",\"storePhone\":\"\",\"phone\":\"\"},"
                + "\"goodsItem\":[{\"goodsName\":\"西瓜\",\"goodsActualAmount\":\"1800\",\"goodsPrice\":\"1800\",\"goodsValue\":\"1\",\"specDesc\":\"1个\"}]}]}");
        // Closes activities left by an earlier test, so the started-activity checks below see only
        // this test's screens.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** The comment box of the goods row (the service row has one of the same id). */
    private static EditText goodsComment(View root) {
        // Starts from the view showing the goods name and climbs parents until a row holds a
        // comment box. A lookup from the root could return the service row's box, which has the
        // same id.
        View row = Views.shown(root, "西瓜");
        while (row.findViewById(R.id.et_order_comment_content) == null) row = (View) row.getParent();
        return row.findViewById(R.id.et_order_comment_content);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        // Gives pending answers up to 10 rounds to land before the next test's setUp runs.
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void storeOrderShowsDetailAndRefusesCallAndEarlyRefund() {
        Robolectric.buildActivity(Activity.class).setup();
        // The launcher is handed the order ticket and the activity class. The intent it starts is
        // read back from the application on the next line and used to build the page.
        new OrderDetailLauncher(0).launcher("S100", false, StoreDmOrderDetailActivity.class);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StoreDmOrderDetailActivity page = Robolectric.buildActivity(StoreDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits until the goods row is shown, which means the detail answer has been bound.
        Views.awaitLaidOut(() -> Views.shown(root, "西瓜") != null);
        assertNotNull(Views.shown(root, "交易成功"));
        assertNotNull(Views.shown(root, "莲花门店"));
        List<String> shown = FruitDmOrderDetailActivityTest.texts(root, new ArrayList<>());
        // Worked example: price 1800 with goodsValue 1 and specDesc 1个 gives "¥18 x1 1个". The
        // totals show as ¥18.00 and "实付款 ¥18", and the tradeTime is shown without its trailing
        // ".0".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("西瓜", "¥18 x1 1个", "¥18.00", "实付款 ¥18", "2026-12-01 10:00:00", "评价", "三无退货")));

        Views.shown(root, "联系店家").performClick();
        // Both phone fields in the seed are empty, so the click only raises this toast.
        assertEquals("未获取到店家电话号码", ShadowToast.getTextOfLatestToast());

        Views.shown(root, "三无退货").performClick();
        // The refusal text may appear on the page or in a dialog, and the wait accepts either one.
        Views.awaitLaidOut(() -> Views.shown(root, "消费24小时后才可申请退货") != null
                || (ShadowDialog.getLatestDialog() != null && Views.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "消费24小时后才可申请退货") != null));
        // No activity was started, so the refund form did not open.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 评价 reviews the store order on the comment screen; it then counts on the store tab of My evaluations
        Views.shown(root, "评价").performClick();
        // This intent is read from the page's shadow, not the application's, because the detail
        // page itself started the comment screen.
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View c = comment.getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(c, "西瓜") != null);
        goodsComment(c).setText("假货"); // a sensitive word is marked on the goods and nothing is stored
        c.findViewById(R.id.btn_order_comment_submit).performClick();
        // The submit is refused with the matched word named, and the next assertion checks that no
        // comment was stored.
        Views.awaitLaidOut(() -> Views.shown(c, "含有敏感词：假货") != null);
        assertTrue(Backend.store().list("comments").isEmpty());
        goodsComment(c).setText("很甜");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700)); // past the click throttle
        c.findViewById(R.id.btn_order_comment_submit).performClick();
        // The comment screen finishing marks the successful submit; after that, exactly one
        // comment is expected in the store.
        Views.awaitLaidOut(comment::isFinishing); // the stored review goes on to the success page
        assertEquals(1, Backend.store().list("comments").size());
        HaveEvaluationListActivity.start(page);
        HaveEvaluationListActivity list = Robolectric.buildActivity(HaveEvaluationListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The store tab's title string followed by "(1)" counts the single stored review.
        Views.awaitLaidOut(() -> Views.shown(list.getWindow().getDecorView(), list.getString(com.melrevan.android.order.fruit.R.string.op_fru_p_eva_store) + "(1)") != null);
    }

    /** The start data's store order T1: 三无退货 on its detail opens the refund form with T1's durian (the form stood empty). */
    @Test
    public void startDataThreeNullOpensTheFormWithTheOrdersGoods() {
        // Restarts from the start-data file after setUp's seed, so that order T1 and its goods
        // come from that file.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Robolectric.buildActivity(Activity.class).setup();
        new OrderDetailLauncher(0).launcher("T1", false, StoreDmOrderDetailActivity.class);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View root = Robolectric.buildActivity(StoreDmOrderDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "三无退货") != null);
        Views.shown(root, "三无退货").performClick();
        // The 三无退货 click must have started the refund form; its intent builds
        // GoodsNotSatisfiedActivity.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ListView goods = Robolectric.buildActivity(GoodsNotSatisfiedActivity.class, form).setup().get()
                .findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        // Waits until the form's goods list holds T1's single item, then asserts the count.
        Views.awaitLaidOut(() -> goods.getAdapter().getCount() == 1);
        assertEquals(1, goods.getAdapter().getCount());
    }
}
