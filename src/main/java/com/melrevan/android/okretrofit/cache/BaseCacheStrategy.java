/*
 * Shared steps for the cache strategies. loadCache wraps cached data in an entity marked fromCache
 * with code 200. loadRemote wraps each Retrofit response and can write its body to RxCache.
 * Subclasses combine the two according to their mode.
 */
package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 缓存读取与网络请求的公共部分
 */
public abstract class BaseCacheStrategy implements CacheStrategy {

    <T> Observable<RxCacheEntity<T>> loadCache(RxCache rxCache, Type type, String key, long cacheTime) {
        // If the cache emits no item, the result is empty too, and other strategies test that with
        // switchIfEmpty.
        return rxCache.<T>loadCache(type, key, cacheTime).map(data -> {
            RxCacheEntity<T> entity = new RxCacheEntity<>();
            entity.setKey(key);
            entity.setData(data);
            entity.setCode(200);
            entity.setFromCache(true);
            return entity;
        });
    }

    /**
     * 请求网络；needSave 时把成功的数据写入缓存，写缓存失败不影响结果
     */
    <T> Observable<RxCacheEntity<T>> loadRemote(RxCache rxCache, String key, Observable<Response<T>> source, boolean needSave) {
        return source.flatMap(response -> {
            RxCacheEntity<T> entity = new RxCacheEntity<>();
            entity.setKey(key);
            entity.setData(response.body());
            // The HTTP code is copied as it is. For a non-2xx Retrofit response body() is null, so
            // data is null and nothing is saved.
            entity.setCode(response.code());
            entity.setFromCache(false);
            if (needSave && response.body() != null) {
                // Emission waits for the save to finish; a save error becomes false and the entity
                // is emitted anyway.
                return rxCache.saveCache(key, response.body())
                        .onErrorReturnItem(false)
                        .map(saved -> entity);
            }
            return Observable.just(entity);
        });
    }
}
