/*
 * Holds one account-balance snapshot in seven public string fields, which fastjson fills by the
 * key named in each @JSONField. Every getter returns its field unchanged except getWalletAmount,
 * which converts through ValueUtils.stringFormatInt. Callers therefore get the wallet as an int
 * and every other figure as text. Setters and the public fields write the same storage, so either
 * route changes what getters and toString report.
 */
package com.melrevan.android.pay.center.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.api.utils.ValueUtils;
import com.melrevan.android.framework.entity.ConfigValueSource;

@Deprecated
public class Balance implements ConfigValueSource {
    /**
     * Each annotation pins the JSON key to the current field name, so renaming a field keeps
     * binding only while the name attribute stays as it is.
     */
    @JSONField(name = "activityTitleName")
    public String activityTitleName;
    @JSONField(name = "couponsAmount")
    public String couponsAmount;
    @JSONField(name = "expireSoonNum")
    public String expireSoonNum;
    @JSONField(name = "fruitCoinBalance")
    public String fruitCoinBalance;
    @JSONField(name = "fruitCoinDescription")
    public String fruitCoinDescription;
    @JSONField(name = "integralAmount")
    public String integralAmount;
    @JSONField(name = "walletAmount")
    public String walletAmount;

    public void setActivityTitleName(String activityTitleName) {
        this.activityTitleName = activityTitleName;
    }

    public void setCouponsAmount(String couponsAmount) {
        this.couponsAmount = couponsAmount;
    }

    public void setExpireSoonNum(String expireSoonNum) {
        this.expireSoonNum = expireSoonNum;
    }

    public void setFruitCoinBalance(String fruitCoinBalance) {
        this.fruitCoinBalance = fruitCoinBalance;
    }

    public void setFruitCoinDescription(String fruitCoinDescription) {
        this.fruitCoinDescription = fruitCoinDescription;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public String getCouponsAmount() {
        return couponsAmount;
    }

    public String getExpireSoonNum() {
        return expireSoonNum;
    }

    public String getFruitCoinBalance() {
        return fruitCoinBalance;
    }

    public String getFruitCoinDescription() {
        return fruitCoinDescription;
    }

    public String getActivityTitleName() {
        return activityTitleName;
    }

    /**
     * Conversion is delegated to ValueUtils.stringFormatInt on every call, and that method decides
     * the result for null or non-numeric text; the raw text stays readable through the public
     * field.
     */
    public int getWalletAmount() {
        return ValueUtils.stringFormatInt(walletAmount);
    }

    @Override
    public String toString() {
        // Prints walletAmount as its raw string, not the converted int, so a log shows exactly
        // what was bound.
        return "Balance{" +
                "integralAmount='" + integralAmount + '\'' +
                ", couponsAmount='" + couponsAmount + '\'' +
                ", walletAmount='" + walletAmount + '\'' +
                ", expireSoonNum='" + expireSoonNum + '\'' +
                ", fruitCoinBalance='" + fruitCoinBalance + '\'' +
                ", fruitCoinDescription='" + fruitCoinDescription + '\'' +
                ", activityTitleName='" + activityTitleName + '\'' +
                '}';
    }
}
