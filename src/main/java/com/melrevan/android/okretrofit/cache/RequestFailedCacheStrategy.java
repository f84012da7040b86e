/*
 * Network-first strategy that falls back to the cache on error.
 */
package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 先请求网络并保存；请求失败时读缓存，没有缓存则把原错误交给下游
 */
public final class RequestFailedCacheStrategy extends BaseCacheStrategy {
    @Override
    public <T> Observable<RxCacheEntity<T>> execute(RxCache rxCache, String key, long cacheTime, Observable<Response<T>> source, Type type) {
        return this.<T>loadRemote(rxCache, key, source, true)
                .onErrorResumeNext(throwable -> {
                    return this.<T>loadCache(rxCache, type, key, cacheTime)
                            .switchIfEmpty(Observable.<RxCacheEntity<T>>error(throwable));
                });
    }
}
