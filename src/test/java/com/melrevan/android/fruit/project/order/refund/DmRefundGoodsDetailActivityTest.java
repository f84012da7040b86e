package com.melrevan.android.fruit.project.order.refund;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivityTest;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.widget.GoodsItemCell;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.fruit.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.order.aftersale.app.ExpAfterSaleActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finished order placed on the confirm page offers 三无退货 on its detail; each of its items is refunded in full with a
 * reason; a refund without a reason is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DmRefundGoodsDetailActivityTest {

    private static Intent next(Class<?> type) {
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Gives the reason and the full ratio and applies, past the click throttle. */
    private static void apply(View root) {
        ((EditText) root.findViewById(R.id.et_other_reason)).setText("不新鲜");
        ((SeekBar) root.findViewById(R.id.seek_bar)).setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        root.findViewById(R.id.apply_button).performClick();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void placedOrderItemsAreRefundedWithAReason() {
        Intent detail = FruitConfirmOrderActivityTest.placePickUpOrder("", 1);
        JsonObject order = Backend.store().list("orders").get(0);
        // the order is paid and picked up (the store's side)
        order.addProperty("paymentStatus", 20);
        order.addProperty("orderStatus", "90");
        View detailRoot = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        View buttons = detailRoot.findViewById(R.id.order_button_view);
        LocalServer.await(() -> Views.shown(buttons, "三无退货") != null);
        Views.shown(buttons, "三无退货").performClick();
        DmRefundGoodsDetailActivity page = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, next(DmRefundGoodsDetailActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "最高可退: ¥20.00") != null);
        assertNotNull(Views.shown(root, "数量：2"));

        Views.shown(root, "申请退款").performClick();
        assertEquals("请选择商品不满意原因", ShadowToast.getTextOfLatestToast());
        apply(root);
        Intent done = next(RefundExpSuccActivity.class);
        JsonObject refund = Backend.store().list("refunds").get(0);
        assertEquals("2000", refund.get("refundAmount").getAsString());
        assertEquals(refund.get("refundOrderId").getAsString(), done.getStringExtra("extra_refund_no"));

        // the refund page's 查看售后 opens the after-sale detail of the refund it polled
        View result = Robolectric.buildActivity(RefundExpSuccActivity.class, done).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(result, "退款申请已提交") != null);
        Views.shown(result, "查看售后").performClick();
        View after = Robolectric.buildActivity(ExpAfterSaleActivity.class, next(ExpAfterSaleActivity.class)).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(after, "数量：2") != null); // the refund's goods: 2 apples for ¥20.00
        assertNotNull(Views.shown(after, "苹果"));
        assertNotNull(Views.shown(after, "¥20.00"));
        assertNotNull(Views.shown(after, refund.get("time").getAsString())); // its 申请时间 row
        assertNotNull(Views.shown(after, "退款中")); // its banner, the refund's status

        // the order's other item keeps 三无退货 on the detail, where the refunded one shows its refund; its goods row opens it
        View again = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(again.findViewById(R.id.order_button_view), "三无退货") != null);
        // the refunded good's 退款中 opens its refund's after-sale detail: the good, its quantity and status
        Views.shown(again, "退款中").performClick();
        View refunding = Robolectric.buildActivity(ExpAfterSaleActivity.class, next(ExpAfterSaleActivity.class)).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(refunding, "数量：2") != null);
        assertNotNull(Views.shown(refunding, "苹果"));
        assertNotNull(Views.shown(refunding, "退款中"));
        View row = Views.shown(again, "单价：¥5  数量：1");
        while (!(row instanceof GoodsItemCell)) row = (View) row.getParent();
        row.findViewById(R.id.tv_refund_status).performClick();
        View pear = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, next(DmRefundGoodsDetailActivity.class)).setup().get()
                .getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(pear, "最高可退: ¥5.00") != null);
        Backend.store().add("refunds", refund.deepCopy()); // a second refund in 30 days: the warning shows the order total
        apply(pear);
        Views.awaitLaidOut(() -> Views.shown(pear, "历史下单总金额（含本次）：¥25.00") != null);
        assertNotNull(Views.shown(pear, "联系客服"));
        Views.shown(pear, "继续退款").performClick();
        next(RefundExpSuccActivity.class);
        assertEquals("500", Backend.store().list("refunds").get(2).get("refundAmount").getAsString());
    }

    /** The start data's G6, its watermelon refunded: the bottom 三无退货 of its detail opens the grape still refundable (it reopened the watermelon at ¥0.00). */
    @Test
    public void startDataBottomThreeNullOpensTheGoodStillRefundable() {
        apply(startDataForm("G6", "1005", "最高可退: ¥19.90"));
        next(RefundExpSuccActivity.class);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FruitDmOrderDetailActivity.class).putExtra("orderNo", "G6");
        View buttons = Robolectric.buildActivity(FruitDmOrderDetailActivity.class, detail).setup().get().findViewById(R.id.order_button_view);
        Views.awaitLaidOut(() -> Views.shown(buttons, "三无退货") != null);
        Views.shown(buttons, "三无退货").performClick();
        View grape = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, next(DmRefundGoodsDetailActivity.class)).setup().get()
                .getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(grape, "最高可退: ¥39.90") != null);
    }

    /** The start data's G6 watermelon refunded for 口感差 with a few words: 查看售后 shows them as its 退款原因 (the section was hidden). */
    @Test
    public void startDataAfterSaleShowsTheReasonGiven() {
        View root = startDataForm("G6", "1005", "口感差");
        Views.shown(root, "口感差").performClick();
        apply(root);
        View result = Robolectric.buildActivity(RefundExpSuccActivity.class, next(RefundExpSuccActivity.class)).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(result, "退款申请已提交") != null);
        Views.shown(result, "查看售后").performClick();
        View after = Robolectric.buildActivity(ExpAfterSaleActivity.class, next(ExpAfterSaleActivity.class)).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(after, "数量：1") != null);
        assertNotNull(Views.shown(after, "口感差;不新鲜"));
    }

    /** The start data's G2 (三无退货 on its detail): the refund ratio slider spans its row (it was 56 px wide, hard to drag), and 申请退款 shows (it was 0 px below the screen). */
    @Test
    public void startDataRatioSliderSpansItsRow() {
        View root = startDataForm();
        View slider = root.findViewById(R.id.seek_bar);
        assertEquals(((View) slider.getParent()).getWidth(), slider.getWidth());
        assertTrue(root.findViewById(R.id.apply_button).getHeight() > 0);
    }

    /** The start data's G2: every reason shows whole, the ones past the row's end on the next line (they were squeezed into one row, 有破损 cut off). */
    @Test
    public void startDataReasonsShowWhole() {
        android.view.ViewGroup reasons = startDataForm().findViewById(R.id.layout_goods_not_satisfied);
        Views.awaitLaidOut(() -> reasons.getChildCount() == 3); // 不新鲜, 口感差, 有破损
        for (int i = 0; i < reasons.getChildCount(); i++) {
            View reason = reasons.getChildAt(i);
            assertEquals(((android.view.ViewGroup) reason).getChildAt(0).getWidth(), reason.getWidth());
        }
    }

    /** The start data's G2: the reason words stop at the 500 their counter counts to (a 501st was taken while it read 500/500). */
    @Test
    public void startDataReasonWordsStopAtTheirCount() {
        View root = startDataForm();
        EditText words = root.findViewById(R.id.et_other_reason);
        words.setText(new String(new char[501]).replace('\0', '坏'));
        assertEquals(500, words.getText().length());
        assertEquals("500/500", ((android.widget.TextView) root.findViewById(R.id.tv_other_reason_count)).getText().toString());
    }

    /** The start data's G2 refund form, as 三无退货 on its detail opens it, once it shows what can be refunded. */
    private static View startDataForm() {
        return startDataForm("G2", "1002", "最高可退: ¥66.00");
    }

    /** A start data order's refund form for one good, as 三无退货 opens it, once it shows this text. */
    private static View startDataForm(String orderNo, String goodsKey, String shows) {
        com.melrevan.buy.launch.AppStart.start("stubs/data/seed.json");
        com.melrevan.buy.launch.AppStart.login("13800000001");
        DmRefundGoodsDetailActivity.actionStartWithExtra(Robolectric.buildActivity(android.app.Activity.class).setup().get(), orderNo, goodsKey);
        View root = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, next(DmRefundGoodsDetailActivity.class)).setup().get()
                .getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, shows) != null);
        return root;
    }
}
