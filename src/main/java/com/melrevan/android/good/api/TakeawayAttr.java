/*
 * Delivery types, each with a type code and display text. toString returns the text, so a constant
 * shows that text wherever it is converted to a string.
 */
package com.melrevan.android.good.api;

import android.text.TextUtils;

public enum TakeawayAttr {
    FRUIT("0", "及时达"),
    FRESH("1", "次日达"),
    B2C("3", "B2C");

    String type;
    String desc;

    TakeawayAttr(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * An unknown or null code returns FRUIT; for example, "2" matches no constant.
     */
    public static TakeawayAttr findTakeawayAttrByType(String type) {
        for (TakeawayAttr attr : values()) {
            if (TextUtils.equals(type, attr.getType())) {
                return attr;
            }
        }
        return FRUIT;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return desc;
    }
}
