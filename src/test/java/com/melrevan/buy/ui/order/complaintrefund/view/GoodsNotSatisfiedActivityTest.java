package com.melrevan.buy.ui.order.complaintrefund.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.buy.ui.order.aftersale.app.AppAfterSaleActivity;
import com.melrevan.buy.ui.order.aftersale.app.ExpAfterSaleActivity;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.store.StoreAfterSaleActivity;
import com.melrevan.buy.ui.order.comment.CommentSuccessActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivityTest;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.threenull.ThreeNullReturnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start data's store order T1, three-null refunded: per-goods reason and ratio, then the refund is applied. */
@RunWith(RobolectricTestRunner.class)
public class GoodsNotSatisfiedActivityTest {

    @Before
    public void setUp() {
        AppStart.start("stubs/data/seed.json");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** A result reaches the caller as a copy, as it does on a device. */
    private static Intent acrossProcesses(Intent result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The start data's store order T1, from the return centre's store tab (我的 → 三无退货 → 门店订单): its refund form, once it lists the good. */
    private static GoodsNotSatisfiedActivity storeOrderForm() {
        Intent centre = new Intent(RuntimeEnvironment.getApplication(), ThreeNullReturnActivity.class).putExtra("index", 3);
        ListView orders = Robolectric.buildActivity(ThreeNullReturnActivity.class, centre).setup().get().findViewById(R.id.refund_list_view);
        LocalServer.await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        frame();
        orders.getAdapter().getView(0, null, orders).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoodsNotSatisfiedActivity form = Robolectric.buildActivity(GoodsNotSatisfiedActivity.class, intent).setup().get();
        ListView goods = form.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        LocalServer.await(() -> goods.getAdapter().getCount() == 1);
        frame();
        return form;
    }

    /** The form's good page, opened from its first good, once it lists the reasons. */
    private static GoodsNotSatisfiedDetailActivity goodPage(GoodsNotSatisfiedActivity form) {
        ListView goods = form.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        GoodsNotSatisfiedDetailActivity detail = Robolectric.buildActivity(GoodsNotSatisfiedDetailActivity.class, request).setup().get();
        LocalServer.await(() -> ((ViewGroup) detail.findViewById(R.id.layout_goods_not_satisfied)).getChildCount() == 3);
        frame();
        return detail;
    }

    /** Saves the good's page at the ratio, applies the refund and returns what 查看详情 on the refund page opens (the named after-sale page). */
    private static Intent applyAndSeeDetail(GoodsNotSatisfiedActivity form, GoodsNotSatisfiedDetailActivity detail, int ratio, String page) {
        ((SeekBar) detail.findViewById(R.id.bubble_seekBar)).setProgress(ratio);
        frame();
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        shadowOf(form).receiveResult(detail.getIntent(), Activity.RESULT_OK, acrossProcesses(shadowOf(detail).getResultIntent()));
        frame();
        form.findViewById(R.id.btn_apply_after_sale).performClick();
        LocalServer.await(form::isFinishing);
        RefundSuccActivity done = Robolectric.buildActivity(RefundSuccActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        frame();
        FruitStart.text(done.getWindow().getDecorView(), "查看详情").performClick();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && !next.getComponent().getClassName().endsWith(page)) { }
        return next;
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    /** The good's page shows its reasons and offers up to its price; a reason is required, then the refund is applied. */
    @Test
    public void reasonIsRequiredThenTheRefundIsApplied() {
        GoodsNotSatisfiedActivity form = storeOrderForm();
        assertFalse(form.findViewById(R.id.btn_apply_after_sale).isEnabled());
        assertTrue(form.findViewById(R.id.btn_apply_after_sale).getHeight() > 0); // it was 0 px below the page's content

        GoodsNotSatisfiedDetailActivity detail = goodPage(form);
        ViewGroup reasons = detail.findViewById(R.id.layout_goods_not_satisfied);
        assertTrue(reasons.isShown() && reasons.getChildAt(0).getWidth() > 0); // the loaded reasons show
        assertEquals("最多可退¥23.50", ((TextView) detail.findViewById(R.id.tv_show_refund_amount_detail)).getText().toString());
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        assertEquals(detail.getString(R.string.msg_select_goods_not_satisfied_reason), ShadowToast.getTextOfLatestToast());

        reasons.getChildAt(0).performClick();
        ((SeekBar) detail.findViewById(R.id.bubble_seekBar)).setProgress(50);
        frame();
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(form).receiveResult(detail.getIntent(), Activity.RESULT_OK, acrossProcesses(shadowOf(detail).getResultIntent()));
        frame();
        assertEquals("¥11.75", ((TextView) form.findViewById(R.id.tv_refund_amount)).getText().toString());

        form.findViewById(R.id.btn_apply_after_sale).performClick();
        LocalServer.await(() -> Backend.store().list("refunds").size() == 1);
        JsonObject refund = Backend.store().list("refunds").get(0);
        assertEquals("T1", refund.get("goodsOrderID").getAsString());
        assertEquals("1175", refund.get("refundAmount").getAsString());
        LocalServer.await(() -> form.isFinishing());
        RefundSuccActivity done = Robolectric.buildActivity(RefundSuccActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("退款金额11.75元", ((TextView) done.findViewById(R.id.tv_refund_apply_info)).getText().toString()); // it read 1175元
    }

    /** 售后详情 after T1's durian is refunded 70 % for two reasons and a few words lists it with its amount, reasons and words (it listed none). */
    @Test
    public void afterSaleDetailListsTheRefundedGood() {
        GoodsNotSatisfiedActivity form = storeOrderForm();
        GoodsNotSatisfiedDetailActivity detail = goodPage(form);
        ViewGroup reasons = detail.findViewById(R.id.layout_goods_not_satisfied);
        reasons.getChildAt(1).performClick();
        reasons.getChildAt(2).performClick();
        ((TextView) detail.findViewById(R.id.et_good_not_satisfied)).setText("外壳裂开");
        Intent next = applyAndSeeDetail(form, detail, 70, "StoreAfterSaleActivity");
        StoreAfterSaleActivity afterSale = Robolectric.buildActivity(StoreAfterSaleActivity.class, next).setup().get();
        RecyclerView refunded = afterSale.findViewById(R.id.rv_refund);
        frame();
        LocalServer.await(() -> refunded.getAdapter() != null && refunded.getAdapter().getItemCount() > 0);
        frame();
        assertEquals(1, refunded.getChildCount());
        assertEquals("¥16.45", ((TextView) refunded.findViewById(R.id.tv_after_sale_refund_amount)).getText().toString());
        assertEquals("口感差,有破损,外壳裂开", ((TextView) refunded.findViewById(R.id.tv_after_sale_refund_reason)).getText().toString());
        assertEquals("数量：1", ((TextView) refunded.findViewById(R.id.text_sum)).getText().toString());
        assertEquals("¥23.50", ((TextView) refunded.findViewById(R.id.price_sum)).getText().toString());
        assertEquals(android.view.View.GONE, afterSale.findViewById(R.id.store_after_sale_refund_complain_view).getVisibility()); // not complained of
    }

    /** T1's good page left by 返回, then reopened (on the copy it gave back): its two reasons reach the refund (none did, and it was refused). */
    @Test
    public void reasonsChosenAfterLeavingTheGoodPageReachTheRefund() {
        GoodsNotSatisfiedActivity form = storeOrderForm();
        GoodsNotSatisfiedDetailActivity left = goodPage(form);
        left.findViewById(R.id.btn_back).performClick();
        shadowOf(form).receiveResult(left.getIntent(), Activity.RESULT_CANCELED, acrossProcesses(shadowOf(left).getResultIntent()));
        GoodsNotSatisfiedDetailActivity detail = goodPage(form);
        ViewGroup reasons = detail.findViewById(R.id.layout_goods_not_satisfied);
        reasons.getChildAt(1).performClick();
        reasons.getChildAt(2).performClick();
        ((SeekBar) detail.findViewById(R.id.bubble_seekBar)).setProgress(50);
        frame();
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        shadowOf(form).receiveResult(detail.getIntent(), Activity.RESULT_OK, acrossProcesses(shadowOf(detail).getResultIntent()));
        frame();
        form.findViewById(R.id.btn_apply_after_sale).performClick();
        LocalServer.await(() -> Backend.store().list("refunds").size() == 1);
        assertEquals("口感差,有破损", Backend.store().find("storeOrders", "orderTicket", "T1").get("refundReason").getAsString());
    }

    /** T1's good page: the reason words stop at the 500 their counter counts to (a 501st was taken while it read 500/500). */
    @Test
    public void startDataReasonWordsStopAtTheirCount() {
        GoodsNotSatisfiedDetailActivity detail = goodPage(storeOrderForm());
        TextView words = detail.findViewById(R.id.et_good_not_satisfied);
        words.setText(new String(new char[501]).replace('\0', '坏'));
        assertEquals(500, words.getText().length());
        assertEquals("500/500", ((TextView) detail.findViewById(R.id.tv_good_not_satisfied_content_sum)).getText().toString());
    }

    /** The start data's store order T1 lists its durian with its spec (it read 规格：1null). */
    @Test
    public void startDataStoreGoodsShowTheirSpec() {
        ListView goods = storeOrderForm().findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        assertEquals("规格：1个", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_items_spec)).getText().toString());
    }

    /** The refund form that 三无退货 opens on the success page of an order's review (评价成功), once it lists the good. */
    private static GoodsNotSatisfiedActivity formFromReview(String orderId, String orderTicket) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommentSuccessActivity.actionStart(caller, orderId, orderTicket);
        CommentSuccessActivity done = Robolectric.buildActivity(CommentSuccessActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        FruitStart.await(done.getWindow().getDecorView(), "10积分");
        FruitStart.text(done.getWindow().getDecorView(), "三无退货").performClick();
        GoodsNotSatisfiedActivity form = Robolectric.buildActivity(GoodsNotSatisfiedActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
        ListView goods = form.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        LocalServer.await(() -> goods.getAdapter().getCount() == 1);
        frame();
        return form;
    }

    /** The start data's finished in-time order G2 (评价成功 → 三无退货): the form offers what was paid (it read 最多可退 ¥0.00 and the durian ¥0.00). */
    @Test
    public void startDataOnlineOrderOffersWhatWasPaid() {
        GoodsNotSatisfiedActivity form = formFromReview("G2", "G2");
        ListView goods = form.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        assertEquals("¥66.00", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_goods_price)).getText().toString());
        List<String> shown = FruitDmOrderDetailActivityTest.texts(form.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("最高可退：¥66.00")); // the highlighted row the page draws for its 最高可退 entry
    }

    /** The start data's store order T1's review success page offers 三无退货 for T1 (the stand-in answered for another order, which offered none). */
    @Test
    public void startDataStoreOrderReviewOffersItsRefund() {
        List<String> shown = FruitDmOrderDetailActivityTest.texts(formFromReview("", "T1").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("最高可退：¥23.50"));
    }

    /** G2's durian refunded at half from that form: 查看详情 on the refund page shows its after-sale state, amount and time (it showed none, then, after another refund's page was closed, that refund's amount). */
    @Test
    public void startDataOnlineOrderRefundShowsOnItsAfterSalePage() {
        ExpAfterSaleActivity.actionStartWithExtra(RuntimeEnvironment.getApplication(), "{\"refundModel\":\"1\",\"refundStatus\":\"110\",\"refundMoney\":\"2000\",\"refundDetails\":[]}"); // another refund's page, seen and closed first
        org.robolectric.android.controller.ActivityController<ExpAfterSaleActivity> seen = Robolectric.buildActivity(ExpAfterSaleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        LocalServer.await(() -> { frame(); return AppAfterSaleModel.getInstance().getRefundBean() != null; });
        seen.destroy();
        GoodsNotSatisfiedActivity form = formFromReview("G2", "G2");
        GoodsNotSatisfiedDetailActivity detail = goodPage(form);
        ((ViewGroup) detail.findViewById(R.id.layout_goods_not_satisfied)).getChildAt(0).performClick();
        Intent next = applyAndSeeDetail(form, detail, 50, "AppAfterSaleActivity");
        android.view.View page = Robolectric.buildActivity(AppAfterSaleActivity.class, next).setup().get().getWindow().getDecorView();
        assertNotNull(FruitStart.await(page, "退款中"));
        assertTrue(FruitDmOrderDetailActivityTest.texts(page, new ArrayList<>()).contains("¥33.00"));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.app_after_sale_refund_complain_view).getVisibility()); // its bare 退款金额 showed
    }

    /** T1's good saved with 口感差 and reopened: its page shows 口感差 still picked (it showed none). */
    @Test
    public void reopenedGoodShowsItsSavedReason() {
        GoodsNotSatisfiedActivity form = storeOrderForm();
        GoodsNotSatisfiedDetailActivity detail = goodPage(form);
        ((ViewGroup) detail.findViewById(R.id.layout_goods_not_satisfied)).getChildAt(1).performClick();
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        shadowOf(form).receiveResult(detail.getIntent(), Activity.RESULT_OK, acrossProcesses(shadowOf(detail).getResultIntent()));
        frame();
        ViewGroup reasons = goodPage(form).findViewById(R.id.layout_goods_not_satisfied);
        assertTrue(((android.widget.CheckBox) reasons.getChildAt(1)).isChecked());
        assertFalse(((android.widget.CheckBox) reasons.getChildAt(0)).isChecked());
    }
}
