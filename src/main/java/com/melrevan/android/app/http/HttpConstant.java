/*
 * Shared OkHttp media types. JSON_UTF8 is what ApiRequestBody reports as its content type.
 */
package com.melrevan.android.app.http;

/**
 * HTTP 常量
 */
public final class HttpConstant {
    private HttpConstant() {
    }

    public static final class MediaType {
        public static final okhttp3.MediaType JSON_UTF8 = okhttp3.MediaType.parse("application/json; charset=utf-8");
        public static final okhttp3.MediaType STREAM = okhttp3.MediaType.parse("application/octet-stream");

        /**
         * No instances; the class only holds constants.
         */
        private MediaType() {
        }
    }
}
