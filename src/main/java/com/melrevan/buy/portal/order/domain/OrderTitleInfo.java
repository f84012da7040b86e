/*
 * Carries the title block of an order as four strings, with showContactServiceBtn kept raw and not
 * parsed into a boolean. It is Parcelable, so writeToParcel and the Parcel constructor must walk
 * the fields in the same order. The nested FlowStatusType enum pairs three flow states with
 * Chinese display labels.
 */
package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTitleInfo implements Parcelable {

    public String title;
    public String subTitle;
    public String desc;
    public String showContactServiceBtn;
    public OrderTitleInfo() {

    }

    protected OrderTitleInfo(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.desc = in.readString();
        this.showContactServiceBtn = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads at 488–491, or the fields are swapped after
        // unparcelling.
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.desc);
        dest.writeString(this.showContactServiceBtn);
    }

    public static final Parcelable.Creator<OrderTitleInfo> CREATOR = new Parcelable.Creator<OrderTitleInfo>() {
        @Override
        public OrderTitleInfo createFromParcel(Parcel source) {
            return new OrderTitleInfo(source);
        }

        @Override
        public OrderTitleInfo[] newArray(int size) {
            return new OrderTitleInfo[size];
        }
    };

    /**
     * The labels mean completed, in progress and not started. status is public and not final, so
     * any caller can change a constant's label for the whole process.
     */
    public enum FlowStatusType {
        FLOWED("已完成"), FLOWING("进行中"), UNFLOW("未进行");
        public String status;
        FlowStatusType(String status) {
            this.status = status;
        }
    }
}
