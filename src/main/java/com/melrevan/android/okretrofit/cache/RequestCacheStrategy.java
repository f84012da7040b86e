/*
 * Pure network strategy: loadRemote with saving off, so RxCache is never written.
 */
package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 只请求网络，不读也不写缓存
 */
public final class RequestCacheStrategy extends BaseCacheStrategy {
    @Override
    public <T> Observable<RxCacheEntity<T>> execute(RxCache rxCache, String key, long cacheTime, Observable<Response<T>> source, Type type) {
        return loadRemote(rxCache, key, source, false);
    }
}
