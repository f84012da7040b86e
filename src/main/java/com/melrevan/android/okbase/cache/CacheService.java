/*
 * Declares cache access by string key: typed load with an age limit, save, single removal and full
 * clear.
 */
package com.melrevan.android.okbase.cache;

import java.lang.reflect.Type;

/**
 * 缓存读写服务
 */
public interface CacheService {
    /**
     * 读取未过期的缓存，没有时返回 null
     */
    <T> T load(Type type, String key, long cacheTime);

    <T> boolean save(String key, T value);

    boolean remove(String key);

    boolean clear();
}
