/*
 * Serializable description of one coupon amount interval: minimum and maximum amounts, a tag name
 * and tag type, a coupon code and a usage description. All six values are set once through the
 * constructor and only read afterwards. Nothing here checks that minMoney is not larger than
 * maxMoney, or whether the bounds are inclusive; that is left to the code that builds and reads
 * these objects.
 */
package com.melrevan.android.fruit.project.coupon.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 描述：优惠券区间
 */
public class FruitCouponsIntervalEntity implements BaseSerializableEntity {
    /**
     * 起始区间金额
     */
    private int minMoney;
    /**
     * 结束区间金额
     */
    private int maxMoney;
    /**
     * 优惠券标签名称
     */
    private String columnName;
    /**
     * 优惠券编号
     */
    private String couponCode;
    /**
     * 优惠券标签类型
     */
    private String couponWay;

    /**
     * Free-text description kept with the interval and returned unchanged by getMoneyUseDesc.
     */
    private String moneyUseDesc;

    public int getMinMoney() {
        return minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponWay() {
        return couponWay;
    }

    public String getMoneyUseDesc() {
        return moneyUseDesc;
    }

    /**
     * Argument order matters: the two ints are minimum then maximum, and the four strings are
     * name, code, way, description. Swapping two of the same-typed arguments still compiles.
     */
    public FruitCouponsIntervalEntity(int minMoney, int maxMoney, String columnName, String couponCode, String couponWay, String moneyUseDesc) {
        this.minMoney = minMoney;
        this.maxMoney = maxMoney;
        this.columnName = columnName;
        this.couponCode = couponCode;
        this.couponWay = couponWay;
        this.moneyUseDesc = moneyUseDesc;
    }
}
