/*
 * Holds the two integer amounts of a custom recharge description, which are read and written only
 * through plain getters and setters.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 自定义充值金额的说明：money 为充值金额，count 为赠送的果币，单位都是分
 */
public class RechargeCoinTextEntity implements BaseSerializableEntity {
    /**
     * An absent value reads as 0, because an int field defaults to zero.
     */
    private int money;
    private int count;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
