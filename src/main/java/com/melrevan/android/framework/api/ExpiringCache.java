/*
 * Small cache whose get, put and invalidateAll are synchronized. Each entry is stamped with
 * SystemClock.elapsedRealtime() on put and counts as missing once expireMillis has passed. The
 * LinkedHashMap's insertion order lets put drop the oldest writes beyond maxSize. Create the cache
 * with newInstance and call init before use; until then expireMillis is 0 and every lookup misses.
 */
package com.melrevan.android.framework.api;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 带过期时间的小缓存：每项写入后经过 init 给出的时长即失效；超过容量时淘汰最早写入的项。
 */
public final class ExpiringCache<K, V> {
    private long expireMillis;
    private int maxSize = 1;
    private final LinkedHashMap<K, Entry<V>> map = new LinkedHashMap<>();

    private ExpiringCache() {
    }

    public static <K, V> ExpiringCache<K, V> newInstance() {
        return new ExpiringCache<>();
    }

    public ExpiringCache<K, V> init(long duration, TimeUnit unit, int maxSize) {
        this.expireMillis = unit.toMillis(duration);
        // A size below 1 is raised to 1.
        this.maxSize = Math.max(1, maxSize);
        return this;
    }

    public ExpiringCache<K, V> init(long duration, TimeUnit unit, long maxSize) {
        // A long size above Integer.MAX_VALUE is clamped before the int overload is called.
        return init(duration, unit, (int) Math.min(Integer.MAX_VALUE, maxSize));
    }

    /**
     * 未过期时返回缓存值，否则返回 null（并移除过期项）
     */
    public synchronized V getIfPresent(K key) {
        Entry<V> entry = map.get(key);
        if (entry == null) {
            return null;
        }
        // Expired entries are removed lazily here; e.g. with a 5 s expiry, an entry put at 10000
        // ms is dropped by a lookup at 15000 ms.
        if (SystemClock.elapsedRealtime() - entry.time >= expireMillis) {
            map.remove(key);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(K key, V value) {
        // Removing first moves a rewritten key to the end of insertion order, so a refresh counts
        // as the newest write when trimming.
        map.remove(key);
        map.put(key, new Entry<>(value, SystemClock.elapsedRealtime()));
        while (map.size() > maxSize) {
            K eldest = map.keySet().iterator().next();
            map.remove(eldest);
        }
    }

    public synchronized void invalidateAll() {
        map.clear();
    }

    private static final class Entry<V> {
        final V value;
        final long time;

        Entry(V value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}
