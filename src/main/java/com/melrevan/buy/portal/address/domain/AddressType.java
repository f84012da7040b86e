/*
 * Enum of address types, each carrying a code string that serves as both its toString() value and
 * its parcel form. A static map from code to constant is built when the class loads. It lets
 * getAddresTypeByKey and the parcel CREATOR turn a code back into its constant.
 */
package com.melrevan.buy.portal.address.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum AddressType implements Parcelable {
    BOTH(""),
    STORE("1"),
    ADDRESS("2"),
    NONE("3"),
    PHONE_POSITION("4"),
    ;
    /**
     * Keyed by toString(), so the keys are the code strings, not the constant names.
     */
    private static final Map<String, AddressType> map = new HashMap<>();
    static {
        final AddressType[] values = AddressType.values();
        for(final AddressType value : values) {
            map.put(value.toString(), value);
        }
    }

    private final String latelyDeliveryType;

    AddressType(final String value) {
        this.latelyDeliveryType = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latelyDeliveryType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressType> CREATOR = new Creator<AddressType>() {
        @Override
        public AddressType createFromParcel(Parcel source) {
            // Reads back the code that writeToParcel wrote; a code with no matching constant
            // yields null.
            return AddressType.getAddresTypeByKey(source.readString());
        }

        @Override
        public AddressType[] newArray(int size) {
            return new AddressType[size];
        }
    };

    @Override
    public String toString() {
        return this.latelyDeliveryType;
    }
    /**
     * Exact string lookup in the static map; a null or unknown key returns null rather than
     * throwing.
     */
    public static AddressType getAddresTypeByKey(final String key) {
        return map.get(key);
    }
}
