/*
 * Names the two address selection page modes, each carrying an int index. That index is the only
 * thing written to a Parcel, and it is rebuilt by position in values(). As text through toString,
 * it also serves as the key for getPageTypeByValue.
 */
package com.melrevan.buy.ui.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum AddressSelectPageType implements Parcelable {
    DELIVERY_TO_DOOR(0),
    PICK_UP_IN_STORE(1);

    /**
     * Equals the declaration position, which is what lets createFromParcel rebuild the constant by
     * position.
     */
    private final int index;

    AddressSelectPageType(int index) {
        this.index = index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressSelectPageType> CREATOR = new Creator<AddressSelectPageType>() {
        @Override
        public AddressSelectPageType createFromParcel(Parcel source) {
            // Example: PICK_UP_IN_STORE writes 1, and values()[1] is PICK_UP_IN_STORE again.
            return AddressSelectPageType.values()[source.readInt()];
        }

        @Override
        public AddressSelectPageType[] newArray(int size) {
            return new AddressSelectPageType[size];
        }
    };

    @Override
    public String toString() {
        // Returns the index as text, so DELIVERY_TO_DOOR prints as "0".
        return String.valueOf(index);
    }


    private final static Map<String, AddressSelectPageType> map = new HashMap<>();


    static {
        AddressSelectPageType[] types = values();
        for (AddressSelectPageType type : types) {
            map.put(type.toString(), type);
        }
    }

    /**
     * Returns null for any text not in the map, such as "2".
     */
    public static AddressSelectPageType getPageTypeByValue(String value) {
        return map.get(value);
    }
}
