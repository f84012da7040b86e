/*
 * Concurrent map whose get returns null for a null key, where ConcurrentHashMap.get would throw.
 */
package com.melrevan.android.good.api.snapshot;

import java.util.concurrent.ConcurrentHashMap;

public class SafeMap<K, V> extends ConcurrentHashMap<K, V> {

    public SafeMap(int initCapacity) {
        super(initCapacity);
    }

    @Override
    public V get(Object key) {
        return key == null ? null : super.get(key);
    }

}
