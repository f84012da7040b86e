/*
 * Carries a receipt header title and tax code, filled from the JSON keys "title" and "taxCode" and
 * passed between Android components through a Parcel. writeToParcel and the private Parcel
 * constructor must keep the same field order (title, then taxCode), because values in a Parcel are
 * read back by position.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class SearchReceiptHeaderResult implements BaseParcelableEntity {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "taxCode")
    public String taxCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.taxCode);
    }

    public SearchReceiptHeaderResult() {
    }

    /**
     * Used only by CREATOR; reads the strings in the same order writeToParcel writes them.
     */
    private SearchReceiptHeaderResult(Parcel in) {
        this.title = in.readString();
        this.taxCode = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<SearchReceiptHeaderResult> CREATOR = new Parcelable.Creator<SearchReceiptHeaderResult>() {
        @Override
        public SearchReceiptHeaderResult createFromParcel(Parcel source) {
            return new SearchReceiptHeaderResult(source);
        }

        @Override
        public SearchReceiptHeaderResult[] newArray(int size) {
            return new SearchReceiptHeaderResult[size];
        }
    };
}
