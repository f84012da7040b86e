package com.evlario.monitor.data;

/**
 * A SharedPreferences value as the monitor shows and edits it: the value and its type name
 * (String, Integer, Long, Float, Boolean or Set).
 */
public class SpValueInfo {
    public Object value;
    public String valueType;

    public SpValueInfo(Object value, String valueType) {
        this.value = value;
        this.valueType = valueType;
    }
}
