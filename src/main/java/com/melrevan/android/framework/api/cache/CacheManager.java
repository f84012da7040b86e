/*
 * Defines the key-value cache: typed getters that fall back to a caller-given default, matching
 * putters, removal and clearing, import from an older store, change listeners, and storage of
 * objects and object lists by class. One implementation is obtained through ServiceLoader2 and
 * shared as I.
 */
package com.melrevan.android.framework.api.cache;

import android.content.Context;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

import java.util.List;
import java.util.Set;

/**
 * 缓存管理。
 */
public interface CacheManager {
    /**
     * 用户的默认配置信息表。用于正常功能数据的存取。
     */
    String SP_CACHE_KEY = "com.melrevan.buy";

    /**
     * Set when the interface is first initialized; reading SP_CACHE_KEY alone does not trigger
     * that, since it is a compile-time constant.
     */
    CacheManager I = ServiceLoader2.load(CacheManager.class);

    void init(Context context);

    String getString(String key, String defaultValue);

    void putString(final String key, final String value);

    public Set<String> getSetString(String key);

    public void putStringSet(final String key, final Set<String> value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(final String key, final boolean value);

    float getFloat(String key, float defaultValue);

    void putFloat(final String key, final float value);

    double getDouble(String key, double defaultValue);

    void putDouble(final String key, final double value);

    int getInt(String key, int defaultValue);

    void putInt(final String key, final int value);

    long getLong(String key, long defaultValue);

    void putLong(final String key, final long value);

    boolean remove(String key);

    int importOldSp(String cacheName);

    int importOldSp(String cacheName, boolean clearOldSp);

    void registerOnCacheValueChangeListener(OnCacheValueChangeListener listener);

    void unRegisterOnCacheValueChangeListener(OnCacheValueChangeListener listener);

    void putObject(String key, Object object);

    <T> T getObject(final String key, Class<T> c);

    <T> List<T> getObjectList(String key, Class<T> c);

    void clear(String key);

    interface OnCacheValueChangeListener {
        /**
         * Receives only the changed key; a listener reads the new value through the getters
         * itself.
         */
        void onChange(String key);
    }

}
