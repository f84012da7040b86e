/*
 * Carries the amounts of a fixed-price activity and the goods chosen for it through Android
 * Parcels, and offers a shallow clone.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.buy.model.entity.good.Good;

import java.util.List;

public class UnSatisfyOneBuyPupopEntity implements Parcelable, Cloneable {

    /**
     * 活动使用限额
     **/
    public String activityLimitAmount;
    /**
     * 活动优惠金额
     **/
    public String activityFreeAmount;
    /**
     * 活动参与金额
     **/
    public String joinActivityAmount;
    /**
     * 挑选一口价活动的订单中的商品
     **/
    public List<Good> oneBuyGoodsList;

    /**
     * super.clone copies references only, so the clone and the original share one oneBuyGoodsList.
     * On failure, the trace is printed and the method returns null.
     */
    @Override
    public UnSatisfyOneBuyPupopEntity clone() {
        UnSatisfyOneBuyPupopEntity entity = null;
        try {
            entity = (UnSatisfyOneBuyPupopEntity) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three amount strings, then the goods list through writeTypedList. The parcel
     * constructor reads them in this order, rebuilding goods with Good.CREATOR, and a null list
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.activityLimitAmount);
        out.writeString(this.activityFreeAmount);
        out.writeString(this.joinActivityAmount);
        out.writeTypedList(this.oneBuyGoodsList);
    }

    public UnSatisfyOneBuyPupopEntity() {
    }

    protected UnSatisfyOneBuyPupopEntity(Parcel in) {
        this.activityLimitAmount = in.readString();
        this.activityFreeAmount = in.readString();
        this.joinActivityAmount = in.readString();
        this.oneBuyGoodsList = in.createTypedArrayList(Good.CREATOR);
    }

    public static final Creator<UnSatisfyOneBuyPupopEntity> CREATOR = new Creator<UnSatisfyOneBuyPupopEntity>() {
        @Override
        public UnSatisfyOneBuyPupopEntity createFromParcel(Parcel in) {
            return new UnSatisfyOneBuyPupopEntity(in);
        }

        @Override
        public UnSatisfyOneBuyPupopEntity[] newArray(int size) {
            return new UnSatisfyOneBuyPupopEntity[size];
        }
    };
}
