/*
 * Emits up to two entities: the cached one if present, then the network one.
 */
package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 先发出缓存（有的话），再请求网络并保存
 */
public final class FirstCacheStrategy extends BaseCacheStrategy {
    @Override
    public <T> Observable<RxCacheEntity<T>> execute(RxCache rxCache, String key, long cacheTime, Observable<Response<T>> source, Type type) {
        // concat subscribes to the network only after the cache stream completes, so a missing
        // cache yields just the network entity.
        return Observable.concat(this.<T>loadCache(rxCache, type, key, cacheTime),
                this.<T>loadRemote(rxCache, key, source, true));
    }
}
