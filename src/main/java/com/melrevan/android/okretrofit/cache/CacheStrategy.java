package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 一种缓存模式下，网络与缓存如何组合
 */
public interface CacheStrategy {
    <T> Observable<RxCacheEntity<T>> execute(RxCache rxCache, String key, long cacheTime,
                                             Observable<Response<T>> source, Type type);
}
