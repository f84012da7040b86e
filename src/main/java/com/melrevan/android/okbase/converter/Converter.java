/*
 * Turns an OkHttp response into T. BaseRequest calls it on a worker thread, and anything it throws
 * becomes a failed result.
 */
package com.melrevan.android.okbase.converter;

import okhttp3.Response;

/**
 * 把 OkHttp 的响应转换成需要的数据类型，运行在子线程
 */
public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
