/*
 * Robolectric tests of the cancel-reason popups for paid orders. Cancelling from the detail screen
 * runs 取消订单, then a pick in the reason list, then the commit button, then 确定. The tests then watch
 * the backend store for the new order status, the refund record or the restored wallet balance.
 * Two tests host the popups directly in a plain FragmentActivity, and two reload the app from
 * stubs/data/seed.json. The reason list always puts a header row first, so the reasons start at
 * child index 1.
 */
package com.melrevan.android.fruit.project.order.cancel.payed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid order waiting for delivery is cancelled from its detail with a reason picked in the popup. */
@RunWith(RobolectricTestRunner.class)
public class TimelyOrderPayedCancelPopupTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // G8 is a paid order with orderStatus 80 and two reasons, R1 and R2. The first test
        // expects orderStatus 100 once the cancel goes through.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"OrderCancelApi.getTimelyOrderCancelReasonList\":[{\"cancelID\":\"R1\",\"cancelReason\":\"不想要了\"},{\"cancelID\":\"R2\",\"cancelReason\":\"买错了\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G8\",\"orderNo\":\"G8\",\"orderType\":\"10\",\"orderStatus\":\"80\",\"paymentStatus\":20,"
                + "\"createTime\":\"2026-12-01 10:00:00\",\"payment\":{\"shouldPrice\":\"2600\",\"totalPrice\":\"2600\"},"
                + "\"items\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"quantity\":2}]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * Clicks the first TextView in depth-first order whose text equals the given text, and returns
     * what performClick returns (true when a click listener ran). Unlike the shown-only helpers,
     * this one does not check isShown, so a hidden match can be clicked. Used as an await
     * condition, it keeps retrying until the button exists and takes the click.
     */
    static boolean click(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v.performClick();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (click(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void paidOrderIsCancelledWithTheChosenReason() {
        // The detail screen is opened with G8's order number as its extra, without going through
        // another activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G8");
        FruitDmOrderDetailActivity page = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        LocalServer.await(() -> click(root, "取消订单"));
        RecyclerView[] reasons = new RecyclerView[1];
        // The one-element array lets the lambda keep the list it found. Three children means the
        // header and both seeded reasons are bound.
        LocalServer.await(() -> (reasons[0] = root.findViewById(R.id.lv_reason_list)) != null && reasons[0].getChildCount() >= 3);
        // Committing before any reason is picked must be refused with this toast.
        root.findViewById(R.id.commit_button).performClick();
        assertEquals("请至少选择一个取消原因", ShadowToast.getTextOfLatestToast());
        reasons[0].getChildAt(2).performClick(); // header, then "不想要了", "买错了"
        // Lets the selection's posted updates run before the confirm dialog is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click(root, "确定"));
        // Waits for the store to record the cancel. get(0) is G8, the only seeded order.
        LocalServer.await(() -> "100".equals(Backend.store().list("orders").get(0).get("orderStatus").getAsString()));
        // The refund record carries the id of the row that was picked: child 2 is the second
        // reason, R2.
        assertEquals("R2", Backend.store().list("refunds").get(0).get("cancelID").getAsString());
    }

    /** A typed reason of 3 characters, which the commit accepts, turns the commit button on and is submitted. */
    @Test
    public void typedReasonOfThreeCharactersCanBeCommitted() {
        // The second reason here is 其他 with id 99. Picking it is what brings up the text field
        // that is filled in below.
        Backend.seed("{\"OrderCancelApi.getTimelyOrderCancelReasonList\":[{\"cancelID\":\"R1\",\"cancelReason\":\"不想要了\"},{\"cancelID\":\"99\",\"cancelReason\":\"其他\"}]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        String[] submitted = new String[1];
        // The callback keeps the reason text it is handed, so the test can compare it with what
        // was typed.
        new com.lxj.xpopup.XPopup.Builder(host).asCustom(new TimelyOrderPayedCancelPopup(host, "", (popup, reason) -> submitted[0] = reason.getCancelReason())).show();
        View root = host.getWindow().getDecorView();
        RecyclerView[] reasons = new RecyclerView[1];
        LocalServer.await(() -> (reasons[0] = root.findViewById(R.id.lv_reason_list)) != null && reasons[0].getChildCount() >= 3);
        reasons[0].getChildAt(2).performClick(); // header, then "不想要了", "其他"
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) root.findViewById(R.id.et_input_reason)).setText("买多了");
        View commit = root.findViewById(R.id.commit_button);
        // The three characters typed into the reason field are enough to enable the commit button.
        assertTrue(commit.isEnabled());
        commit.performClick();
        assertEquals("买多了", submitted[0]);
    }

    /** The start data: G1 paid from the wallet reads its 付款时间 and offers 取消订单; cancelled with a reason, its ¥45.8 goes back to the wallet. */
    @Test
    public void startDataWalletPaidOrderIsCancelledBackToTheWallet() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // The same user JsonObject is polled below for its balance after paying and after
        // cancelling.
        com.google.gson.JsonObject user = Backend.store().find("users", "phoneNumber", "13800000001");
        // The showPay extra opens the detail straight into paying, which puts G1 into the paid
        // state that the cancel needs.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G1").putExtra("showPay", true);
        View paying = com.melrevan.android.fruit.biz.FruitStart.launch(FruitDmOrderDetailActivity.class, pay).getWindow().getDecorView();
        com.melrevan.android.fruit.biz.FruitStart.await(paying, "确认支付").performClick();
        com.melrevan.android.fruit.biz.FruitStart.await(paying, "确认").performClick(); // 本次用会员钱包支付45.8元
        // Paying 45.8 from the wallet takes the balance from 88.50 to 42.70.
        LocalServer.await(() -> "42.70".equals(user.get("balance").getAsString()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G1");
        View root = com.melrevan.android.fruit.biz.FruitStart.launch(FruitDmOrderDetailActivity.class, open).getWindow().getDecorView();
        org.junit.Assert.assertNotNull(com.melrevan.android.fruit.biz.FruitStart.await(root, "付款时间"));
        com.melrevan.android.fruit.biz.FruitStart.await(root, "取消订单").performClick();
        RecyclerView[] reasons = new RecyclerView[1];
        // Two children are enough here: the header and at least the first reason.
        LocalServer.await(() -> (reasons[0] = root.findViewById(R.id.lv_reason_list)) != null && reasons[0].getChildCount() >= 2);
        reasons[0].getChildAt(1).performClick(); // under the header, the first reason
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click(root, "确定"));
        // The refund returns the 45.8, so 42.70 + 45.80 brings the balance back to 88.50.
        LocalServer.await(() -> "88.50".equals(user.get("balance").getAsString()));
    }

    /** The start data: the cancel popups of a paid in-time and a paid nationwide order list their reasons. */
    @Test
    public void startDataListsTheCancelReasons() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        new com.lxj.xpopup.XPopup.Builder(host).asCustom(new TimelyOrderPayedCancelPopup(host, "", (popup, reason) -> { })).show();
        // Both popups are shown on the same host at once. The wait below needs a reason text from
        // the list of each to be on screen together.
        new com.lxj.xpopup.XPopup.Builder(host).asCustom(new B2COrderPayedCancelPopup(host, (popup, reason) -> { })).show();
        View root = host.getWindow().getDecorView();
        com.melrevan.android.mine.Views.awaitLaidOut(() -> com.melrevan.android.mine.Views.shown(root, "买错了/买多了") != null
                && com.melrevan.android.mine.Views.shown(root, "地址填错了") != null);
    }
}
