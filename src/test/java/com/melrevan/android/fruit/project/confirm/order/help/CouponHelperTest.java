/*
 * Builds coupon beans with a small factory and checks CouponHelper's static results against sums
 * worked out by hand from each coupon's value, threshold and tick.
 */
package com.melrevan.android.fruit.project.confirm.order.help;

import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The confirm page's coupon sums: ticked coupons, best choice and the VIP coupons the amount reaches. */
@RunWith(RobolectricTestRunner.class)
public class CouponHelperTest {

    private static DmOrderCoupon coupon(String code, String value, String limit, boolean selected) {
        DmOrderCoupon coupon = new DmOrderCoupon();
        coupon.setCouponCode(code);
        // The batch number comes from the code, so coupon "1" carries "B1", which the
        // optimum-batch check expects.
        coupon.setBatchNum("B" + code);
        coupon.setCouponValue(value);
        coupon.setLimitValue(limit);
        coupon.setSelect(selected);
        return coupon;
    }

    @Test
    public void sumsTickedCouponsAndComparesWithTheBestChoice() {
        List<DmOrderCoupon> coupons = Arrays.asList(coupon("1", "500", "3000", true), coupon("2", "300", "0", false));
        // Only the ticked coupon counts: 500 from coupon 1, while the unticked 300 is left out.
        assertEquals(500, CouponHelper.getSelectedCouponExceptFreight(coupons));
        assertEquals(500d, CouponHelper.getCurrentAllCouponAmountSum(coupons), 0.01);
        assertTrue(CouponHelper.isDefaultBestCouponChoiceByCoupon(coupons, Collections.singletonList(coupon("1", "500", "3000", true))));
        // A choice ticking coupon 2 instead differs from the current ticks, so an update is
        // reported.
        assertTrue(CouponHelper.isUpdateCouponChoice(coupons, Collections.singletonList(coupon("2", "300", "0", true))));
    }

    @Test
    public void bestVirtualCouponMustBeReachedByTheAmount() {
        List<DmOrderCoupon> coupons = Arrays.asList(coupon("1", "800", "5000", false), coupon("2", "300", "1000", false));
        // An amount of 2000 reaches coupon 2's 1000 threshold but not coupon 1's 5000, so only 300
        // remains.
        assertEquals("300", CouponHelper.getVirtualVipOnlyAmountExcludeFreeFreight("2000", coupons));
        // At 6000 both thresholds are reached, and the single batch returned is that of coupon 1,
        // the larger 800.
        assertEquals(Collections.singletonList("B1"), CouponHelper.getVirtualVipOnlyOptimumCouponBatchNums("6000", "0", coupons));
        assertFalse(CouponHelper.isContainsOnlyVipCoupon(Collections.emptyList()));
    }
}
