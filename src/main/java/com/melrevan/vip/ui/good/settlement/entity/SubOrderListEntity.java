/*
 * Models one sub-order: its sale type, storage type, take and delivery times, goods and shared
 * freight values, parceled field by field. saleType drives normalGood(), preSaleGood() and the
 * delivery-time key, and clone() yields a shallow copy.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.buy.model.entity.good.Good;

import java.util.List;

public class SubOrderListEntity implements Parcelable, Cloneable {

    public String beginTakeTime;
    public String isCombined;
    public String saleType;
    public String storageType;
    public List<Good> goodsList;
    public String deliveryTimeBegin;
    public String subBaseFreight;
    public String subFreightAmount;//子单保底运费起步价（分摊后）
    public String subRenewFreight;//子单续重价格（分摊后）
    public String subWeight;//子单重量

    /**
     * Object.clone copies fields shallowly, so the copy and the original share the same goodsList
     * instance, and adding or removing goods in one shows in the other. If cloning fails, the
     * stack trace is printed and null is returned.
     */
    @Override
    public SubOrderListEntity clone() {
        SubOrderListEntity entity = null;
        try {
            entity = (SubOrderListEntity) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public boolean normalGood() {
        return "N".equals(saleType);
    }

    public boolean preSaleGood() {
        return "P".equals(saleType);
    }

    /**
     * Concatenates saleType and beginTakeTime, so "N" and "0800" give "N0800", and a null part
     * becomes the text "null". VipConfrimOrderSectionMultipleEntity builds the same key, so the
     * two can be matched.
     */
    public String getDeliveryTimeKey(){
        return saleType + beginTakeTime;
    }

    /**
     * Declared here but parceled right after deliveryTimeBegin. Its position in the class does not
     * matter, only the write and read order.
     */
    public String deliveryTimeEnd;

    public SubOrderListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.beginTakeTime);
        out.writeString(this.isCombined);
        out.writeString(this.saleType);
        out.writeString(this.storageType);
        out.writeTypedList(this.goodsList);
        out.writeString(this.deliveryTimeBegin);
        out.writeString(this.deliveryTimeEnd);
        out.writeString(this.subBaseFreight);
        out.writeString(this.subFreightAmount);
        out.writeString(this.subRenewFreight);
        out.writeString(this.subWeight);
    }

    protected SubOrderListEntity(Parcel in) {
        this.beginTakeTime = in.readString();
        this.isCombined = in.readString();
        this.saleType = in.readString();
        this.storageType = in.readString();
        this.goodsList = in.createTypedArrayList(Good.CREATOR);
        this.deliveryTimeBegin = in.readString();
        this.deliveryTimeEnd = in.readString();
        this.subBaseFreight = in.readString();
        this.subFreightAmount = in.readString();
        this.subRenewFreight = in.readString();
        this.subWeight = in.readString();
    }

    public static final Creator<SubOrderListEntity> CREATOR = new Creator<SubOrderListEntity>() {
        @Override
        public SubOrderListEntity createFromParcel(Parcel in) {
            return new SubOrderListEntity(in);
        }

        @Override
        public SubOrderListEntity[] newArray(int size) {
            return new SubOrderListEntity[size];
        }
    };
}
