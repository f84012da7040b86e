/*
 * Joins a relative resource path onto the configured resource server, leaving empty values and
 * absolute http(s) values unchanged.
 */
package com.melrevan.android.framework.http;

import android.text.TextUtils;

import com.melrevan.android.framework.api.config.ConfigService;

/**
 * 把服务端返回的资源相对路径映射成资源服务器上的完整地址
 */
public final class ServerUrlMapper {
    private ServerUrlMapper() {
    }

    /**
     * 空值原样返回；已是 http(s) 地址的不变；其他拼在资源服务器地址后面
     */
    public static String getResServerMap(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String server = ConfigService.I.getResServer();
        // Exactly one slash is kept at the join: "base/" with "/a.png" drops one, "base" with
        // "a.png" adds one, and the two mixed cases are simply concatenated.
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        if (!server.endsWith("/") && !path.startsWith("/")) {
            return server + "/" + path;
        }
        return server + path;
    }
}
