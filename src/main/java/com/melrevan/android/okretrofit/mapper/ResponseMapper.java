/*
 * Turns a raw Retrofit response into a typed one. A non-2xx status becomes an HttpException
 * carrying the code and message. Otherwise the body text is passed through unchanged for a null or
 * String type, or parsed by fastjson into the held Type, with non-public fields allowed.
 */
package com.melrevan.android.okretrofit.mapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.melrevan.android.okbase.exception.HttpException;

import java.lang.reflect.Type;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 把原始响应体按类型解析；HTTP 状态码不是 2xx 时抛出 HttpException
 */
public class ResponseMapper<T> implements Function<Response<ResponseBody>, Response<T>> {
    private final Type type;

    public ResponseMapper(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> apply(Response<ResponseBody> response) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpException(response.code(), response.message());
        }
        ResponseBody body = response.body();
        // string() reads the whole body into memory; a null body counts as empty text, so a String
        // type yields "".
        String text = body == null ? "" : body.string();
        T data;
        if (type == null || type == String.class) {
            data = (T) text;
        } else {
            data = JSON.parseObject(text, type, Feature.SupportNonPublicField);
        }
        // Wrapping with the raw response keeps its status code and headers on the typed result.
        return Response.success(data, response.raw());
    }
}
