/*
 * Describes one price tab: its money bounds, its title, and the coupon code and way to query with;
 * the activity builds one per tab and hands each to a fragment.
 */
package com.melrevan.android.fresh.coupons.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class CouponsIntervalEntity implements BaseSerializableEntity {
    public int minMoney;
    public int maxMoney;
    public String columnName;
    public String couponCode;
    public String couponWay;

    public CouponsIntervalEntity(int min, int max, String name, String code, String way) {
        minMoney = min;
        maxMoney = max;
        columnName = name;
        couponCode = code;
        couponWay = way;
    }

}
