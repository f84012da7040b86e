/*
 * Default helpers for entities parsed from server JSON: a lenient boolean reading of text flags,
 * and a null-to-empty display string.
 */
package com.melrevan.android.framework.entity;

/**
 * 由服务端配置或接口数据（JSON）解析而来的实体的标记接口，并提供读取服务端文本字段的公共规则。
 */
public interface ConfigValueSource {

    /**
     * 服务端以文本下发的开关："Y"、"1"、"true"（不分大小写，忽略首尾空白）为真，其余（含 null）为假。
     */
    default boolean isValueTrue(String value) {
        if (value == null) {
            return false;
        }
        // Trimming first means " y " counts as true, while "yes", "2" or "" stay false.
        String v = value.trim();
        return "Y".equalsIgnoreCase(v) || "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /**
     * 文本字段的展示值：null 变为 ""，其余原样返回。
     */
    default String getString(String value) {
        return value == null ? "" : value;
    }
}
