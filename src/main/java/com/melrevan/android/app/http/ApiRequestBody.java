/*
 * Builds a JSON request body from key/value parameters. The Builder collects them in insertion
 * order, build() copies that map into a new body, and the constructor serializes it with fastjson
 * to UTF-8 bytes once. contentType, contentLength and writeTo then all use those same stored
 * bytes, so the length OkHttp sends always matches what is written.
 */
package com.melrevan.android.app.http;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 接口的JSON请求体，用 newBuilder().put(key, value).build() 逐个放入参数
 */
public class ApiRequestBody extends RequestBody {
    private final Map<String, Object> params;
    /**
     * Serialized once, so params changed after construction are not reflected here.
     */
    private final byte[] content;

    private ApiRequestBody(Map<String, Object> params) {
        this.params = params;
        this.content = JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getJson() {
        return new String(content, StandardCharsets.UTF_8);
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return HttpConstant.MediaType.JSON_UTF8;
    }

    @Override
    public long contentLength() {
        return content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }

    public static class Builder {
        private final Map<String, Object> params = new LinkedHashMap<>();

        private Builder() {
        }

        /**
         * 同名参数后放入的覆盖先放入的；null 值不发送
         */
        public Builder put(String key, Object value) {
            // A null value removes an earlier one, so put("a", 1).put("a", null) leaves no "a"
            // key.
            if (value != null) {
                params.put(key, value);
            } else {
                params.remove(key);
            }
            return this;
        }

        public Builder putAll(Map<String, ?> map) {
            if (map != null) {
                for (Map.Entry<String, ?> e : map.entrySet()) {
                    put(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        public ApiRequestBody build() {
            // Copied so that puts after build() do not change a body that was already built.
            return new ApiRequestBody(new LinkedHashMap<>(params));
        }
    }
}
