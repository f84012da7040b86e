/*
 * Maps each package constant to a lowercase string, which toString returns in place of the
 * constant's name.
 */
package com.melrevan.android.content.center.cos;

public enum CosPackage {
    USER_IMAGE("userImage"),
    FEEDBACK("feedback"),
    REFUND("refund"),
    COMMENT("comment");

    private CosPackage(String value) {
        this.packageValue = value;
    }

    /**
     * Set only by the constructor; toString returns it unchanged.
     */
    String packageValue;

    @Override
    public String toString() {
        return this.packageValue;
    }
}
