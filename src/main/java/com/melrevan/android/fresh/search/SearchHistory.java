package com.melrevan.android.fresh.search;

import android.text.TextUtils;

import com.melrevan.android.framework.api.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords searched on the fresh search page, newest first, kept in the cache.
 */
public final class SearchHistory {

    static final String KEY = "FreshSearchHistory";
    /** At most this many keywords are kept. */
    static final int MAX_SIZE = 10;

    private SearchHistory() {
    }

    public static List<String> getSearchHistoryList() {
        List<String> list = CacheManager.I.getObjectList(KEY, String.class);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Puts the keyword first; an earlier search of the same keyword is dropped. Blank is ignored. */
    public static void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        String word = keyword.trim();
        List<String> list = getSearchHistoryList();
        list.remove(word);
        list.add(0, word);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        CacheManager.I.putObject(KEY, list);
    }

    public static void deleteAllSearchHistory() {
        CacheManager.I.remove(KEY);
    }
}
