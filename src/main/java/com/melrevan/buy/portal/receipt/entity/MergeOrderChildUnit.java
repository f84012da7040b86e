/*
 * Carries one child order line of a merged invoice request, all as strings: drawable amount, order
 * number, order channel and ticket number. It is parcelled field by field, and the static builders
 * in MergeOrderUnit produce lists of it from recharge or consume orders.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

/**
 * describe: 合并开票子订单明细
 */

public class MergeOrderChildUnit implements BaseParcelableEntity {

    //可开票金额
    public String drawableAmount;

    //电子订单号
    public String channelOrderSn;

    //电子店铺平台
    public String orderChannel;

    //票务接口调用唯一号
    public String ticketNo;

    public MergeOrderChildUnit() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them, so a new field must
     * be added at the same position on both sides.
     */
    public MergeOrderChildUnit(Parcel parcel) {
        this.drawableAmount = parcel.readString();
        this.channelOrderSn = parcel.readString();
        this.orderChannel = parcel.readString();
        this.ticketNo = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drawableAmount);
        dest.writeString(this.channelOrderSn);
        dest.writeString(this.orderChannel);
        dest.writeString(this.ticketNo);
    }

    /**
     * MergeOrderUnit's Parcel constructor rebuilds its child array through this CREATOR, which is
     * found via the class loader it passes.
     */
    public static final Parcelable.Creator<MergeOrderChildUnit> CREATOR = new Parcelable.Creator<MergeOrderChildUnit>() {
        @Override
        public MergeOrderChildUnit createFromParcel(Parcel source) {
            return new MergeOrderChildUnit(source);
        }

        @Override
        public MergeOrderChildUnit[] newArray(int size) {
            return new MergeOrderChildUnit[size];
        }
    };
}
