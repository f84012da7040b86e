/*
 * Maps the one-letter codes A and D to ADD and DELETE: toString returns the code and
 * getConsumeType the sign + or -. A static map, filled once when the class loads, resolves codes
 * back to constants.
 */
package com.melrevan.buy.portal.account.domain;

import java.util.HashMap;
import java.util.Map;

public enum ConsumeType {
    ADD("A") {
        @Override
        public String getConsumeType() {
            return "+";
        }
    },
    DELETE("D") {
        @Override
        public String getConsumeType() {
            return "-";
        }
    };

    private final String consumeType;
    public abstract String getConsumeType();
    private ConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    @Override
    public String toString() {
        return consumeType;
    }
    public static final Map<String, ConsumeType> map = new HashMap<>();
    static {
        for (ConsumeType type : ConsumeType.values()) {
            map.put(type.toString(), type);
        }
    }
    public static ConsumeType getConsumeTypeByString(String consumeType) {
        // Unknown, lowercase or null codes return null.
        return map.get(consumeType);
    }
}
