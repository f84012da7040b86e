/*
 * Keeps one process-wide Retrofit and uses it to create service proxies. init builds it with Gson
 * conversion and RxJava 2 call adapters, and createService fails until init has run. A later call
 * to init replaces the Retrofit used by later createService calls.
 */
package com.melrevan.android.okretrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class EasyRetrofit {
    private Retrofit retrofit;

    /**
     * The nested holder is loaded, and the instance built, only when getInstance first reads it.
     */
    private static class RetrofitEasyHttpHolder {
        private static final EasyRetrofit instance = new EasyRetrofit();
    }

    public static EasyRetrofit getInstance() {
        return RetrofitEasyHttpHolder.instance;
    }

    public void init(String baseUrl, OkHttpClient client) {
        // A base URL Retrofit rejects throws here, leaving any earlier Retrofit in place.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public <T> T createService(Class<T> service) {
        // The message asks the caller to call EasyRetrofit#init() first.
        if (retrofit == null)
            throw new RuntimeException("请先调用EasyRetrofit#init()进行初始化");
        return retrofit.create(service);
    }
}
