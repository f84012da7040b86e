/*
 * Rewrites the scheme, host and port of any request that carries a head_host_type header, using a
 * server address chosen from ConfigService by that type, while the path and query stay as they
 * are. Several types pick a gray-release address when the user is logged in and GrayHostUtils
 * reports the business key as gray. The "svl" type can instead split logged-in users by their user
 * id. Requests without the header pass through unchanged.
 */
package com.melrevan.buy.http;

import android.text.TextUtils;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.service.login.UserService;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHostConverterInterceptor implements Interceptor {

    private static final String HW_HOST_END_REGEX = ".*[0-4]$";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder reqBuilder = originRequest.newBuilder();

        Headers headers = originRequest.headers();

        String headHostType = headers.get("head_host_type");

        if (!TextUtils.isEmpty(headHostType)) {
            String businessKey = headers.get("business_key");

            String hostUrl = switchHostFlag(headHostType);

            HttpUrl originHttpUrl = originRequest.url();

            String scheme = hostUrl.startsWith("http://") ? "http" : "https";
            hostUrl = hostUrl.replace("http://", "").replace("https://", "");

            String[] temp = hostUrl.split(":");
            String host = hostUrl;
            if (!CollectionUtils.isEmpty(temp)) {
                host = temp[0];
            }
            int port;
            if (CollectionUtils.isIndexOutArray(1, temp)) {
                port = -1;
            } else {
                port = Integer.parseInt(temp[1]);
            }

            HttpUrl.Builder builder = originHttpUrl.newBuilder()
                    .scheme(scheme)
                    .host(host);
            builder.port(port == -1 ? HttpUrl.defaultPort(scheme) : port);

            reqBuilder.url(builder.build());
        }

        return chain.proceed(reqBuilder.build());
    }

    /**
     * Unrecognised types fall back to the ems server, the same as "ems". The ems and biz types
     * check gray status for "fruit", and vip checks it for "fresh".
     */
    private String switchHostFlag(String headHostType) {
        if (TextUtils.equals("ems", headHostType)) {
            return ConfigService.I.getEmsApiServer(isGrayHost("fruit"));
        }

        if (TextUtils.equals("biz", headHostType)) {
            return ConfigService.I.getBizRestful(isGrayHost("fruit"));
        }

        if (TextUtils.equals("file", headHostType)) {
            return ConfigService.I.getFileServer();
        }

        if (TextUtils.equals("res", headHostType)) {
            return ConfigService.I.getResServer();
        }

        if (TextUtils.equals("vip", headHostType)) {
            return ConfigService.I.getVipServer(isGrayHost("fresh"));
        }

        if (TextUtils.equals("svl", headHostType)) {
            return getServerlessHost(headHostType);
        }

        if (TextUtils.equals("dark", headHostType)) {
            return ConfigService.I.getServerLessDark();
        }
        return ConfigService.I.getEmsApiServer(isGrayHost("fruit"));
    }

    private static String getServerlessHost(String headHostType) {
        UserService userService = ServiceLocator.service(UserService.class);
        // When no gray configs are loaded and the user is logged in, a user id whose last
        // character is 0–4 gets the Hw host and any other id gets Tx. Otherwise gray status for
        // "svl" decides between them.
        if (HostGrayConfigTask.getGrayConfigs() == null && userService.isUserLogin()) {
            if (Pattern.compile(HW_HOST_END_REGEX).matcher(userService.getUserID()).find()) {
                return ConfigService.I.getServerLessHw();
            } else {
                return ConfigService.I.getServerLessTx();
            }
        } else {
            if (isGrayHost(headHostType)) {
                return ConfigService.I.getServerLessHw();
            } else {
                return ConfigService.I.getServerLessTx();
            }
        }

    }

    private static boolean isGrayHost(String businessKey) {
        UserService userService = ServiceLocator.service(UserService.class);
        // Logged-out users never get a gray host.
        return userService.isUserLogin() && GrayHostUtils.isGrayHost(businessKey);
    }

}
