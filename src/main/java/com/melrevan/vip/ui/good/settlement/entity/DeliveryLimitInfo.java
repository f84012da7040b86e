/*
 * Holds one delivery-limit record as four strings and carries it across Android Parcels, with
 * isFull() turning the raw flag string into a boolean.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryLimitInfo implements Parcelable {

    public String date;

    public String limit;

    public String count;

    public String isFull;

    /**
     * Reads the four strings in the exact order writeToParcel writes them, so changing either
     * order alone swaps field values after a round trip.
     */
    protected DeliveryLimitInfo(Parcel in) {
        this.date = in.readString();
        this.limit = in.readString();
        this.count = in.readString();
        this.isFull = in.readString();
    }

    public static final Creator<DeliveryLimitInfo> CREATOR = new Creator<DeliveryLimitInfo>() {
        @Override
        public DeliveryLimitInfo createFromParcel(Parcel in) {
            return new DeliveryLimitInfo(in);
        }

        @Override
        public DeliveryLimitInfo[] newArray(int size) {
            return new DeliveryLimitInfo[size];
        }
    };

    public DeliveryLimitInfo() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.date);
        out.writeString(this.limit);
        out.writeString(this.count);
        out.writeString(this.isFull);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the raw flag string, unlike isFull(), which interprets it.
     */
    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }

    /**
     * True only for "1" or "Y" in any letter case, so "y" also counts as full. Null, "0", "N" or
     * any other text gives false, because equalsIgnoreCase returns false for null.
     */
    public boolean isFull(){
        return "1".equalsIgnoreCase(isFull)||"Y".equalsIgnoreCase(isFull);
    }
}
