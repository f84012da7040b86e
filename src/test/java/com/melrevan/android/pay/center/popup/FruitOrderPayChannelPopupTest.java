/*
 * Opens the fruit order detail page in its auto-pay mode and drives the pay-channel popup against
 * a seeded backend. seed boots the app and seeds a user with a balance of 50, two pay ways, a
 * waiting pay order of 26.00 and its order; the payDevice fragment is spliced into the user
 * record. openPayPopup builds the detail page and waits until the channel list holds both ways.
 * The tests pay from the wallet after a confirm alert, follow a short balance to recharge, and pay
 * after an SMS code when the stored device differs. awaitPaidAndStatusPage is their shared success
 * check.
 */
package com.melrevan.android.pay.center.popup;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.order.pay.success.PayStatusActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.pay.center.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An unpaid order's pay popup picks the wallet when the balance covers it; a changed device pays after the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class FruitOrderPayChannelPopupTest {

    /**
     * payDevice is raw JSON text placed inside the user object after balance, so it must be empty
     * or begin with a comma, as the tests pass "" or ",\"payDevice\":...".
     */
    private void seed(String payDevice) {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\",\"balance\":50" + payDevice + "}],"
                + "\"payWays\":[{\"payMethod\":\"GB\",\"payName\":\"会员钱包\"},{\"payMethod\":\"WX_APP\",\"payName\":\"微信支付\"}],"
                + "\"payOrders\":[{\"memberId\":\"M1\",\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"payAmount\":\"26.00\",\"payState\":\"WAIT\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G1\",\"orderNo\":\"G1\",\"orderType\":\"10\",\"orderStatus\":\"10\",\"paymentStatus\":10,"
                + "\"createTime\":\"2026-12-01 10:00:00\",\"eshopInfo\":{\"payOrderID\":\"P1\",\"goodsOrderID\":\"G1\"},"
                + "\"payment\":{\"shouldPrice\":\"2600\",\"totalPrice\":\"2600\"},"
                + "\"items\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"quantity\":2,\"goodsCount\":2,\"actualAmount\":\"2600\",\"salesPrice\":\"1300\"}]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** The detail page as the confirm page opens it after submitting: its pay popup comes up by itself. */
    private static View openPayPopup() {
        // "showPay" makes the page bring up its pay popup without a tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class)
                .putExtra("orderNo", "G1").putExtra("showPay", true);
        FruitDmOrderDetailActivity page = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits for the channel RecyclerView to exist and lay out two children, one per seeded pay
        // way.
        LocalServer.await(() -> root.findViewById(R.id.lv_channel_list) != null
                && ((RecyclerView) root.findViewById(R.id.lv_channel_list)).getChildCount() == 2);
        return root;
    }

    /**
     * Depth-first search with children walked last to first; clicks the matching shown TextView
     * itself and returns the click's result.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Reads the user record from the backend store on each call, so balance and payDevice changes
     * made by the server are seen.
     */
    private static JsonObject user() {
        return Backend.store().find("users", "memberId", "M1");
    }

    /**
     * Skips other starts until one targets PayStatusActivity, then checks the stored payment:
     * payState SUCCESS and a balance of 50 - 26 = 24.
     */
    private static void awaitPaidAndStatusPage() {
        LocalServer.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && PayStatusActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("SUCCESS", Backend.store().find("payOrders", "payOrderNo", "P1").get("payState").getAsString());
        assertEquals(24.0, user().get("balance").getAsDouble(), 0.001);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void walletCoversTheOrderAndPaysAfterTheConfirmAlert() {
        seed("");
        View root = openPayPopup();
        // The order's payment fields hold "2600", and the popup total reads "26".
        assertEquals("26", ((TextView) root.findViewById(R.id.tv_total_amount)).getText().toString());
        // Committing with the wallet chosen brings up the confirm alert that the next line taps.
        root.findViewById(R.id.commit_button).performClick();
        LocalServer.await(() -> click(root, "确认")); // "本次用会员钱包支付26元"
        awaitPaidAndStatusPage();
        // the wallet bill lists the payment
        ConsumerDetailsActivity bill = Robolectric.buildActivity(ConsumerDetailsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // loadData runs after a delay
        ListView list = bill.findViewById(com.melrevan.buy.R.id.fruit_bill_list);
        // One bill row is expected once footers are subtracted from the adapter count, and it
        // shows the payment as "-26.00".
        LocalServer.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        assertEquals("-26.00", ((TextView) list.getAdapter().getView(0, null, list).findViewById(com.melrevan.buy.R.id.recharge_value)).getText().toString());
    }

    /** A wallet short of the order offers its deposit offer, whose tap opens the recharge page. */
    @Test
    public void shortWalletOfferOpensTheRecharge() {
        seed("");
        // A balance of 3.7 is below the 26.00 owed, so the popup offers the deposit offer seeded
        // on the next line into the running backend.
        user().addProperty("balance", 3.7);
        Backend.seed("{\"depositActivities\":[{\"activityID\":\"RA1\",\"depositText\":\"充100送5元\"}]}");
        View root = openPayPopup();
        LocalServer.await(() -> click(root, "充100送5元"));
        assertEquals(com.melrevan.buy.ui.user.recharge.RechargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedDevicePaysAfterTheSmsCode() {
        // The stored payDevice differs, so committing leads to an SMS code instead of an immediate
        // payment; the await waits until the backend has recorded a code for the user's phone.
        seed(",\"payDevice\":\"another-phone\"");
        View root = openPayPopup();
        root.findViewById(R.id.commit_button).performClick();
        LocalServer.await(() -> Backend.store().lastCode("13800000001") != null);
        EditText code = root.findViewById(R.id.et_msg_code);
        code.setText("12"); // not yet 4 digits: nothing is checked
        shadowOf(Looper.getMainLooper()).idle();
        // The two-character code left the pay order in WAIT.
        assertEquals("WAIT", Backend.store().find("payOrders", "payOrderNo", "P1").get("payState").getAsString());
        // Entering the recorded code is enough to pay; no button is tapped afterwards.
        code.setText(Backend.store().lastCode("13800000001"));
        awaitPaidAndStatusPage();
        // After the payment the server replaces the user's stored payDevice.
        LocalServer.await(() -> !"another-phone".equals(user().get("payDevice").getAsString()));
    }
}
