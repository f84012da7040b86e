/*
 * Typed counterpart of Balance for account figures. Wallet, fruit-coin, points and coupon amounts
 * and the count of soon-expiring coupons are ints; only the rule text is a string. Every accessor
 * stores or returns its field unchanged, so an unset figure reads as 0 and the description as
 * null.
 */
package com.melrevan.android.pay.center.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

// 账户余额集合bean
public class UserAccountBean implements BaseSerializableEntity {

    //钱包金额
    private int walletAmount;

    //水果币
    private int fruitCoinBalance;

    //积分
    private int integralAmount;

    //优惠券
    private int couponsAmount;

    //即将过期的优惠券数量
    private int expireSoonNum;

    //水果币规则
    private String fruitCoinDescription;

    public void setCouponsAmount(int couponsAmount) {
        this.couponsAmount = couponsAmount;
    }

    public void setExpireSoonNum(int expireSoonNum) {
        this.expireSoonNum = expireSoonNum;
    }

    public void setFruitCoinBalance(int fruitCoinBalance) {
        this.fruitCoinBalance = fruitCoinBalance;
    }

    public void setFruitCoinDescription(String fruitCoinDescription) {
        this.fruitCoinDescription = fruitCoinDescription;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setWalletAmount(int walletAmount) {
        this.walletAmount = walletAmount;
    }

    /**
     * No parsing happens here, unlike Balance.getWalletAmount; the value is whatever int the
     * setter last received.
     */
    public int getWalletAmount() {
        return walletAmount;
    }

    public int getFruitCoinBalance() {
        return fruitCoinBalance;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public int getCouponsAmount() {
        return couponsAmount;
    }

    public int getExpireSoonNum() {
        return expireSoonNum;
    }

    public String getFruitCoinDescription() {
        return fruitCoinDescription;
    }
}
