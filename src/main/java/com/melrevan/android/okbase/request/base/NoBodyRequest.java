/*
 * Base for requests without a body: generateRequestBody gives null, and subclasses build their URL
 * with generateUrlWithParams.
 */
package com.melrevan.android.okbase.request.base;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * 不带请求体的请求（GET 等），参数拼在URL上
 */
public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends BaseRequest<T, R> {
    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    /**
     * 带上 params 的完整地址
     */
    protected String generateUrlWithParams() {
        // An unparsable URL is returned without the params.
        HttpUrl httpUrl = HttpUrl.parse(getFullUrl());
        if (httpUrl == null) return getFullUrl();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> e : params.getUrlParamsMap().entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
