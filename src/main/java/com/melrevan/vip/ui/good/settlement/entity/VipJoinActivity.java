/*
 * One activity a settlement can join, with its code, discount amounts, name, type letter and
 * selected flag, carried through Android Parcels. The three type predicates read activityType.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VipJoinActivity implements Parcelable {

    public String activityCode;//活动Code
    public String activityFree;//活动优惠金额
    public String activityMaxFree;
    public String activityName;//活动名称
    public String activityType;//活动类型 G 优惠赠送 P 优惠折扣 N 无活动
    public boolean isSelected;//活动是否选中

    /**
     * Uses an exact, case-sensitive match, so a null or unknown type makes all three predicates
     * return false.
     */
    public boolean isGiftActivity() {
        return "G".equals(activityType);
    }

    public boolean isDiscountActivity() {
        return "P".equals(activityType);
    }

    public boolean isNoActivity() {
        return "N".equals(activityType);
    }


    public VipJoinActivity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isSelected goes out as one byte, 1 or 0, after the five strings, and the constructor reads
     * any nonzero byte as true. The write and read order of all six values must match.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.activityCode);
        out.writeString(this.activityFree);
        out.writeString(this.activityMaxFree);
        out.writeString(this.activityName);
        out.writeString(this.activityType);
        out.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected VipJoinActivity(Parcel in) {
        this.activityCode = in.readString();
        this.activityFree = in.readString();
        this.activityMaxFree = in.readString();
        this.activityName = in.readString();
        this.activityType = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<VipJoinActivity> CREATOR = new Creator<VipJoinActivity>() {
        @Override
        public VipJoinActivity createFromParcel(Parcel in) {
            return new VipJoinActivity(in);
        }

        @Override
        public VipJoinActivity[] newArray(int size) {
            return new VipJoinActivity[size];
        }
    };
}
