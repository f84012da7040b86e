/*
 * Wraps cached data with its key and a write time, and decides expiry from that time.
 */
package com.melrevan.android.okbase.cache;

import java.io.Serializable;

/**
 * 缓存实体：数据、缓存key和写入时间
 */
public class CacheEntity<T> implements Serializable {
    private String key;
    private T data;
    private long localExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    /**
     * cacheTime 为 -1 时永不过期
     */
    public boolean checkExpire(long cacheTime, long baseTime) {
        if (cacheTime == -1) return false;
        // Expired only when strictly past the window. For example, written at 1000 with cacheTime
        // 500, a baseTime of 1500 is still valid and 1501 is expired.
        return localExpire + cacheTime < baseTime;
    }
}
