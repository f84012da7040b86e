/*
 * POST request whose body comes from BodyRequest: an explicit body, raw content, or the params as
 * JSON.
 */
package com.melrevan.android.okbase.request;

import com.melrevan.android.okbase.converter.Converter;
import com.melrevan.android.okbase.request.base.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 请求
 */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    public PostRequest<T> converter(Converter<T> converter) {
        // Overridden only to narrow the return type for chaining.
        return super.converter(converter);
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        // Params are not added to the URL here; they travel in the body unless upJson, upString or
        // upRequestBody replaces them.
        return generateRequestBuilder(requestBody).post(requestBody).url(getFullUrl()).tag(getTag()).build();
    }
}
