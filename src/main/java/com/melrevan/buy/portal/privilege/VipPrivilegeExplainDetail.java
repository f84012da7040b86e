/*
 * A single privilege item (name, icon URL, description URL) that fastjson can fill from detailList
 * and that Android can pass between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the three strings in the same order. isMonthCartPrivilege classifies
 * an item only by a substring of its name.
 */
package com.melrevan.buy.portal.privilege;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrevan.android.framework.entity.ConfigValueSource;

/**
 * @description 会员等级说明详情
 */
public class VipPrivilegeExplainDetail implements Parcelable, ConfigValueSource {

    private static final String TAG = "VipPrivilegeExplainDeta";

    private String privilegeName;
    private String privilegeIconUrl;
    private String privilegeDescUrl;

    public VipPrivilegeExplainDetail() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: name, icon, description. Adding or
     * reordering a field in one place without the other shifts every later value.
     */
    protected VipPrivilegeExplainDetail(Parcel in) {
        privilegeName = in.readString();
        privilegeIconUrl = in.readString();
        privilegeDescUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. It delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<VipPrivilegeExplainDetail> CREATOR = new Creator<VipPrivilegeExplainDetail>() {
        @Override
        public VipPrivilegeExplainDetail createFromParcel(Parcel in) {
            return new VipPrivilegeExplainDetail(in);
        }

        @Override
        public VipPrivilegeExplainDetail[] newArray(int size) {
            return new VipPrivilegeExplainDetail[size];
        }
    };

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeIconUrl() {
        return privilegeIconUrl;
    }

    public void setPrivilegeIconUrl(String privilegeIconUrl) {
        this.privilegeIconUrl = privilegeIconUrl;
    }

    public String getPrivilegeDescUrl() {
        return privilegeDescUrl;
    }

    public void setPrivilegeDescUrl(String privilegeDescUrl) {
        this.privilegeDescUrl = privilegeDescUrl;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privilegeName);
        dest.writeString(privilegeIconUrl);
        dest.writeString(privilegeDescUrl);
    }

    /**
     * The emptiness check runs first so that a null name returns false instead of throwing.
     * Otherwise the result is a plain substring test: "超级会员月度礼包" gives true, and "" or "积分兑换"
     * gives false.
     */
    public boolean isMonthCartPrivilege() {
        if (TextUtils.isEmpty(this.privilegeName)) {
            return false;
        }
        return this.privilegeName.contains("月度礼包");
    }

    @Override
    public String toString() {
        return "VipPrivilegeExplainDetail{" + "privilegeName='" + privilegeName + '\'' + ", privilegeIconUrl='"
                + privilegeIconUrl + '\'' + ", privilegeDescUrl='" + privilegeDescUrl + '\'' + '}';
    }
}
