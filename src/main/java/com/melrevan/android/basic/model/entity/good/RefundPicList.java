/*
 * Wraps one refund picture address, which fastjson reads from either a pic or an httpUrl key, and
 * parcels it as a single string.
 */
package com.melrevan.android.basic.model.entity.good;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

@Deprecated
public class RefundPicList implements Parcelable {
    @JSONField(alternateNames = {"pic", "httpUrl"})
    public String pic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
    }

    /**
     * Reads back the single string that writeToParcel wrote; adding a field means extending both
     * methods in the same order.
     */
    protected RefundPicList(Parcel in) {
        this.pic = in.readString();
    }

    public RefundPicList() {
    }

    public static final Creator<RefundPicList> CREATOR = new Creator<RefundPicList>() {
        @Override
        public RefundPicList createFromParcel(Parcel source) {
            return new RefundPicList(source);
        }

        @Override
        public RefundPicList[] newArray(int size) {
            return new RefundPicList[size];
        }
    };
}
