/*
 * Cache-or-network strategy built on switchIfEmpty.
 */
package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 有缓存用缓存，没有缓存才请求网络并保存
 */
public final class IfNoneCacheStrategy extends BaseCacheStrategy {
    @Override
    public <T> Observable<RxCacheEntity<T>> execute(RxCache rxCache, String key, long cacheTime, Observable<Response<T>> source, Type type) {
        // The network is subscribed only when the cache completes without an item, so a cache hit
        // never reaches the network.
        return this.<T>loadCache(rxCache, type, key, cacheTime)
                .switchIfEmpty(this.<T>loadRemote(rxCache, key, source, true));
    }
}
