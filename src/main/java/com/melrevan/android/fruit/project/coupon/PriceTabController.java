package com.melrevan.android.fruit.project.coupon;

public interface PriceTabController {
}
