/*
 * Follows a refund from its submitted page to the store order's after-sale detail, using store
 * order T1 seeded for member 7. The test starts RefundSuccActivity through its own starter from a
 * throwaway activity and taps 查看详情. It picks the StoreAfterSaleActivity intent out of everything
 * the app started, builds that page from it, and waits for the status title loaded from the
 * server.
 */
package com.melrevan.buy.ui.order.aftersale.store;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.ui.order.complaintrefund.view.RefundSuccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The refund-submitted page leads to the store order's after-sale detail, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class StoreAfterSaleActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // T1's afterSaleInfo title 退款中 is the text the detail page is expected to show at the end.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"storeOrders\":[{\"memberId\":\"7\",\"orderTicket\":\"T1\",\"orderFlowState\":\"REVIEWING\",\"applyRefundAmount\":\"1000\","
                + "\"afterSaleInfo\":{\"title\":\"退款中\",\"desc\":\"退款将在1-3个工作日内原路退回\"}}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void refundPageOpensTheAfterSaleDetail() {
        // The info carries a tip, an apply line and N for showBalance; only the apply line is
        // checked on screen.
        RefundSuccInfo info = new RefundSuccInfo();
        info.setTip("退款申请已提交");
        info.setApplyInfo("退款金额10.00元");
        info.setShowBalance("N");
        // A bare activity serves only as the context that records the intent the starter queues.
        android.app.Activity refundForm = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Passes an empty string, ticket T1 and the complaint type's name to the starter; T1 must
        // reach the after-sale intent as extra_orderTicket.
        RefundSuccActivity.actionStartWithExtra(refundForm, info, "", "T1", ComplaintType.GOODS_NOT_SATISFIED.toString());
        Intent intent = shadowOf(refundForm).getNextStartedActivity();
        RefundSuccActivity done = Robolectric.buildActivity(RefundSuccActivity.class, intent).setup().get();
        // 150 ms of main-looper time lets the page bind its extras before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("退款金额10.00元", ((TextView) done.findViewById(R.id.tv_refund_apply_info)).getText().toString());

        FruitStart.text(done.getWindow().getDecorView(), "查看详情").performClick();
        Intent next;
        Intent afterSale = null;
        // Drains every intent started on the application and keeps the last one aimed at
        // StoreAfterSaleActivity, so any other starts caused by the tap are ignored.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (StoreAfterSaleActivity.class.getName().equals(next.getComponent().getClassName())) afterSale = next;
        }
        assertEquals("T1", afterSale.getStringExtra("extra_orderTicket"));
        StoreAfterSaleActivity page = Robolectric.buildActivity(StoreAfterSaleActivity.class, afterSale).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        TextView title = page.findViewById(R.id.tv_store_order_detail_status_title);
        // The title stays empty until the server's answer is bound, so the test waits for any text
        // before comparing.
        LocalServer.await(() -> title.getText().length() > 0);
        assertEquals("退款中", title.getText().toString());
    }
}
