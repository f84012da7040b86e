/*
 * Checks that VipSettlementResult.getPayAmount(false) subtracts only coupons whose isChecked flag
 * is set. A pay amount of 1000 fen with a ticked 300 coupon and an unticked 200 coupon gives 1000
 * - 300 = 700.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import com.melrevan.buy.portal.account.domain.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The amount to pay takes off only the ticked coupons (in fen). */
@RunWith(RobolectricTestRunner.class)
public class VipSettlementCouponAmountTest {

    /**
     * Builds a Coupon with only its money text and ticked flag set.
     */
    private static Coupon coupon(String money, boolean checked) {
        Coupon coupon = new Coupon();
        coupon.couponMoney = money;
        coupon.isChecked = checked;
        return coupon;
    }

    @Test
    public void tickedCouponsAreTakenOff() {
        VipSettlementResult result = new VipSettlementResult();
        result.payAmount = "1000";
        result.couponList = Arrays.asList(coupon("300", true), coupon("200", false));
        // The 0.001 delta absorbs rounding in the double result.
        assertEquals(700d, result.getPayAmount(false), 0.001);
    }
}
