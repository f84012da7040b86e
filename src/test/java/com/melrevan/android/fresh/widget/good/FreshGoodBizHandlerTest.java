/*
 * Checks two static rules of FreshGoodBizHandler on beans built by goods(): when a special price
 * counts as enabled for a normal user or a VIP, and when the purchase-limit or stock tip has text.
 */
package com.melrevan.android.fresh.widget.good;

import com.melrevan.android.vegetables.DmFreshGoodBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The price rules of a fresh goods cell. */
@RunWith(RobolectricTestRunner.class)
public class FreshGoodBizHandlerTest {

    /**
     * Sets only the activity code and the three prices; the limit and stock fields stay unset
     * unless a test sets them.
     */
    private static DmFreshGoodBean goods(String activityCode, String activityPrice, String memberPrice, String heartPrice) {
        DmFreshGoodBean bean = new DmFreshGoodBean();
        bean.setActivityCode(activityCode);
        bean.setActivityPrice(activityPrice);
        bean.setMemberPrice(memberPrice);
        bean.setHeartPrice(heartPrice);
        return bean;
    }

    @Test
    public void specialPriceMustBeLowerThanTheUsersPrice() {
        // An empty activity code disables the special price even though 990 is below the member
        // price 1290.
        assertFalse(FreshGoodBizHandler.isEnableSpecialPrice(goods("", "990", "1290", "1190"), false));
        // With activity A1 and a non-VIP user, 990 is compared with the member price 1290 and
        // wins.
        assertTrue(FreshGoodBizHandler.isEnableSpecialPrice(goods("A1", "990", "1290", "1190"), false));
        // A VIP compares against the heart price: 1190 is not lower than 1190.
        assertFalse(FreshGoodBizHandler.isEnableSpecialPrice(goods("A1", "1190", "1290", "1190"), true));
    }

    @Test
    public void limitOrStockTipOnlyUnderTen() {
        DmFreshGoodBean bean = goods("", "", "1290", "");
        bean.setPurchaseLimit("5");
        bean.setStockNum("20");
        // A limit of 5 is under ten, so it gives the tip; a stock of 20 would not.
        assertEquals("限购5件", FreshGoodBizHandler.getPurchaseLimitOrStockNumberTips(bean));
        bean.setPurchaseLimit("12");
        bean.setStockNum("30");
        // Limit 12 and stock 30 are both ten or more, so neither gives a tip and the text is
        // empty.
        assertEquals("", FreshGoodBizHandler.getPurchaseLimitOrStockNumberTips(bean));
    }
}
