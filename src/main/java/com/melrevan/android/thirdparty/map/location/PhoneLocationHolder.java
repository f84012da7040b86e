package com.melrevan.android.thirdparty.map.location;

/**
 * Where the phone is, as the last location fix found it. Null until the first fix.
 */
public class PhoneLocationHolder {
    private static final PhoneLocationHolder INSTANCE = new PhoneLocationHolder();
    private volatile LocationAddress phoneLocation;
    private volatile boolean fromLocationFix;

    public static PhoneLocationHolder getInstance() {
        return INSTANCE;
    }

    public LocationAddress getPhoneLocation() {
        return phoneLocation;
    }

    /** fromLocationFix: the address comes from a real location fix, not from a saved value. */
    public void setPhoneAddress(LocationAddress address, boolean fromLocationFix) {
        this.phoneLocation = address;
        this.fromLocationFix = fromLocationFix;
    }

    public boolean isFromLocationFix() {
        return fromLocationFix;
    }
}
