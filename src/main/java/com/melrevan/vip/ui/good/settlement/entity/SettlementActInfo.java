/*
 * Bundles an activity-calculation flag with a list of VipJoinActivity entries and carries both
 * through Android Parcels.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettlementActInfo implements Parcelable {

    public String isEnableActCalc;// 活动计算标识

    public List<VipJoinActivity> activityInfoInputList;

    public SettlementActInfo() {
    }
    protected SettlementActInfo(Parcel in) {
        isEnableActCalc = in.readString();
        // Uses VipJoinActivity.CREATOR to rebuild the list written by writeTypedList. A null list
        // is written as a -1 length and read back as null.
        activityInfoInputList = in.createTypedArrayList(VipJoinActivity.CREATOR);
    }

    public static final Creator<SettlementActInfo> CREATOR = new Creator<SettlementActInfo>() {
        @Override
        public SettlementActInfo createFromParcel(Parcel in) {
            return new SettlementActInfo(in);
        }

        @Override
        public SettlementActInfo[] newArray(int size) {
            return new SettlementActInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the flag first, then the list, matching the read order in the parcel constructor.
        out.writeString(isEnableActCalc);
        out.writeTypedList(activityInfoInputList);
    }
}
