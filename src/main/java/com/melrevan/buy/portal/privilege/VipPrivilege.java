/*
 * Holds a member's VIP status as fastjson fills it from JSON: level id and name, level expiry,
 * integral, keepLevelNum, the gap to the next level and that level's name, a rule URL, a
 * monthly-equity flag and an advertisement picture. It also holds a nested list of
 * VipPrivilegeExplain entries, each of which carries its own VipPrivilegeExplainDetail list. Every
 * scalar value is kept as a raw String, so callers parse or compare it themselves. The only
 * derived value is whether the advertisement picture is present.
 */
package com.melrevan.buy.portal.privilege;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;

import java.util.List;

/**
 * @description VIP会员信息(Vip会员：超级会员，优享会员)
 */
public class VipPrivilege implements ConfigValueSource {

    private static final String TAG = "VipPrivilege";
    private String levelID;
    private String levelName;
    private String levelExpireTime;
    /**
     * Kept as a String even though it reads like a count, so any arithmetic must parse it and
     * handle null or non-numeric text.
     */
    private String integral;
    private String keepLevelNum;
    private String diffIntegralToUpgrade;
    private String upgradeLevelName;
    /**
     * The annotation binds the JSON key privilegeList to this field, so renaming the field is
     * harmless but changing the key name stops the list from being filled. Without that key the
     * field stays null.
     */
    @JSONField(name = "privilegeList")
    private List<VipPrivilegeExplain> vipPrivilegeExplainList;
    private String memberRuleInfoUrl;
    /**
     * No boolean helper exists for this flag, so callers compare the raw string themselves.
     */
    private String canGetMonthEquity;
    private String superVipAdvertisementPic;

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelExpireTime() {
        return levelExpireTime;
    }

    public void setLevelExpireTime(String levelExpireTime) {
        this.levelExpireTime = levelExpireTime;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getKeepLevelNum() {
        return keepLevelNum;
    }

    public void setKeepLevelNum(String keepLevelNum) {
        this.keepLevelNum = keepLevelNum;
    }

    public String getDiffIntegralToUpgrade() {
        return diffIntegralToUpgrade;
    }

    public void setDiffIntegralToUpgrade(String diffIntegralToUpgrade) {
        this.diffIntegralToUpgrade = diffIntegralToUpgrade;
    }

    public String getUpgradeLevelName() {
        return upgradeLevelName;
    }

    public void setUpgradeLevelName(String upgradeLevelName) {
        this.upgradeLevelName = upgradeLevelName;
    }

    /**
     * Returns the stored list itself, which may be null when the JSON had no privilegeList key and
     * setVipPrivilegeExplainList was never called.
     */
    public List<VipPrivilegeExplain> getVipPrivilegeExplainList() {
        return vipPrivilegeExplainList;
    }

    public void setVipPrivilegeExplainList(List<VipPrivilegeExplain> vipPrivilegeExplainList) {
        this.vipPrivilegeExplainList = vipPrivilegeExplainList;
    }

    public String getMemberRuleInfoUrl() {
        return memberRuleInfoUrl;
    }

    public void setMemberRuleInfoUrl(String memberRuleInfoUrl) {
        this.memberRuleInfoUrl = memberRuleInfoUrl;
    }

    public String getCanGetMonthEquity() {
        return canGetMonthEquity;
    }

    public void setCanGetMonthEquity(String canGetMonthEquity) {
        this.canGetMonthEquity = canGetMonthEquity;
    }

    public String getSuperVipAdvertisementPic() {
        return superVipAdvertisementPic;
    }

    public void setSuperVipAdvertisementPic(String superVipAdvertisementPic) {
        this.superVipAdvertisementPic = superVipAdvertisementPic;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing key and an empty picture string
     * both count as no picture.
     */
    public boolean isSuperVipAdvertisementPicNull() {
        return TextUtils.isEmpty(superVipAdvertisementPic);
    }

    @Override
    public String toString() {
        // The nested list is printed through its elements' own toString, so the output expands
        // every level entry and its details.
        return "VipPrivilege{" + "levelID='" + levelID + '\'' + ", levelName='" + levelName + '\''
                + ", levelExpireTime='" + levelExpireTime + '\'' + ", integral='" + integral + '\''
                + ", keepLevelNum='" + keepLevelNum + '\'' + ", diffIntegralToUpgrade='" + diffIntegralToUpgrade + '\''
                + ", upgradeLevelName='" + upgradeLevelName + '\'' + ", vipPrivilegeExplainList="
                + vipPrivilegeExplainList + ", memberRuleInfoUrl='" + memberRuleInfoUrl + '\'' + ", canGetMonthEquity='"
                + canGetMonthEquity + '\'' + ", superVipAdvertisementPic='" + superVipAdvertisementPic + '\'' + '}';
    }
}
