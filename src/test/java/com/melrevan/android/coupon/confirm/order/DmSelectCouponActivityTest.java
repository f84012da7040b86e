/*
 * Drives the voucher picker as an order confirmation would. A plain host activity calls
 * startByVoucherCoupon with three vouchers worth 10, 20 and 15, the payable amount "25", and a
 * callback that collects the returned list. The picker is started for a result, so the test
 * rebuilds it from the captured intent. Taps on the rows check the amount limit and the
 * two-voucher limit through their toasts. Confirm then returns the result, which the test hands
 * back to the host so the callback runs.
 */
package com.melrevan.android.coupon.confirm.order;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The voucher picker of an order being confirmed keeps the count and amount limits and hands the choice back. */
@RunWith(RobolectricTestRunner.class)
public class DmSelectCouponActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
    }

    /**
     * Only the code and money differ between vouchers; the expiry is fixed.
     */
    private static DmOrderCoupon voucher(String code, String money) {
        DmOrderCoupon coupon = new DmOrderCoupon();
        coupon.setCouponCode(code);
        coupon.setCouponMoney(money);
        coupon.setExpireTime("2026-12-31 23:59:59");
        return coupon;
    }

    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so the tapped row must be on
     * screen; idling runs the click's queued work.
     */
    private static void tap(RecyclerView rows, int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1200dp") // all four rows on screen
    public void vouchersKeepTheLimitsAndTheChoiceReturns() {
        FragmentActivity confirmPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<DmOrderCoupon> offered = Arrays.asList(voucher("V10", "10"), voucher("V20", "20"), voucher("V15", "15"));
        List<DmOrderCoupon> chosen = new ArrayList<>();
        DmSelectCouponActivity.SelectCouponsPage.startByVoucherCoupon(confirmPage.getSupportFragmentManager(), 2,
                offered, null, "25", 2, chosen::addAll);
        shadowOf(Looper.getMainLooper()).idle();
        // Captures the intent the picker was started with, so the picker can be built below.
        ShadowActivity.IntentForResult started = shadowOf(confirmPage).getNextStartedActivityForResult();
        DmSelectCouponActivity picker = Robolectric.buildActivity(DmSelectCouponActivity.class, started.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_coupon);
        // Four items: a header at position 0 plus the three vouchers, which the header counts.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("可用代金券（3）", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header)).getText().toString());

        tap(rows, 1); // 10
        tap(rows, 2); // 10 + 20 > 25
        // The 20 would make 30 against a payable 25, so it stays unselected and a toast explains
        // why.
        assertEquals("代金券总金额不可高于订单应付金额哦~", ShadowToast.getTextOfLatestToast());
        tap(rows, 3); // 10 + 15 = 25
        // Two vouchers are already chosen, so the count toast appears and the 20 stays unselected.
        tap(rows, 2); // a third voucher
        assertEquals("每笔订单最多可使用2张代金券哦~", ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.btn_confirm).performClick();
        // The picker's result code and intent are passed back to the host, which delivers them to
        // the callback.
        shadowOf(confirmPage).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The callback gets every offered voucher, chosen or not, in the offered order.
        assertEquals(3, chosen.size());
        // V10 and V15 are selected; V20 is not.
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(chosen.get(0).isSelect(), chosen.get(1).isSelect(), chosen.get(2).isSelect()));
        assertFalse(offered.get(0).isSelect()); // the caller's list changes only through the callback
    }
}
