package com.melrevan.vip.ui.good.settlement.entity;

/**
 * Totals of a settlement's valid goods, in cents like the goods prices: the goods at the prices
 * paid (the chosen coupons come off in their own row), the sum at the original price, and the VIP
 * saving.
 */
public class GoodsPriceInfo {
    public double totalPrice;
    public double originalPrice;
    public double vipDiscountAmount;
}
