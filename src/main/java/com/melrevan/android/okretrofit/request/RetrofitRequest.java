/*
 * Lets a request build any Retrofit service interface through the shared EasyRetrofit instance.
 */
package com.melrevan.android.okretrofit.request;

import com.melrevan.android.okretrofit.EasyRetrofit;

/**
 * 走 Retrofit 发送的请求
 */
public interface RetrofitRequest<T> {
    default <S> S create(Class<S> service) {
        return EasyRetrofit.getInstance().createService(service);
    }
}
