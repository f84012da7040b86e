package com.melrevan.android.fruit.project.order.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivityTest;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.fruit.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.order.aftersale.app.ExpAfterSaleActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** C29: an item of an order placed on the confirm page is refunded in full once the order is done; a refund without a reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class DmRefundGoodsDetailActivityTest {

    @Test
    public void placedOrderItemIsRefundedWithAReason() {
        FruitConfirmOrderActivityTest.placePickUpOrder("");
        JsonObject order = Backend.store().list("orders").get(0);
        // the order is paid and picked up (the store's side)
        order.addProperty("paymentStatus", 20);
        order.addProperty("orderStatus", "90");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DmRefundGoodsDetailActivity.actionStartWithExtra(caller, order.get("goodsOrderID").getAsString(), "A1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DmRefundGoodsDetailActivity page = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "最高可退: ¥20.00") != null);
        assertNotNull(Views.shown(root, "数量：2"));

        Views.shown(root, "申请退款").performClick();
        assertEquals("请选择商品不满意原因", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.et_other_reason)).setText("不新鲜");
        ((SeekBar) root.findViewById(R.id.seek_bar)).setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // past the click throttle
        root.findViewById(R.id.apply_button).performClick();
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && RefundExpSuccActivity.class.getName().equals(next[0].getComponent().getClassName()));
        JsonObject refund = Backend.store().list("refunds").get(0);
        assertEquals("2000", refund.get("refundAmount").getAsString());
        assertEquals(refund.get("refundOrderId").getAsString(), next[0].getStringExtra("extra_refund_no"));

        // A38: the refund page's 查看售后 opens the after-sale detail of the refund it polled
        View done = Robolectric.buildActivity(RefundExpSuccActivity.class, next[0]).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(done, "退款申请已提交") != null);
        Views.shown(done, "查看售后").performClick();
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && ExpAfterSaleActivity.class.getName().equals(next[0].getComponent().getClassName()));
        View after = Robolectric.buildActivity(ExpAfterSaleActivity.class, next[0]).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(after, "¥20.00") != null);
    }
}
