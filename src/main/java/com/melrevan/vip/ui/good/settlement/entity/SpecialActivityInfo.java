/*
 * Holds a special-price activity for a good: its code, price, end time, stacking flag and several
 * counters, all settable and readable. hasSpecialActivity() decides whether the activity applies
 * from code and price alone. Parceling carries only code, price, activityCount and maxEffectCount,
 * so the other values set here do not survive a trip through a Parcel.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class SpecialActivityInfo implements BaseParcelableEntity {

    /**
     * These public fields sit alongside setters and getters, so callers can also assign them
     * directly, with no checks.
     */
    public String activityCode;
    public String activityPrice;
    public String activityEndTime;
    /**
     * The counters are plain ints, so an unset counter reads as 0 rather than null.
     */
    public int activityCount;
    public String couponStacking;//是否可叠加
    public int effectOrderGoodsNumber;
    public int maxEffectCount;
    public int dayEffectOrderNumber;
    public int effectOrderNumber;


    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setCouponStacking(String couponStacking) {
        this.couponStacking = couponStacking;
    }

    public void setDayEffectOrderNumber(int dayEffectOrderNumber) {
        this.dayEffectOrderNumber = dayEffectOrderNumber;
    }

    public void setEffectOrderGoodsNumber(int effectOrderGoodsNumber) {
        this.effectOrderGoodsNumber = effectOrderGoodsNumber;
    }

    public void setEffectOrderNumber(int effectOrderNumber) {
        this.effectOrderNumber = effectOrderNumber;
    }

    public void setMaxEffectCount(int maxEffectCount) {
        this.maxEffectCount = maxEffectCount;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getCouponStacking() {
        return couponStacking;
    }

    public int getEffectOrderGoodsNumber() {
        return effectOrderGoodsNumber;
    }

    public int getDayEffectOrderNumber() {
        return dayEffectOrderNumber;
    }

    public int getEffectOrderNumber() {
        return effectOrderNumber;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public int getMaxEffectCount() {
        return maxEffectCount;
    }

    public SpecialActivityInfo() {
    }

    /**
     * Reads only the four values writeToParcel writes, in the same order; all other fields keep
     * their defaults of null or 0.
     */
    protected SpecialActivityInfo(Parcel in) {
        this.activityCode = in.readString();
        this.activityPrice = in.readString();
        this.activityCount = in.readInt();
        this.maxEffectCount = in.readInt();
    }

    /**
     * Requires both a non-empty code and a non-empty price. TextUtils.isEmpty treats null and ""
     * alike, so an entry with a code but a null price returns false. Counts and end time play no
     * part.
     */
    public boolean hasSpecialActivity(){
        return !TextUtils.isEmpty(activityCode)&&
                !TextUtils.isEmpty(activityPrice);
    }


    /**
     * Parcel uses this creator to rebuild instances, and newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<SpecialActivityInfo> CREATOR = new Creator<SpecialActivityInfo>() {
        @Override
        public SpecialActivityInfo createFromParcel(Parcel in) {
            return new SpecialActivityInfo(in);
        }

        @Override
        public SpecialActivityInfo[] newArray(int size) {
            return new SpecialActivityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings, then two ints, and the constructor reads them back in this order. A new
     * field must be written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.activityCode);
        out.writeString(this.activityPrice);
        out.writeInt(this.activityCount);
        out.writeInt(this.maxEffectCount);
    }

}
