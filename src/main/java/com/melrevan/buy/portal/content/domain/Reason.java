/*
 * Selectable reason item, made of an id, its text and a selection flag, that can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order: id, reason, then the flag as one byte.
 */
package com.melrevan.buy.portal.content.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.ConfigValueSource;

public class Reason implements Parcelable, ConfigValueSource {
    private String id;
    private String reason;
    public boolean isSelected;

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

    public Reason() {}

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would put the text
     * into id and the id into reason.
     */
    protected Reason(Parcel in) {
        this.id = in.readString();
        this.reason = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.reason);
        // The boolean travels as 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isSelected? 1 : 0));
    }

    public static final Creator<Reason> CREATOR = new Creator<Reason>() {
        @Override
        public Reason createFromParcel(Parcel in) {
            return new Reason(in);
        }

        @Override
        public Reason[] newArray(int size) {
            return new Reason[size];
        }
    };
}
