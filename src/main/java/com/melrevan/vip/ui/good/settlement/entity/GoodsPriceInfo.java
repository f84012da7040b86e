package com.melrevan.vip.ui.good.settlement.entity;

/**
 * Totals of a settlement's valid goods, in cents like the goods prices: what is paid after the
 * chosen coupons, the sum at the original price, and the VIP saving.
 */
public class GoodsPriceInfo {
    public double totalPrice;
    public double originalPrice;
    public double vipDiscountAmount;
}
