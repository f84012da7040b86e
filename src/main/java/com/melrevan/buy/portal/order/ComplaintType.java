/*
 * Defines the three complaint kinds, each holding a one-character code. toString returns that
 * code, and the static map is keyed by it, so a received code maps back to its constant. Parceling
 * stores the ordinal plus one, not the code.
 */
package com.melrevan.buy.portal.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum ComplaintType implements Parcelable{
    GOODS_NOT_SATISFIED("1"),
    SERVICE_NOT_SATISFIED("2"),
    BOTH_NOT_SATISFIED("3");

    private static Map<String,ComplaintType> map = new HashMap<>();

    static {
        // The static block runs after all constants exist, so values() is complete here; each
        // constant is keyed by its code, for example "2" maps to SERVICE_NOT_SATISFIED.
        for (ComplaintType type :values()){
            map.put(type.toString(),type);
        }
    }
    private final String mTypeCode;

    ComplaintType(String type){
        mTypeCode = type;
    }

    @Override
    public String toString() {
        return mTypeCode;
    }

    /**
     * Returns null for any code not in the map, including null itself.
     */
    public static ComplaintType getComplaintTypeByTypeCode(String value) {
        return map.get(value);
    }

    public static final Creator<ComplaintType> CREATOR = new Creator<ComplaintType>() {
        @Override
        public ComplaintType createFromParcel(Parcel source) {
            // This undoes writeToParcel, which stores ordinal + 1. BOTH_NOT_SATISFIED is written
            // as 3 and read back as index 2. A value outside 1..3 throws
            // ArrayIndexOutOfBoundsException, and reordering the constants changes which one is
            // rebuilt.
            return ComplaintType.values()[source.readInt() - 1];
        }

        @Override
        public ComplaintType[] newArray(int size) {
            return new ComplaintType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal() + 1);
    }
}
