/*
 * Describes one recharge record as five public strings and offers three builders that return
 * sample records.
 */
package com.melrevan.buy.portal.receipt.entity;

public class RechargeOrder {
    // 流水类型
    public String type;
    // 流水类型的通道
    public String typeID;
    // 充值交易时间
    public String rechargeTime;
    // 充值金额
    public String rechargeAmount;
    //储值流水号
    public String rechargeOrderNo;

    /**
     * Builds a new sample record with fixed values on each call, so callers may change it freely.
     * Its rechargeAmount "1234" parses to the number that createWithRechargeOrderList would add to
     * its total.
     */
    public static RechargeOrder createDefaultA(){
        RechargeOrder instance = new RechargeOrder();
        instance.type = "账户充值";
        instance.rechargeTime = "2019-06-11 17:57:29";
        instance.rechargeAmount = "1234";
        instance.rechargeOrderNo = "123456789";
        instance.typeID = "1";
        return instance;
    }

    /**
     * Identical to createDefaultA except that typeID is "2".
     */
    public static RechargeOrder createDefaultB(){
        RechargeOrder instance = new RechargeOrder();
        instance.type = "账户充值";
        instance.rechargeTime = "2019-06-11 17:57:29";
        instance.rechargeAmount = "1234";
        instance.rechargeOrderNo = "123456789";
        instance.typeID = "2";
        return instance;
    }


    /**
     * Identical to createDefaultA except that typeID is "3".
     */
    public static RechargeOrder createDefaultC(){
        RechargeOrder instance = new RechargeOrder();
        instance.type = "账户充值";
        instance.rechargeTime = "2019-06-11 17:57:29";
        instance.rechargeAmount = "1234";
        instance.rechargeOrderNo = "123456789";
        instance.typeID = "3";
        return instance;
    }
}
