/*
 * Verification-code text driven by a TimeCounter looked up under the key PAY_GB_CountDownTextView.
 * The attribute constructor binds the counter to the context's lifecycle and registers a callback
 * that disables the view while counting and shows either the remaining time or a retry hint.
 * isRunning and startTick fetch the counter again by that same key instead of keeping a field.
 */
package com.melrevan.android.pay.center.popup.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.basic.common.utils.TimeCounter;
import com.melrevan.android.pay.center.R;
import com.melrevan.android.ui.text.RTextView;

/**
 * <p>带倒计时的文字<p>
 */
public class CountDownTextView extends RTextView {

    public CountDownTextView(Context context) {
        // Registers no counter callback; only the attribute constructor wires up the countdown
        // text.
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TimeCounter timeCounter = TimeCounter.getTimeCounter("PAY_GB_CountDownTextView");
        // Runnable keeps no state of its own: each run reads the counter's running flag and
        // current time.
        timeCounter.bindLife(context).setUp(60, new Runnable() {
            @Override
            public void run() {
                setEnabled(!timeCounter.isRunning());
                int time = timeCounter.getCurrTime();
                // Time above zero is formatted into the tips string; at zero the retry text
                // replaces it.
                if (time > 0) {
                    setText(String.format(AppContextHolder.INSTANCE.getString(R.string.pc_get_code_time_tips), time));
                } else {
                    setText(AppContextHolder.INSTANCE.getString(R.string.pc_get_code_retry_tips));
                }

            }
        });
    }

    public boolean isRunning() {
        return TimeCounter.getTimeCounter("PAY_GB_CountDownTextView").isRunning();
    }

    public void startTick() {
        TimeCounter.getTimeCounter("PAY_GB_CountDownTextView").startTick();
    }

}
