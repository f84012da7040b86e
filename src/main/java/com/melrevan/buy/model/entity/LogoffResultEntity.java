/*
 * Holds the server's answer on whether the account can be logged off, plus a balance, an
 * unfinished order count and an end time, all kept as raw strings. Only isLogoffSuccess interprets
 * any of these values.
 */
package com.melrevan.buy.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class LogoffResultEntity implements BaseSerializableEntity {

    @JSONField(name="isCanLogoff")
    private String isCanLogoff;
    @JSONField(name="balance")
    private String balance;
    @JSONField(name="notFinishOrderCount")
    private String notFinishOrderCount;
    @JSONField(name="hundredVipEndTime")
    private String hundredVipEndTime;

    /**
     * 注销是否成功
     */
    public boolean isLogoffSuccess() {
        // The comparison ignores case, so "Y" and "y" give true and any other text gives false.
        // isCanLogoff must be set first, because a null field makes this call throw
        // NullPointerException.
        return  isCanLogoff.equalsIgnoreCase("Y");
    }

    public String getIsCanLogoff() {
        return isCanLogoff;
    }
    public void setIsCanLogoff(String isCanLogoff) {
        this.isCanLogoff = isCanLogoff;
    }
    public String getBalance() {
        return balance;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public String getNotFinishOrderCount() {
        return notFinishOrderCount;
    }
    public void setNotFinishOrderCount(String notFinishOrderCount) {
        this.notFinishOrderCount = notFinishOrderCount;
    }
    public String getHundredVipEndTime() {
        return hundredVipEndTime;
    }
    public void setHundredVipEndTime(String hundredVipEndTime) {
        this.hundredVipEndTime = hundredVipEndTime;
    }

}
