/*
 * Parses a response body as JSON with fastjson into a target Type. The Type comes either from the
 * generic argument of an anonymous subclass or from the constructor. A null Type or String returns
 * the body text unparsed.
 */
package com.melrevan.android.okbase.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 按子类声明的泛型把JSON响应体解析成对象，用法 new ResponseConverter&lt;Bean&gt;() {}
 */
public class ResponseConverter<T> implements Converter<T> {
    private final Type type;

    public ResponseConverter() {
        // new ResponseConverter<Bean>() {} yields Bean. A plain new ResponseConverter<>() has no
        // parameterized superclass, so it falls back to String.
        this.type = resolveType(getClass());
    }

    public ResponseConverter(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives null rather than an error.
        if (body == null) return null;
        return convert(body.string());
    }

    @SuppressWarnings("unchecked")
    public T convert(String json) {
        // type can be null only through the Type constructor. Both cases hand back the raw text.
        if (type == null || type == String.class) {
            return (T) json;
        }
        // SupportNonPublicField lets fastjson fill private fields that have no setters.
        return JSON.parseObject(json, type, Feature.SupportNonPublicField);
    }

    private static Type resolveType(Class<?> cls) {
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
