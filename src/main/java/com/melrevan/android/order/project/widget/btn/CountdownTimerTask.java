package com.melrevan.android.order.project.widget.btn;

import android.content.Context;

import com.melrevan.android.good.api.timer.countdown.Timer;

/** The countdown of an order button: counts down to time and reports each tick. */
public class CountdownTimerTask extends Timer {

    public CountdownTimerTask(Context context, String time, CallbackTimer callbackTimer) {
        super(context, time, callbackTimer);
    }
}
