/*
 * Singleton wrapping fastjson that converts objects to JSON text and back. Empty input and parse
 * failures become null for single objects and a new empty list for arrays.
 */
package com.melrevan.android.framework.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 序列化入口（fastjson）；解析失败返回 null（数组为空列表）。
 */
public final class JsonFactory {
    public static final JsonFactory I = new JsonFactory();

    private JsonFactory() {
    }

    public String toJson(Object object) {
        // Null input returns null without calling fastjson.
        return object == null ? null : JSON.toJSONString(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(json, clazz);
            // A null result from parseArray is also turned into an empty list, so callers never
            // receive null here.
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
