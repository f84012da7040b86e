package com.melrevan.android.basic.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * A named countdown in whole seconds (e.g. the wait before a verification code may be asked for
 * again). Counters are shared by name, so a screen opened again finds the countdown it started
 * still running and resumes showing it. The countdown runs on the clock; {@link #startTick()}
 * only makes it report each second to the listener, ending with 0.
 */
public class TimeCounter {

    public interface TimeCountListener {
        /**
         * @param seconds the seconds left; 0 when the countdown has ended
         */
        void onTicked(int seconds);
    }

    private static final Map<String, TimeCounter> COUNTERS = new HashMap<>();
    private static final long SECOND_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int totalSeconds;
    private TimeCountListener listener;
    /** When the running countdown ends, in elapsed-realtime ms; 0 when not running. */
    private long deadline;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = getSecondsLeft();
            if (left <= 0) {
                deadline = 0;
            }
            if (listener != null) {
                listener.onTicked(Math.max(left, 0));
            }
            if (left > 0) {
                handler.postDelayed(this, SECOND_MS);
            }
        }
    };

    /**
     * The counter of that name, created on first use.
     */
    public static synchronized TimeCounter getTimeCounter(String name) {
        TimeCounter counter = COUNTERS.get(name);
        if (counter == null) {
            counter = new TimeCounter();
            COUNTERS.put(name, counter);
        }
        return counter;
    }

    /**
     * Stops the counter of that name and forgets it, so the next {@link #getTimeCounter(String)}
     * gives a counter that is not running.
     */
    public static synchronized void quitTimeCounter(String name) {
        TimeCounter counter = COUNTERS.remove(name);
        if (counter != null) {
            counter.quit();
            counter.deadline = 0;
        }
    }

    private TimeCounter() {
    }

    /**
     * The length of a new countdown and who is told of its seconds. A running countdown keeps
     * its end time.
     */
    public void setup(int seconds, TimeCountListener listener) {
        this.totalSeconds = seconds;
        this.listener = listener;
    }

    public boolean isRunning() {
        return deadline != 0 && getSecondsLeft() > 0;
    }

    private int getSecondsLeft() {
        if (deadline == 0) {
            return 0;
        }
        long leftMs = deadline - SystemClock.elapsedRealtime();
        return leftMs <= 0 ? 0 : (int) ((leftMs + SECOND_MS - 1) / SECOND_MS);
    }

    /**
     * Starts a countdown of the set length unless one is running, and reports its seconds from
     * now on.
     */
    public void startTick() {
        if (!isRunning()) {
            deadline = SystemClock.elapsedRealtime() + totalSeconds * SECOND_MS;
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /**
     * Stops reporting; the countdown itself goes on.
     */
    public void quit() {
        handler.removeCallbacks(tick);
    }

    /**
     * Drops the listener unless a countdown is running (its screen will set it up again).
     */
    public void removeListenerWhenIsNotGettingCode() {
        if (!isRunning()) {
            listener = null;
        }
    }

    /**
     * Stops reporting when the screen of that context is destroyed (the countdown goes on).
     */
    public TimeCounter bindLife(Context context) {
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    quit();
                }
            });
        }
        return this;
    }

    /**
     * Like {@link #setup(int, TimeCountListener)}, for a listener that reads
     * {@link #getCurrTime()} itself.
     */
    public void setUp(int seconds, Runnable onTick) {
        setup(seconds, left -> onTick.run());
    }

    /** The seconds left; 0 when not running. */
    public int getCurrTime() {
        return getSecondsLeft();
    }
}
