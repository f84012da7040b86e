/*
 * Carries an order's delivery window, as start and end strings, plus a list of per-goods-order
 * delivery times through an Android Parcel, so it can travel in intents or saved state.
 */
package com.melrevan.vip.ui.order.detail.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentOrderDeliveryTime implements Parcelable {
    public String endTime;
    public String startTime;

    public List<PaymentOrderDeliveryTimeInfo> orderDeliveryTimeList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeTypedList(this.orderDeliveryTimeList);
    }

    public PaymentOrderDeliveryTime() {
    }

    protected PaymentOrderDeliveryTime(Parcel in) {
        this.endTime = in.readString();
        this.startTime = in.readString();
        // Rebuilds each element through the item class's CREATOR; a null list written by
        // writeTypedList comes back as null.
        this.orderDeliveryTimeList = in.createTypedArrayList(PaymentOrderDeliveryTimeInfo.CREATOR);
    }

    public static final Creator<PaymentOrderDeliveryTime> CREATOR =
        new Creator<PaymentOrderDeliveryTime>() {
            public PaymentOrderDeliveryTime createFromParcel(Parcel source) {
                return new PaymentOrderDeliveryTime(source);
            }

            public PaymentOrderDeliveryTime[] newArray(int size) {
                return new PaymentOrderDeliveryTime[size];
            }
        };
}
