/*
 * Shows a countdown as separate hour, minute and second text views. Subclasses supply the layout
 * and those views. setExpTime records a monitoring key and then delegates to the base handler.
 * updateCountdown splits each formatted tick into three views, and setExpTimeAfter reports the
 * remaining time under the recorded key.
 */
package com.melrevan.android.fruit.biz.widget.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrevan.android.fruit.biz.apm.ApmReporter;
import com.melrevan.android.good.api.timer.BaseTimerCountDownHandler;
import com.melrevan.android.good.api.timer.countdown.Timer;

public abstract class HMSStoreSpecialTime<VS extends ViewBinding> extends BaseTimerCountDownHandler<VS> {

    private String apmKey;

    public HMSStoreSpecialTime(Context context) {
        super(context);
    }

    public HMSStoreSpecialTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * apmKey is assigned before delegating, so setExpTimeAfter reads the key passed in this call.
     */
    public void setExpTime(String endTime, String tag, String apmKey) {
        this.apmKey = apmKey;
        super.setExpTime(endTime, tag);
    }


    @Override
    protected void updateCountdown(long millisUntilFinished) {
        // Integer division drops the sub-second part, for example 3725999 ms becomes 3725 s.
        long second = millisUntilFinished / 1000;
        String s = Timer.format(second);
        // The formatted string must have at least three colon-separated parts, or indexing
        // split[2] fails.
        String[] split = s.split(":");
        getHourTextView().setText(split[0]);
        getMinTextView().setText(split[1]);
        getSecTextView().setText(split[2]);
    }

    @Override
    protected void setExpTimeAfter(String expTime) {
        super.setExpTimeAfter(expTime);
        // Runs after the base handling, and uses the key from the last setExpTime call. It is null
        // if only the two-argument base method was used.
        ApmReporter.getInstance().emitNext(apmKey, getCountdownMillis(expTime));
    }

    protected abstract TextView getHourTextView();

    protected abstract TextView getMinTextView();

    protected abstract TextView getSecTextView();
}
