/*
 * Holds the result of the check made before a refund. It keeps one Y/N string, parsed from JSON
 * under the name refundSensitive, that says whether to show a warning pop-up, and passes between
 * components as a Parcel.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

/**
 * 退款前校验
 */
public class RefundCheckEntity implements BaseParcelableEntity {

    @JSONField(name = "refundSensitive")
    private String refundSensitive;//是否弹窗提示 Y是，N否

    /**
     * Returns the raw string with no Y/N to boolean conversion, so callers must compare it
     * themselves.
     */
    public String getRefundSensitive() {
        return refundSensitive;
    }

    public void setRefundSensitive(String refundSensitive) {
        this.refundSensitive = refundSensitive;
    }

    public RefundCheckEntity() {
    }

    protected RefundCheckEntity(Parcel in) {
        refundSensitive = in.readString();
    }

    public static final Parcelable.Creator<RefundCheckEntity> CREATOR = new Parcelable.Creator<RefundCheckEntity>() {
        @Override
        public RefundCheckEntity createFromParcel(Parcel in) {
            return new RefundCheckEntity(in);
        }

        @Override
        public RefundCheckEntity[] newArray(int size) {
            return new RefundCheckEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single string is the only value the Parcel constructor reads back.
        dest.writeString(refundSensitive);
    }
}
