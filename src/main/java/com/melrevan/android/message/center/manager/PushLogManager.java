/*
 * Keeps one process-wide list of recent push log entries, each a formatted time and a text, newest
 * first and capped at 100. Both methods are synchronized on the single instance. getPushLogList
 * returns a copy, so callers can iterate it while new logs arrive.
 */
package com.melrevan.android.message.center.manager;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** The latest push events of this run (time, text), newest first, for the debug page. */
public class PushLogManager {
    private static final int MAX = 100;
    private static final PushLogManager INSTANCE = new PushLogManager();
    private final LinkedList<Pair<String, String>> logs = new LinkedList<>();

    public static PushLogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addLog(String text) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        logs.addFirst(new Pair<>(time, text));
        // Drops from the tail, so on the 101st add the oldest entry goes.
        while (logs.size() > MAX) {
            logs.removeLast();
        }
    }

    public synchronized List<Pair<String, String>> getPushLogList() {
        return new ArrayList<>(logs);
    }
}
