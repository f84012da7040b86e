/*
 * Cache entry that also records a response code, -1 until setCode is called, and whether the value
 * came from the cache, false by default.
 */
package com.melrevan.android.okretrofit.cache;

import com.melrevan.android.okbase.cache.CacheEntity;

public class RxCacheEntity<T> extends CacheEntity<T> {
    private int code = -1;
    private boolean isFromCache;

    public void setCode(int code) {
        this.code = code;
    }

    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public int getCode() {
        return code;
    }

    public boolean isFromCache() {
        return isFromCache;
    }
}
