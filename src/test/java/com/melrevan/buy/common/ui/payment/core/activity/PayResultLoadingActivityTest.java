package com.melrevan.buy.common.ui.payment.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.good.activity.PaySuccessActivity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.android.fruit.biz.FruitStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The waiting page polls the payment state and opens the success page only after a paid answer. */
@RunWith(RobolectricTestRunner.class)
public class PayResultLoadingActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"payOrders\":[{\"payOrderNo\":\"P1\",\"payOrderID\":\"P1\",\"memberId\":\"7\",\"payState\":\"WAIT\"}],"
                + "\"orders\":[{\"goodsOrderID\":\"G1\",\"payOrderNo\":\"P1\",\"memberId\":\"7\",\"deliveryWay\":\"2\",\"deliverySection\":\"今天 18:00-18:30\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void successPageOnlyAfterAPaidAnswer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayResultLoadingActivity.actionStart(caller, "WX_APP", "P1", "P1", "FRUIT", "app");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PayResultLoadingActivity waiting = Robolectric.buildActivity(PayResultLoadingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // loadData runs after a delay
        LocalServer.await(() -> Backend.requestLog().contains("/api/AccountModel/queryPaymentState"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(waiting.isFinishing()); // still waiting: not paid yet
        assertNull(shadowOf(waiting).getNextStartedActivity());

        Backend.store().find("payOrders", "payOrderNo", "P1").addProperty("payState", "SUCCESS"); // the channel's notice reached the server
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        LocalServer.await(waiting::isFinishing);
        Intent next = shadowOf(waiting).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        TextView title = success.findViewById(R.id.tv_subtitle_content);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // loadData runs after a delay
        LocalServer.await(() -> "支付成功，门店正在备货".equals(title.getText().toString()));
        assertEquals("今天 18:00-18:30", ((TextView) success.findViewById(R.id.tv_store_name)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the tick draws, then fades and slides away
        assertEquals(View.GONE, success.findViewById(R.id.ly_tick).getVisibility());
        assertEquals(View.GONE, success.findViewById(R.id.iv_small_redpacket).getVisibility()); // the order has no red envelope
        View tapped = FruitStart.text(success.getWindow().getDecorView(), "继续逛逛");
        while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent(); // a tap reaches the clickable view around the label
        tapped.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** The balance-short answer ends the polling: the page still says so once the polling time is up. */
    @Test
    public void shortBalanceAnswerStaysAfterThePollingTime() {
        Backend.store().find("payOrders", "payOrderNo", "P1").addProperty("payState", "INSUFFICIENT");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayResultLoadingActivity.actionStart(caller, "WX_APP", "P1", "P1", "FRUIT", "app");
        PayResultLoadingActivity waiting = Robolectric.buildActivity(PayResultLoadingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView detail = waiting.findViewById(R.id.tv_cmb_pay_failed_detail);
        FruitStart.settle(70); // past the 60 s polling time, answers landing as they come
        assertEquals("余额不足", detail.getText().toString());
    }
}
