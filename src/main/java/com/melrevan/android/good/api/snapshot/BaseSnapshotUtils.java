/*
 * Resolves a set of snapshot ids and calls back once, on the main thread, with the snapshots
 * found. On an IO thread each id is tried in order: the in-memory cache, then the disk file if
 * isCache is set, then a cloud download that is read back from disk. InnerMap counts ids as they
 * settle. Once every id is either found or failed, the failed ones get one network lookup from the
 * subclass, and its end posts the map even if it is short.
 */
package com.melrevan.android.good.api.snapshot;

import android.text.TextUtils;

import com.melrevan.android.content.center.cos.CosDownloader;
import com.melrevan.android.content.center.cos.callback.CosCallback;
import com.melrevan.android.content.center.cos.bean.CosResult;
import com.melrevan.android.framework.api.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * snapshotID: 快照ID,用于获取商品快照
 */
public abstract class BaseSnapshotUtils<T> {

    /**
     * Written from the IO thread and from download callbacks, hence synchronized. Entries are
     * never removed here, so the cache grows with every distinct id.
     */
    private final Map<String, T> mCacheMap = Collections.synchronizedMap(new LinkedHashMap<>(30));

    protected abstract String getCacheDirectory();

    protected abstract T readFromDisk(String id);

    protected abstract void findSnapShotFromNet(List<String> ids, Map<String, T> map);

    protected abstract T buildSnapshot(String id, T goodBaseBean);


    /**
     * A null or empty id gives an empty set, so the callback receives an empty map at once.
     */
    public void getBySnapshotID(boolean isCache, String snapshotID, SnapShotCallback<T> callback) {
        Set<String> ids = new HashSet<>();
        if (!TextUtils.isEmpty(snapshotID)) {
            ids.add(snapshotID);
        }

        getBySnapshotIDS(isCache, ids, callback);
    }

    public void getBySnapshotID(String snapshotID, SnapShotCallback<T> callback) {
        getBySnapshotID(true, snapshotID, callback);
    }

    /**
     * Empty ids and "-1" are skipped here, unlike the single-id form, and duplicates collapse into
     * the set. The memory and disk caches are always used.
     */
    public void getBySnapshotIDS(List<String> ids, SnapShotCallback<T> callback) {
        Set<String> idSet = new HashSet<>();
        for (String snapshotID : ids) {
            if (!TextUtils.isEmpty(snapshotID) && !"-1".equals(snapshotID)) {
                idSet.add(snapshotID);
            }
        }
        getBySnapshotIDS(true, idSet, callback);
    }

    public void getBySnapshotIDS(boolean isCache, Set<String> ids, SnapShotCallback<T> callback) {
        // Unlike every other path, this callback runs synchronously on the caller's thread, with
        // an immutable empty map.
        if (ids.isEmpty()) {
            callback.onCall(Collections.EMPTY_MAP);
            return;
        }

        // The completion target is the number of distinct ids. The anonymous subclass only lets
        // InnerMap reach the outer abstract network lookup.
        final InnerMap<T> innerMap = new InnerMap<T>(callback, ids.size()) {
            @Override
            void findSnapShotFromNet(List<String> ids, Map<String, T> map) {
                BaseSnapshotUtils.this.findSnapShotFromNet(ids, map);
            }
        };

        // The ids are read inside the task, so the caller must not change the set after this call.
        AppContextHolder.INSTANCE.getThreadPoolManager().executeIO(() -> {
            for (String id : ids) {
                T cacheBaseBean = mCacheMap.get(id);
                if (cacheBaseBean != null) {
                    // A memory hit still passes through cacheSnapshot, which stores it again and
                    // reruns buildSnapshot on the same object.
                    innerMap.put(id, cacheSnapshot(id, cacheBaseBean));
                    continue;
                }

                // With isCache false the disk file is skipped, but the memory cache above is still
                // consulted.
                if (isCache) {
                    T snapshot = readFromDisk(id);
                    if (snapshot != null) {
                        innerMap.put(id, cacheSnapshot(id, snapshot));
                        continue;
                    }
                }

                // The download result is ignored. Success only means the file should now be
                // readable from disk.
                CosDownloader.download(getCacheDirectory(), id, new CosCallback<CosResult>() {
                    @Override
                    public void onSuccess(CosResult result) {
                        T snapshot = readFromDisk(id);
                        if (snapshot != null) {
                            T bean = cacheSnapshot(id, snapshot);
                            innerMap.put(id, bean);
                        } else {
                            // A download that succeeds but leaves no readable file counts as a
                            // failure, so the id goes to the network lookup.
                            innerMap.addFail(id);
                        }
                    }

                    @Override
                    public void onFail() {
                        innerMap.addFail(id);
                    }
                });
            }
        });
    }

    /**
     * The raw snapshot is cached before it is built. If buildSnapshot returns null, the raw
     * snapshot is what the caller gets.
     */
    private T cacheSnapshot(String id, T snapshot) {
        mCacheMap.put(id, snapshot);
        T value = buildSnapshot(id, snapshot);
        return value != null ? value : snapshot;
    }

    /**
     * For findSnapShotFromNet once its lookup has answered or failed: ids still missing are given
     * up, and the callback gets the snapshots that were found.
     */
    protected void onSnapShotFromNetEnd(Map<String, T> map) {
        ((InnerMap<T>) map).notifyIfMissing();
    }

    /**
     * Result map for one request. It decides when to call back by comparing the found and failed
     * counts with finishSize.
     */
    private static abstract class InnerMap<V> extends SafeMap<String, V> {

        private final int finishSize;
        /**
         * This list itself is handed to the network lookup once every id has settled.
         */
        private final List<String> failedIds = new ArrayList<>();
        private final SnapShotCallback<V> onSnapshotCallBack;


        public InnerMap(SnapShotCallback<V> onSnapshotCallBack, int finishSize) {
            super(finishSize);
            this.finishSize = finishSize;
            this.onSnapshotCallBack = onSnapshotCallBack;
        }

        @Override
        public V put(String key, V value) {
            // ConcurrentHashMap rejects null values, so callers put only non-null snapshots.
            // Re-putting an existing key does not raise size.
            V v = super.put(key, value);
            notifyIfDone();
            return v;
        }

        public void addFail(String id) {
            failedIds.add(id);
            notifyIfDone();
        }

        /**
         * All successes: the callback is posted to the main thread with this map. Every id settled
         * but some failed: the failed ids get one network lookup, whose puts can then reach
         * finishSize. Example: 3 ids, 2 found, 1 failed gives 2 + 1 = 3, which triggers the
         * lookup. When the lookup ends short, notifyIfMissing posts the map as it is.
         */
        private void notifyIfDone() {
            if (size() == finishSize) {
                // The callback receives this live map, not a copy.
                AppContextHolder.INSTANCE.runOnMainThread(() -> onSnapshotCallBack.onCall(InnerMap.this));
            } else if ((failedIds.size() + size()) == finishSize) {
                findSnapShotFromNet(failedIds, this);
            }
        }

        /**
         * A map that reached finishSize was already posted by put, so this posts only a short one
         * and avoids calling back twice.
         */
        private void notifyIfMissing() {
            if (size() < finishSize) {
                AppContextHolder.INSTANCE.runOnMainThread(() -> onSnapshotCallBack.onCall(InnerMap.this));
            }
        }

        abstract void findSnapShotFromNet(List<String> ids, Map<String, V> map);
    }
}
