/*
 * Host gray-routing modes, each tied to a string type; getMode turns a stored or received string
 * back into a mode.
 */
package com.melrevan.android.content.center.config;

import android.text.TextUtils;

public enum GrayHostMode {
    /**
     * 灰度
     */
    GRAY_HOST("gray"),
    /**
     * 非灰度
     */
    NON_GRAY_HOST("non_gray"),
    /**
     * 参照内容中心的灰度配置
     */
    CONFIG_GRAY_HOST("config_gray");
    private final String type;

    public String getType() {
        return type;
    }

    GrayHostMode(String type) {
        this.type = type;
    }

    /**
     * Any unknown type, null included, falls back to CONFIG_GRAY_HOST; for example getMode("gray")
     * returns GRAY_HOST.
     */
    public static GrayHostMode getMode(String type) {
        for (GrayHostMode mode : values()) {
            if (TextUtils.equals(mode.type, type)) {
                return mode;
            }
        }
        return CONFIG_GRAY_HOST;
    }
}
