/*
 * Holds two string lists, useConditions and useCount, and carries them through an Android Parcel.
 * The constructor and writeToParcel must handle the fields in the same order.
 */
package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.ConfigValueSource;

import java.util.List;

public class DeductionRules implements Parcelable,ConfigValueSource {
    public List<String> useConditions;
    public List<String> useCount;

    public DeductionRules(List<String> useConditions, List<String> useCount) {
        this.useConditions = useConditions;
        this.useCount = useCount;
    }

    /**
     * Both lists stay null here until assigned directly.
     */
    public DeductionRules() {
    }

    /**
     * The read order must match writeToParcel: useConditions first, then useCount. Swapping one
     * side would put each list in the other's field. A list written as null comes back as null
     * from createStringArrayList.
     */
    protected DeductionRules(Parcel in) {
        useConditions = in.createStringArrayList();
        useCount = in.createStringArrayList();
    }

    public static final Creator<DeductionRules> CREATOR = new Creator<DeductionRules>() {
        @Override
        public DeductionRules createFromParcel(Parcel in) {
            return new DeductionRules(in);
        }

        @Override
        public DeductionRules[] newArray(int size) {
            return new DeductionRules[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing useConditions before useCount is the order the Parcel constructor expects.
        dest.writeStringList(useConditions);
        dest.writeStringList(useCount);
    }
}
