/*
 * Checks that VipSettlementResult.getFormatWeight reads totalWeight as grams and prints kilograms
 * with no trailing zeros. It falls back to "0" when the text is null or not a number.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The order weight is sent in grams and shown in kilograms without trailing zeros. */
@RunWith(RobolectricTestRunner.class)
public class VipSettlementResultTest {

    private static String weight(String grams) {
        VipSettlementResult result = new VipSettlementResult();
        result.totalWeight = grams;
        return result.getFormatWeight();
    }

    @Test
    public void gramsAreShownAsKilograms() {
        // 1500 / 1000 prints 1.5, 2000 prints 2 rather than 2.0, and 123 keeps its three decimals
        // as 0.123.
        assertEquals("1.5", weight("1500"));
        assertEquals("2", weight("2000"));
        assertEquals("0.123", weight("123"));
    }

    @Test
    public void unreadableWeightIsZero() {
        assertEquals("0", weight("abc"));
        assertEquals("0", weight(null));
    }
}
