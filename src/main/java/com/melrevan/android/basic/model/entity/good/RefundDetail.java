/*
 * Holds an order's refund information: amount, ratio, reasons and a list of refund pictures, all
 * as strings except the list. Setters and getters expose each field. It travels between Android
 * components as a Parcelable, with the picture list written as a list of RefundPicList items.
 */
package com.melrevan.android.basic.model.entity.good;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单退款信息
 */

@Deprecated
public class RefundDetail implements BaseParcelableEntity {
    /**
     * “退款金额”
     * */
    public String refundAmount;
    /**
     * “退款比例”
     * */
    public String refundRatio;

    /**
     * “退款理由”
     * */
    public String refundReason;

    /**
     * Primary and detailed goods reasons; they are set and read through the accessors below and
     * parceled right after refundReason.
     */
    public String goodsPrimaryReason;
    public String goodsReason;


    /**
     * “退款图片”
     * */
    public List<RefundPicList> refundPicList;

    public void setGoodsPrimaryReason(String goodsPrimaryReason) {
        this.goodsPrimaryReason = goodsPrimaryReason;
    }

    public void setGoodsReason(String goodsReason) {
        this.goodsReason = goodsReason;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundPicList(List<RefundPicList> refundPicList) {
        this.refundPicList = refundPicList;
    }

    public void setRefundRatio(String refundRatio) {
        this.refundRatio = refundRatio;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundRatio() {
        return refundRatio;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getGoodsPrimaryReason() {
        return goodsPrimaryReason;
    }

    public String getGoodsReason() {
        return goodsReason;
    }

    public List<RefundPicList> getRefundPicList() {
        return refundPicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings and then the list, in the order the Parcel constructor reads them back.
     * writeList stores each element as a value the Parcel can write, and RefundPicList elements go
     * in as Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.refundAmount);
        dest.writeString(this.refundRatio);
        dest.writeString(this.refundReason);
        dest.writeString(this.goodsPrimaryReason);
        dest.writeString(this.goodsReason);
        dest.writeList(this.refundPicList);
    }

    public RefundDetail() {
    }

    protected RefundDetail(Parcel in) {
        this.refundAmount = in.readString();
        this.refundRatio = in.readString();
        this.refundReason = in.readString();
        this.goodsPrimaryReason = in.readString();
        this.goodsReason = in.readString();
        // The list is created here before readList fills it, so refundPicList is non-null after
        // unparceling. RefundPicList's class loader is passed so its entries can be rebuilt.
        this.refundPicList = new ArrayList<>();
        in.readList(this.refundPicList, RefundPicList.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefundDetail> CREATOR = new Parcelable.Creator<RefundDetail>() {
        @Override
        public RefundDetail createFromParcel(Parcel source) {
            return new RefundDetail(source);
        }

        @Override
        public RefundDetail[] newArray(int size) {
            return new RefundDetail[size];
        }
    };
}
