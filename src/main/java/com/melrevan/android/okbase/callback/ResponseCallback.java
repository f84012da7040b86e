/*
 * Gives a callback its own converter: the response type is taken from the callback subclass's type
 * argument and handed to ResponseConverter.
 */
package com.melrevan.android.okbase.callback;

import com.melrevan.android.okbase.converter.Converter;
import com.melrevan.android.okbase.converter.ResponseConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 自带JSON转换的回调：请求没有设置 converter 时按本回调声明的泛型解析响应
 */
public abstract class ResponseCallback<T> extends BaseCallback<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Reads the first type argument of the runtime class's direct superclass only. new
        // ResponseCallback<List<Foo>>() {} yields List<Foo>, while a type variable or wildcard
        // there leaves String.class.
        Type superType = getClass().getGenericSuperclass();
        Type type = String.class;
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                type = arg;
            }
        }
        return new ResponseConverter<T>(type).convertResponse(response);
    }
}
