package com.melrevan.android.good.api.timer.countdown;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drives the registered countdown timers: once a second every timer counts down; a timer removes
 * itself (by its key) when it has expired or its host is gone. Registering a key again replaces
 * the older timer. The ticking stops while no timer is registered.
 */
public class TimerManager {
    private static final long TICK_MS = 1000L;

    private static final TimerManager INSTANCE = new TimerManager();

    private final Map<String, Timer> timers = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ArrayList<Timer> current;
            synchronized (TimerManager.this) {
                current = new ArrayList<>(timers.values());
            }
            for (Timer timer : current) {
                timer.countDown();
            }
            synchronized (TimerManager.this) {
                if (timers.isEmpty()) {
                    ticking = false;
                    return;
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTimer(String key, Timer timer) {
        if (key == null || timer == null) {
            return;
        }
        timer.setKey(key);
        timers.put(key, timer);
        if (!ticking) {
            ticking = true;
            handler.post(tick);
        }
    }

    public synchronized void removeTimer(String key) {
        if (key != null) {
            timers.remove(key);
        }
    }

    /**
     * Removes every timer whose key starts with the prefix.
     */
    public synchronized void removeByPrefix(String prefix) {
        if (prefix == null) {
            return;
        }
        timers.keySet().removeIf(key -> key.startsWith(prefix));
    }
}
