/*
 * Describes one child line of a merged invoice unit, with private fields, plain getters and
 * setters, and Parcelable support. MergeOrderUnitEntity fills it from a pending consume order's
 * child bean. That parent parcels a list of these with writeTypedList and rebuilds the list
 * through CREATOR. Unlike MergeOrderChildUnit, it also carries subOrderNo, which keeps the child's
 * own order number when channelOrderNo holds the parent's merged number.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class MergeOrderChildUnitEntity implements BaseParcelableEntity {

    /**
     * Holds the parent's merged order number or the child's own number. It is the child's own
     * number when the parent number is empty or when the unit has a single child; the rules are in
     * MergeOrderUnitEntity.
     */
    private String channelOrderNo;
    private String drawableAmount;
    private String eshopOrderChannel; //需要开票的子订单的数据来源平台
    private String ticketNo;
    private String subOrderNo; //扩展字段

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setDrawableAmount(String drawableAmount) {
        this.drawableAmount = drawableAmount;
    }

    public void setEshopOrderChannel(String eshopOrderChannel) {
        this.eshopOrderChannel = eshopOrderChannel;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getDrawableAmount() {
        return drawableAmount;
    }

    public String getEshopOrderChannel() {
        return eshopOrderChannel;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public MergeOrderChildUnitEntity() {
    }

    /**
     * Reads five strings in the order writeToParcel writes them. Reordering one side only shifts
     * every later field into the wrong member.
     */
    protected MergeOrderChildUnitEntity(Parcel in) {
        channelOrderNo = in.readString();
        drawableAmount = in.readString();
        eshopOrderChannel = in.readString();
        ticketNo = in.readString();
        subOrderNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelOrderNo);
        dest.writeString(drawableAmount);
        dest.writeString(eshopOrderChannel);
        dest.writeString(ticketNo);
        dest.writeString(subOrderNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MergeOrderChildUnitEntity> CREATOR = new Parcelable.Creator<MergeOrderChildUnitEntity>() {
        @Override
        public MergeOrderChildUnitEntity createFromParcel(Parcel in) {
            return new MergeOrderChildUnitEntity(in);
        }

        @Override
        public MergeOrderChildUnitEntity[] newArray(int size) {
            return new MergeOrderChildUnitEntity[size];
        }
    };
}
