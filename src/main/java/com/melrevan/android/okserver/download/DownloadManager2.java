/*
 * Static registry of download tasks, keyed by tag. request creates a task without registering it;
 * only save puts a task into the map.
 */
package com.melrevan.android.okserver.download;

import com.melrevan.android.okbase.request.GetRequest;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 下载任务的登记处，按 tag 取任务
 */
public final class DownloadManager2 {
    private static final Map<String, DownloadTask> TASKS = new LinkedHashMap<>();

    private DownloadManager2() {
    }

    public static DownloadTask request(String tag, GetRequest<File> request) {
        return new DownloadTask(tag, request);
    }

    /**
     * A later task with the same tag replaces the earlier one, and the entry keeps the position of
     * the first insertion.
     */
    static synchronized void put(DownloadTask task) {
        TASKS.put(task.getProgress().getTag(), task);
    }

    public static synchronized DownloadTask getTask(String tag) {
        return TASKS.get(tag);
    }
}
