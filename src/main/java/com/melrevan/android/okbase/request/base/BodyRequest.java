/*
 * Builds the body for POST-style requests. The order of precedence is an explicit RequestBody,
 * then content with its media type, then the params map as JSON.
 */
package com.melrevan.android.okbase.request.base;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 带请求体的请求（POST 等）：upJson/upRequestBody 优先，否则把 params 转成JSON
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends BaseRequest<T, R> {
    protected String content;
    protected MediaType mediaType;
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.content = json;
        // Sent with the JSON media type; the string itself is not checked.
        this.mediaType = HttpParams.MEDIA_TYPE_JSON;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upString(String string, MediaType mediaType) {
        this.content = string;
        // With a null mediaType, generateRequestBody ignores this content.
        this.mediaType = mediaType;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (requestBody != null) return requestBody;
        // Both content and mediaType are required for this branch.
        if (content != null && mediaType != null) return RequestBody.create(mediaType, content);
        // Fallback sends the params as a JSON object, e.g. {"id":1}; empty params send {}.
        return RequestBody.create(HttpParams.MEDIA_TYPE_JSON, JSON.toJSONString(params.getParamsMap()));
    }
}
