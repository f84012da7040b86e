/*
 * Maps a server type key to one of three environments and returns path segments chosen by a dark
 * flag, e.g. UAT yields "kuat" and "runtime" when dark, "uat" and "buyapp" otherwise.
 */
package com.melrevan.android.content.center.config;

import android.text.TextUtils;

/**
 * 服务端环境。type 与 HttpUrlConfig 的环境key一致；envPath/projectPath 是无服务(svl)与
 * 暗网(dark)接口在路径最前面加的环境段和项目段
 */
public enum ApiEnv {
    TEST("server.type1", "test", "ktest"),
    UAT("server.type3", "uat", "kuat"),
    PRO("server.type2", "prod", "kprod");

    private final String type;
    private final String envPath;
    private final String darkEnvPath;

    ApiEnv(String type, String envPath, String darkEnvPath) {
        this.type = type;
        this.envPath = envPath;
        this.darkEnvPath = darkEnvPath;
    }

    public String getType() {
        return type;
    }

    public String getEnvPath(boolean dark) {
        return dark ? darkEnvPath : envPath;
    }

    public String getProjectPath(boolean dark) {
        return dark ? "runtime" : "buyapp";
    }

    /**
     * 未知的 type 按生产环境处理
     */
    public static ApiEnv getEnv(String type) {
        for (ApiEnv env : values()) {
            // TextUtils.equals treats two nulls as equal, but no constant has a null type, so a
            // null key also falls through to PRO.
            if (TextUtils.equals(env.type, type)) {
                return env;
            }
        }
        return PRO;
    }
}
