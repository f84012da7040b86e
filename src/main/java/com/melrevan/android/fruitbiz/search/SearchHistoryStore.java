/*
 * Keeps the device's search words as one JSON array string in a private SharedPreferences file.
 * Saving reads the whole list, moves or adds the trimmed word to the front, cuts the list to
 * MAX_SIZE and writes it back with apply(). Reading gives an empty list when nothing is stored,
 * and clearing removes the key.
 */
package com.melrevan.android.fruitbiz.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melrevan.android.framework.api.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history on this device: newest first, no repeats, at most 10 words.
 */
public final class SearchHistoryStore {

    static final int MAX_SIZE = 10;
    private static final String SP_NAME = "fruit_search_history";
    private static final String KEY = "history";

    private SearchHistoryStore() {
    }

    private static SharedPreferences sp() {
        return AppContextHolder.INSTANCE.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getSearchHistoryList() {
        String json = sp().getString(KEY, null);
        // A missing or empty value gives a new empty list.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<String> list = JSON.parseArray(json, String.class);
        // A null parse result also falls back to an empty list, so callers get a list rather than
        // null.
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveSearchHistory(String keyword) {
        // Null, empty and blank input are ignored, so "  " never enters the history, and " apple "
        // is stored as "apple".
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) return;
        String word = keyword.trim();
        List<String> list = getSearchHistoryList();
        // Removing an equal word first keeps entries unique: saving "apple" onto [pear, apple]
        // gives [apple, pear].
        list.remove(word);
        list.add(0, word);
        // A loop rather than one removal also shortens a stored list that is already over the cap;
        // an 11-word list drops its last word.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        sp().edit().putString(KEY, JSON.toJSONString(list)).apply();
    }

    public static void deleteAllSearchHistory() {
        sp().edit().remove(KEY).apply();
    }
}
