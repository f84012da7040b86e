/*
 * Describes one row of an order's coupon or fee list: a name, a value whose sign comes from
 * CouponActivityValueStatus, and a position used for sorting. The static builders fill these
 * common fields plus one extra item: a freight tip, a free-freight threshold or a city packing
 * fee. compareTo orders rows by position. Only the name, value, status and position pass through a
 * Parcel.
 */
package com.melrevan.android.basic.model.entity.good;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

/**
 * @deprecated 此类已废弃
 */
@Deprecated
public class CouponActivityEntity implements BaseParcelableEntity, Comparable<CouponActivityEntity> {

    public String freightDesc;
    public double activityMaxFree;       // 活动消费达到多少免运费
    public double baseFreightMoney;      // 基础运费
    public String freightTip;            // 运费 配送费


    /**
     * Builds a coupon row that carries a freight tip; apart from the tip, it sets the same fields
     * as the four-argument builder.
     */
    public static CouponActivityEntity buildCouponActivity(String couponName, String couponValue, CouponActivityValueStatus status, int position, String freightTip) {
        CouponActivityEntity entity = new CouponActivityEntity();
        entity.couponName = couponName;
        entity.couponValue = couponValue;
        entity.status = status;
        entity.setPosition(position);
        entity.freightTip = freightTip;
        return entity;
    }

    public static CouponActivityEntity buildPackActivity(String couponName, String couponValue, String cityPackingFee, CouponActivityValueStatus status, int position) {
        CouponActivityEntity entity = new CouponActivityEntity();
        entity.couponName = couponName;
        entity.couponValue = couponValue;
        entity.status = status;
        entity.setPosition(position);
        entity.cityPackingFee = cityPackingFee;
        return entity;
    }

    /**
     * Works like the freight-tip builder but stores a free-freight threshold instead; the type of
     * the last argument, String or double, picks which overload runs.
     */
    public static CouponActivityEntity buildCouponActivity(String couponName, String couponValue, CouponActivityValueStatus status, int position, double activityMaxFree) {
        CouponActivityEntity entity = new CouponActivityEntity();
        entity.couponName = couponName;
        entity.couponValue = couponValue;
        entity.status = status;
        entity.setPosition(position);
        entity.activityMaxFree = activityMaxFree;
        return entity;
    }

    public String cityPackingFee;

    /**
     * Sign placed before a coupon value. toString returns the tag, so concatenating MINUS with "5"
     * gives "-5", and EMPTY adds nothing.
     */
    public enum CouponActivityValueStatus {
        PLUS("+"),
        MINUS("-"),
        EMPTY("");

        private String tag;

        CouponActivityValueStatus(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return tag;
        }
    }


    @JSONField(name = "couponName")
    public String couponName;

    @JSONField(name = "couponValue")
    public String couponValue;

    public CouponActivityValueStatus status;
    public int position;

    public CouponActivityEntity() {
    }

    public CouponActivityEntity(String couponName, String couponValue, CouponActivityValueStatus status) {
        this.couponName = couponName;
        this.couponValue = couponValue;
        this.status = status;
    }

    /**
     * Builds a row with just name, value, sign and position; the longer builders repeat these
     * steps before setting their extra field.
     */
    public static CouponActivityEntity buildCouponActivity(String couponName, String couponValue, CouponActivityValueStatus status, int position) {
        CouponActivityEntity entity = new CouponActivityEntity();
        entity.couponName = couponName;
        entity.couponValue = couponValue;
        entity.status = status;
        entity.setPosition(position);
        return entity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sorts ascending by position: a row at position 2 compared with one at position 5 returns -3,
     * so it comes first.
     */
    @Override
    public int compareTo(CouponActivityEntity o) {
        return position - o.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponName);
        dest.writeString(this.couponValue);
        // A null status is written as -1 and any other status as its ordinal, so MINUS becomes 1;
        // reordering or inserting enum constants changes what already-written values mean.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.position);
    }

    protected CouponActivityEntity(Parcel in) {
        this.couponName = in.readString();
        this.couponValue = in.readString();
        int tmpStatus = in.readInt();
        // Maps the int back through values(), with -1 restoring null.
        this.status = tmpStatus == -1 ? null : CouponActivityValueStatus.values()[tmpStatus];
        this.position = in.readInt();
    }

    public static final Creator<CouponActivityEntity> CREATOR = new Creator<CouponActivityEntity>() {
        @Override
        public CouponActivityEntity createFromParcel(Parcel source) {
            return new CouponActivityEntity(source);
        }

        @Override
        public CouponActivityEntity[] newArray(int size) {
            return new CouponActivityEntity[size];
        }
    };
}
