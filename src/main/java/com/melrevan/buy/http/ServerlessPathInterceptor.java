/*
 * For requests whose head_host_type is "svl" or "dark", prefixes the URL path with an environment
 * segment and a project segment from the runtime API environment. A path like /order/list becomes
 * /<env>/<project>/order/list. The URL is rebuilt from the original scheme, host and port, and
 * query parameters carry over only for GET requests. Other requests pass unchanged.
 */
package com.melrevan.buy.http;

import android.text.TextUtils;

import com.melrevan.android.content.center.config.ApiEnv;
import com.melrevan.android.content.center.config.RuntimeEnvService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServerlessPathInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        Headers headers = originRequest.headers();

        String headHostType = headers.get("head_host_type");
        if (TextUtils.equals(headHostType, "svl") || TextUtils.equals(headHostType, "dark")) {
            HttpUrl originHttpUrl = originRequest.url();

            List<String> originPathSegments = new ArrayList<>(originHttpUrl.pathSegments());

            ApiEnv apiEnv = RuntimeEnvService.get().getRuntimeApiEnv();

            //环境
            originPathSegments.add(0, apiEnv.getEnvPath(TextUtils.equals(headHostType, "dark")));
            //项目名称
            originPathSegments.add(1, apiEnv.getProjectPath(TextUtils.equals(headHostType, "dark")));

            // A new builder keeps only scheme, port and host. Anything else on the original URL is
            // re-added below only where the code copies it.
            HttpUrl.Builder newHttpUrlBuilder = new HttpUrl.Builder()
                    .scheme(originHttpUrl.scheme())
                    .port(originHttpUrl.port())
                    .host(originHttpUrl.host());

            for (int i = 0; i < originPathSegments.size(); i++) {
                newHttpUrlBuilder.addPathSegment(originPathSegments.get(i));
            }

            // For non-GET methods the rebuilt URL carries no query string.
            if (originRequest.method().equals("GET")) {
                for (String name : originHttpUrl.queryParameterNames()) {
                    for (String value : originHttpUrl.queryParameterValues(name)) {
                        newHttpUrlBuilder.addQueryParameter(name, value);
                    }
                }
            }

            HttpUrl newHttpUrl = newHttpUrlBuilder.build();

            // Only the URL changes, while the headers, method and body are carried over.
            originRequest = originRequest.newBuilder()
                    .headers(originRequest.headers())
                    .url(newHttpUrl.url())
                    .method(originRequest.method(), originRequest.body())
                    .build();
        }

        return chain.proceed(originRequest);
    }
}
