/*
 * Hands out new GET and POST requests as raw types, so the caller fixes the result type through
 * the converter or the callback.
 */
package com.melrevan.android.okbase.request;

/**
 * 创建 okbase 请求
 */
public class RequestFactory {
    @SuppressWarnings("rawtypes")
    public GetRequest get(String url) {
        return new GetRequest<>(url);
    }

    @SuppressWarnings("rawtypes")
    public PostRequest post(String url) {
        return new PostRequest<>(url);
    }
}
