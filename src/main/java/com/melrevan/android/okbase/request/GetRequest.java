/*
 * GET request with no body, whose params are appended to the URL as query parameters.
 */
package com.melrevan.android.okbase.request;

import com.melrevan.android.okbase.converter.Converter;
import com.melrevan.android.okbase.request.base.NoBodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * GET 请求
 */
public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public GetRequest<T> converter(Converter<T> converter) {
        // Overridden only to narrow the return type for chaining.
        return super.converter(converter);
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        // requestBody is not used; NoBodyRequest supplies null for it.
        return generateRequestBuilder().get().url(generateUrlWithParams()).tag(getTag()).build();
    }
}
