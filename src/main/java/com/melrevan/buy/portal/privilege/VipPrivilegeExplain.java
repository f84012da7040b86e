/*
 * Describes one VIP level inside VipPrivilege's privilege list: the level id and name plus the
 * privilege items of that level. Fastjson builds it from each element of the privilegeList array.
 */
package com.melrevan.buy.portal.privilege;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;

import java.util.List;

/**
 * @description 会员等级说明
 */
public class VipPrivilegeExplain implements ConfigValueSource {

    private String levelID;

    private String levelName;
    /**
     * The annotation maps the JSON key detailList onto this field. If the key is absent, the list
     * stays null.
     */
    @JSONField(name = "detailList")
    private List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList;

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

    public List<VipPrivilegeExplainDetail> getVipPrivilegeExplainDetailList() {
        return vipPrivilegeExplainDetailList;
    }

    public void setVipPrivilegeExplainDetailList(List<VipPrivilegeExplainDetail> vipPrivilegeExplainDetailList) {
        this.vipPrivilegeExplainDetailList = vipPrivilegeExplainDetailList;
    }

    @Override
    public String toString() {
        // Includes the detail list, which is printed through VipPrivilegeExplainDetail.toString.
        return "VipPrivilegeExplain{" + "levelID='" + levelID + '\'' + ", levelName='" + levelName + '\''
                + ", vipPrivilegeExplainDetailList=" + vipPrivilegeExplainDetailList + '}';
    }
}
