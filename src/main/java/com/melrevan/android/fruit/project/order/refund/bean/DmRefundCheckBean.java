/*
 * Carries a single refund check string and makes it Parcelable, so it can travel in a Bundle or
 * Intent. Fields are rebuilt by the Parcel constructor in the order that writeToParcel writes
 * them.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class DmRefundCheckBean implements BaseParcelableEntity {
    private String refundSensitive;

    public String getRefundSensitive() {
        return refundSensitive;
    }

    public void setRefundSensitive(String refundSensitive) {
        this.refundSensitive = refundSensitive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the Parcel constructor at the same
        // position, or the values read back will shift.
        dest.writeString(this.refundSensitive);
    }

    public DmRefundCheckBean() {
    }

    protected DmRefundCheckBean(Parcel in) {
        this.refundSensitive = in.readString();
    }

    /**
     * Android finds CREATOR by name to rebuild instances from a Parcel, so it must stay public,
     * static and named this way.
     */
    public static final Parcelable.Creator<DmRefundCheckBean> CREATOR = new Parcelable.Creator<DmRefundCheckBean>() {
        @Override
        public DmRefundCheckBean createFromParcel(Parcel source) {
            return new DmRefundCheckBean(source);
        }

        @Override
        public DmRefundCheckBean[] newArray(int size) {
            return new DmRefundCheckBean[size];
        }
    };
}
