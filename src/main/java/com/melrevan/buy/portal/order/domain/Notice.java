/*
 * Carries a notice as four raw strings and reads the type and visibility codes out of them.
 * Because it is Parcelable, it can be passed in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.ConfigValueSource;

public class Notice implements Parcelable, ConfigValueSource {
    public String isShow;
    public String type;
    public String linkContent;
    public String content;
    /**
     * Each type check compares a constant with type, so a null type makes all three checks return
     * false rather than throwing.
     */
    public boolean isTakeInStoreType() {
        return "1".equals(type);
    }
    public boolean isDeliveryType() {
        return "2".equals(type);
    }
    public boolean isShowStoreAddr() {
        return "3".equals(type);
    }
    /**
     * Only an exact uppercase "Y" counts as shown, so "y", "true" or null all mean hidden.
     */
    public boolean isShow() {
        return "Y".equals(isShow);
    }
    public Notice() {
    }
    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads at 141–144. Swapping two writes would swap those
        // fields after unparcelling, with no error raised.
        dest.writeString(this.isShow);
        dest.writeString(this.type);
        dest.writeString(this.linkContent);
        dest.writeString(this.content);
    }

    public Notice(String isShow, String type, String linkContent, String content) {
        this.isShow = isShow;
        this.type = type;
        this.linkContent = linkContent;
        this.content = content;
    }

    protected Notice(Parcel in) {
        this.isShow = in.readString();
        this.type = in.readString();
        this.linkContent = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
