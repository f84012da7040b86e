/*
 * Ordered store of header names and values that BaseRequest copies into every OkHttp request
 * builder.
 */
package com.melrevan.android.okbase.request.base;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求头
 */
public class HttpHeaders implements Serializable {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Null names or values are dropped. A repeated name replaces the earlier value but keeps
        // its original position.
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void putAll(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    /**
     * Returns the live map, so changes made through it affect this object.
     */
    public Map<String, String> getHeadersMap() {
        return headersMap;
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }
}
