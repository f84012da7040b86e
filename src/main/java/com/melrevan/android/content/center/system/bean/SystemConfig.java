/*
 * Holds a system configuration as a bean of mostly string fields, plus a long millisecond value
 * and a local timestamp. Switch-like settings are kept as raw strings. isGrayModel, isOpenMixPay
 * and isShowLogOFf turn openGrayModel, openMixPay and logoffSwitch into booleans by passing them
 * to isValueTrue. This class calls that method without defining it and extends no class, so it
 * comes through BaseSerializableEntity. The other getters return exactly what the setters stored.
 */
package com.melrevan.android.content.center.system.bean;

import android.os.SystemClock;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class SystemConfig implements BaseSerializableEntity {
    /**
     * String fields default to null and the setters accept any value, including null, so each
     * getter may return null.
     */
    private String popRuleConfig;
    private String version;
    private String resourceHostPic;
    private String logoffSwitch;
    private String userCodeTip;
    private String shareActivityFloatingPic;
    private String shareActivityPic;
    private String openMixPay;
    private String zhaohangPayTip;
    private String rechargeInstruction;
    /**
     * Stored and returned as given; it stays 0 until setSysMilliseconds is called.
     */
    private long sysMilliseconds;
    private String launchDialogTimeDiff;
    private String voucherRechargeRules;
    private String openGrayModel;

    /**
     * Stamped with SystemClock.elapsedRealtime() when the object is built: milliseconds since
     * boot, counting deep sleep and unaffected by changes to the wall clock. It is the only field
     * with a non-default value before any setter runs, and setLastDeviceTime can overwrite it.
     */
    private long lastDeviceTime = SystemClock.elapsedRealtime();

    public void setLastDeviceTime(long lastDeviceTime) {
        this.lastDeviceTime = lastDeviceTime;
    }

    public void setLaunchDialogTimeDiff(String launchDialogTimeDiff) {
        this.launchDialogTimeDiff = launchDialogTimeDiff;
    }

    public void setLogoffSwitch(String logoffSwitch) {
        this.logoffSwitch = logoffSwitch;
    }

    public void setOpenGrayModel(String openGrayModel) {
        this.openGrayModel = openGrayModel;
    }

    public void setOpenMixPay(String openMixPay) {
        this.openMixPay = openMixPay;
    }

    public void setPopRuleConfig(String popRuleConfig) {
        this.popRuleConfig = popRuleConfig;
    }

    public void setRechargeInstruction(String rechargeInstruction) {
        this.rechargeInstruction = rechargeInstruction;
    }

    public void setResourceHostPic(String resourceHostPic) {
        this.resourceHostPic = resourceHostPic;
    }

    public void setShareActivityFloatingPic(String shareActivityFloatingPic) {
        this.shareActivityFloatingPic = shareActivityFloatingPic;
    }

    public void setShareActivityPic(String shareActivityPic) {
        this.shareActivityPic = shareActivityPic;
    }

    public void setSysMilliseconds(long sysMilliseconds) {
        this.sysMilliseconds = sysMilliseconds;
    }

    public void setUserCodeTip(String userCodeTip) {
        this.userCodeTip = userCodeTip;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVoucherRechargeRules(String voucherRechargeRules) {
        this.voucherRechargeRules = voucherRechargeRules;
    }

    public void setZhaohangPayTip(String zhaohangPayTip) {
        this.zhaohangPayTip = zhaohangPayTip;
    }

    public long getSysMilliseconds() {
        return sysMilliseconds;
    }

    public String getPopRuleConfig() {
        return this.popRuleConfig;
    }

    public String getVersion() {
        return this.version;
    }

    public String getResourceHostPic() {
        return this.resourceHostPic;
    }

    public String getLaunchDialogTimeDiff() {
        return launchDialogTimeDiff;
    }

    public String getZhaohangPayTip() {
        return zhaohangPayTip;
    }

    public String getRechargeInstruction() {
        return rechargeInstruction;
    }

    public String getLogoffSwitch() {
        return logoffSwitch;
    }

    public String getUserCodeTip() {
        return userCodeTip;
    }

    public String getVoucherRechargeRules() {
        return voucherRechargeRules;
    }

    public String getShareActivityFloatingPic() {
        return shareActivityFloatingPic;
    }

    public String getShareActivityPic() {
        return shareActivityPic;
    }

    public String getOpenGrayModel() {
        return openGrayModel;
    }

    public String getOpenMixPay() {
        return openMixPay;
    }

    public long getLastDeviceTime() {
        return lastDeviceTime;
    }

    /**
     * The raw string, possibly null, goes straight to isValueTrue, so what counts as true is
     * decided there and not in this class.
     */
    public boolean isGrayModel() {
        return isValueTrue(openGrayModel);
    }

    public boolean isOpenMixPay() {
        return isValueTrue(openMixPay);
    }

    public boolean isShowLogOFf() {
        return isValueTrue(logoffSwitch);
    }
}
