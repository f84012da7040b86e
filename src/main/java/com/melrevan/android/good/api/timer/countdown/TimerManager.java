package com.melrevan.android.good.api.timer.countdown;

public class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    public static TimerManager getInstance() {
        return INSTANCE;
    }
}
