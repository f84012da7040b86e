/*
 * Represents one refund reason option: an id, its text and a selected flag, all Parcelable. The
 * parcel write and the Parcel constructor use the same order: id, reason, then the flag as one
 * byte.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReasonBean implements Parcelable {
    private String id;
    private String reason;
    /**
     * Because the flag is transient, Java serialization and Gson skip it, yet writeToParcel still
     * writes it. A selection therefore survives parceling but not those two.
     */
    private transient boolean isSelected;

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public ReasonBean() {
    }

    protected ReasonBean(Parcel in) {
        this.id = in.readString();
        this.reason = in.readString();
        // Any non-zero byte reads as true, matching the 1 and 0 that writeToParcel writes.
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.reason);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds CREATOR by name, so it must stay public and static.
     */
    public static final Creator<ReasonBean> CREATOR = new Creator<ReasonBean>() {
        @Override
        public ReasonBean createFromParcel(Parcel source) {
            return new ReasonBean(source);
        }

        @Override
        public ReasonBean[] newArray(int size) {
            return new ReasonBean[size];
        }
    };
}
