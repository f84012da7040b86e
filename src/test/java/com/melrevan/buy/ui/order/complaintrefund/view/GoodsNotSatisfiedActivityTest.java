package com.melrevan.buy.ui.order.complaintrefund.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.threenull.ThreeNullReturnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A37: the start data's store order T1, three-null refunded: per-goods reason and ratio, then the refund is applied. */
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

    /** The good's page shows its reasons and offers up to its price; a reason is required, then the refund is applied. */
    @Test
    public void reasonIsRequiredThenTheRefundIsApplied() {
        GoodsNotSatisfiedActivity form = storeOrderForm();
        ListView goods = form.findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        assertFalse(form.findViewById(R.id.btn_apply_after_sale).isEnabled());

        goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        GoodsNotSatisfiedDetailActivity detail = Robolectric.buildActivity(GoodsNotSatisfiedDetailActivity.class, request.intent).setup().get();
        ViewGroup reasons = detail.findViewById(R.id.layout_goods_not_satisfied);
        LocalServer.await(() -> reasons.getChildCount() == 3);
        frame();
        assertTrue(reasons.isShown() && reasons.getChildAt(0).getWidth() > 0); // the loaded reasons show
        assertEquals("最多可退¥23.50", ((TextView) detail.findViewById(R.id.tv_show_refund_amount_detail)).getText().toString());
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        assertEquals(detail.getString(R.string.msg_select_goods_not_satisfied_reason), ShadowToast.getTextOfLatestToast());

        reasons.getChildAt(0).performClick();
        ((SeekBar) detail.findViewById(R.id.bubble_seekBar)).setProgress(50);
        frame();
        detail.findViewById(R.id.btn_goods_not_satisfied_detail_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, acrossProcesses(shadowOf(detail).getResultIntent()));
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

    /** The start data's store order T1 lists its durian with its spec (it read 规格：1null). */
    @Test
    public void startDataStoreGoodsShowTheirSpec() {
        ListView goods = storeOrderForm().findViewById(R.id.lvn_goods_not_satisfied_goods_list);
        assertEquals("规格：1个", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_items_spec)).getText().toString());
    }
}
