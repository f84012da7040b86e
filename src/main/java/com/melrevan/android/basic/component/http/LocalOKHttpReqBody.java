/*
 * Collects request parameters into a map through chained put calls and turns the map, or any
 * object, into an OkHttp RequestBody. Values are serialised with fastjson's JSON.toJSONString. The
 * string-based build overloads end in build(MediaType, String), defaulting to HttpConstant's JSON
 * UTF-8 media type. A converter can rewrite the JSON before it becomes the body, and buildFile
 * sends a file's bytes as an octet-stream.
 */
package com.melrevan.android.basic.component.http;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.app.http.HttpConstant;
import com.melrevan.android.tools.utils.ListUtils;
import com.melrevan.android.tools.utils.TimeUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @describe: 实现慢慢向builder中添加字段,最后通过build生成json的{@link okhttp3.RequestBody}
 */
@Deprecated
public class LocalOKHttpReqBody {

    public static Builder newBuilder() {
        return new Builder();
    }

    public interface OnOKHttpReqBodyBuildConverter {
        String onBodyConverter(String bodyParamsJsonString);
    }

    public static class Builder {

        /**
         * This map is the builder's only state, and a repeated key replaces the earlier value.
         */
        private Map<String, Object> paramsMap = new ArrayMap<>();

        private Builder() {

        }

        public Builder put(String key, Object value) {
            // Strings that TimeUtils.isEmptyNull accepts are stored as "".
            if (value instanceof String && TimeUtils.isEmptyNull((String) value)) {
                value = "";
            }
            if (value instanceof List) {
                // The caller's own list object is passed in, so anything removeArrayListNull
                // removes is also gone from the caller's list.
                ListUtils.removeArrayListNull((List) value);
            }
            paramsMap.put(key, value);
            return this;
        }

        public String getParamsJsonString() {
            return getObjectJsonString(paramsMap);
        }

        public String getObjectJsonString(Object object) {
            // The false argument turns off pretty formatting, giving compact JSON.
            return JSON.toJSONString(object, false);
        }

        public RequestBody build() {
            return build(paramsMap);
        }

        public RequestBody build(MediaType mediaType) {
            return build(mediaType, paramsMap);
        }

        /**
         * The converter receives the map's JSON, and its returned string becomes the body under
         * the default JSON media type.
         */
        public RequestBody build(OnOKHttpReqBodyBuildConverter converter) {
            return build(converter.onBodyConverter(getParamsJsonString()));
        }

        /**
         * Overload choice is made at compile time. A String argument typed as String goes to
         * build(String) and is sent unchanged, but one typed as Object lands here and is
         * serialised as a JSON string literal: "abc" becomes "\"abc\"".
         */
        public RequestBody build(Object object) {
            return build(getObjectJsonString(object));
        }

        public RequestBody build(MediaType mediaType, Object object) {
            return RequestBody.create(mediaType, getObjectJsonString(object));
        }


        // 构建json字符串传输体

        public RequestBody build(String jsonString) {
            return build(HttpConstant.MediaType.JSON_UTF8, jsonString);
        }

        /**
         * Every string-based overload ends here, so this is the single place the body is created
         * from text.
         */
        public RequestBody build(MediaType mediaType, String jsonString) {
            return RequestBody.create(mediaType, jsonString);
        }

        // 文件上传的 传输体构建

        public RequestBody buildFile(String stringPath) {
            // The body is the content of the file at the given path.
            return RequestBody.create(MediaType.parse("application/octet-stream"), new File(stringPath));
        }
    }
}
