package com.melrevan.android.fruit.project.confirm.order.help;

public class CouponHelper {
}
