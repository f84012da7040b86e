/*
 * Delegates straight to loadRemote with saving on, so each non-null body overwrites the entry
 * under key.
 */
package com.melrevan.android.okretrofit.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * 请求网络并保存缓存，不读缓存
 */
public final class DefaultCacheStrategy extends BaseCacheStrategy {
    @Override
    public <T> Observable<RxCacheEntity<T>> execute(RxCache rxCache, String key, long cacheTime, Observable<Response<T>> source, Type type) {
        return loadRemote(rxCache, key, source, true);
    }
}
