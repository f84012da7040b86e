/*
 * Carries a member's group ids and two string flags for group and friend membership. isInGroup and
 * isInFriend turn those raw strings into booleans through isValueTrue, inherited via
 * BaseSerializableEntity, while the String getters hand back the stored text unchanged.
 */
package com.melrevan.android.loginbiz.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class MemberGroupInfoEntity implements BaseSerializableEntity {

    private List<String> groupIdList;
    private String isInFriend;
    private String isInGroup;

    public void setGroupIdList(List<String> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setIsInFriend(String isInFriend) {
        this.isInFriend = isInFriend;
    }

    public void setIsInGroup(String isInGroup) {
        this.isInGroup = isInGroup;
    }

    public String getIsInGroup() {
        return isInGroup;
    }

    public String getIsInFriend() {
        return isInFriend;
    }

    public List<String> getGroupIdList() {
        return groupIdList;
    }

    public boolean isInGroup(){
        return isValueTrue(isInGroup);
    }

    public boolean isInFriend(){
        return isValueTrue(isInFriend);
    }
}
