/*
 * Ordered parameter map shared by both request kinds. NoBodyRequest reads getUrlParamsMap for the
 * query string, BodyRequest serializes getParamsMap to JSON, and getCacheKey uses the map's text.
 */
package com.melrevan.android.okbase.request.base;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 请求参数：GET 拼在URL上，POST 以JSON放在请求体中
 */
public class HttpParams implements Serializable {
    /**
     * Default media type for upJson and for the params body.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();

    public void put(String key, Object value) {
        // Null keys are ignored, but null values are kept until getUrlParamsMap filters them out.
        if (key != null) paramsMap.put(key, value);
    }

    public void putAll(Map<String, ?> params) {
        // Entries are copied as they are, without the null-key check that put applies.
        if (params != null) paramsMap.putAll(params);
    }

    public Object get(String key) {
        return paramsMap.get(key);
    }

    public Map<String, Object> getParamsMap() {
        // Returns the live map that BodyRequest serializes and getCacheKey prints.
        return paramsMap;
    }

    /**
     * 作为URL参数时的值，null 值不传
     */
    public Map<String, String> getUrlParamsMap() {
        // Builds a new map on each call, converting values with String.valueOf. For example, {a=1,
        // b=null} yields {a="1"}.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : paramsMap.entrySet()) {
            if (e.getValue() != null) map.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return map;
    }

    public boolean isEmpty() {
        return paramsMap.isEmpty();
    }
}
