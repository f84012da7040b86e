/*
 * Parcelable pair of a delivery time string and the goods order id it belongs to, used as an
 * element of PaymentOrderDeliveryTime's list.
 */
package com.melrevan.vip.ui.order.detail.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOrderDeliveryTimeInfo implements Parcelable {
    public String deliveryTime;
    public String goodsOrderID;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryTime);
        dest.writeString(this.goodsOrderID);
    }

    public PaymentOrderDeliveryTimeInfo() {
    }

    protected PaymentOrderDeliveryTimeInfo(Parcel in) {
        this.deliveryTime = in.readString();
        this.goodsOrderID = in.readString();
    }

    /**
     * Used by PaymentOrderDeliveryTime's createTypedArrayList to rebuild each list element.
     */
    public static final Creator<PaymentOrderDeliveryTimeInfo> CREATOR =
        new Creator<PaymentOrderDeliveryTimeInfo>() {
            public PaymentOrderDeliveryTimeInfo createFromParcel(Parcel source) {
                return new PaymentOrderDeliveryTimeInfo(source);
            }

            public PaymentOrderDeliveryTimeInfo[] newArray(int size) {
                return new PaymentOrderDeliveryTimeInfo[size];
            }
        };
}
