/*
 * Holds a status string and an auth time string that fastjson binds through the "status" and
 * "authTime" keys, and that Android can pass between components as a Parcelable. Both fields are
 * written and read back in the same order, status then authTime, through CREATOR and the private
 * Parcel constructor.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class GrantPageCompleteStatus implements BaseParcelableEntity {

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "authTime")
    public String authTime;


    public GrantPageCompleteStatus() {
    }

    public GrantPageCompleteStatus(String status, String authTime) {
        this.status = status;
        this.authTime = authTime;
    }

    /**
     * Only CREATOR calls this constructor. The read order must match writeToParcel, or the two
     * strings swap places.
     */
    private GrantPageCompleteStatus(Parcel in) {
        this.status = in.readString();
        this.authTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(authTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<GrantPageCompleteStatus> CREATOR
            = new Parcelable.Creator<GrantPageCompleteStatus>() {
        @Override
        public GrantPageCompleteStatus createFromParcel(Parcel parcel) {
            return new GrantPageCompleteStatus(parcel);
        }

        @Override
        public GrantPageCompleteStatus[] newArray(int i) {
            return new GrantPageCompleteStatus[i];
        }
    };

    /**
     * Returns an instance with status "FAIL" and a fixed authTime string instead of leaving both
     * fields null.
     */
    public static GrantPageCompleteStatus createDefault(){
        GrantPageCompleteStatus status = new GrantPageCompleteStatus();
        status.status = "FAIL";
        status.authTime = "12345678";
        return status;
    }
}
