/*
 * Holds text fields for delivery display and parcels them through the Android Parcelable contract.
 * writeToParcel and the private constructor must keep the same field order.
 */
package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class DeliveryInfo implements BaseParcelableEntity {
    public String title;
    public String desc;
    public String pickUpSection;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(title);
        out.writeString(desc);
    }
    public DeliveryInfo() {
    }

    /**
     * Reads title and then desc, the same order writeToParcel writes them.
     */
    private DeliveryInfo(Parcel in) {
        title = in.readString();
        desc = in.readString();
    }

    public static final Parcelable.Creator<DeliveryInfo> CREATOR = new Parcelable.Creator<DeliveryInfo>() {
        @Override
        public DeliveryInfo createFromParcel(Parcel in) {
            return new DeliveryInfo(in);
        }

        @Override
        public DeliveryInfo[] newArray(int size) {
            return new DeliveryInfo[size];
        }
    };
}
