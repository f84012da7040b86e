/*
 * Shows a countdown text driven by the shared TimerManager. Each timer is registered under a
 * string key, so a recycled view can drop the timer of the order it showed before. setTime
 * registers a Timer whose callback writes each tick into the text through the given format. Once
 * the remaining time turns empty, the callback fires the CompleteListener at most once per setTime
 * call, and the AtomicBoolean completed guards that single firing.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.good.api.timer.countdown.TimerManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class OrderItemTimerTextView extends AppCompatTextView {

    private AtomicBoolean completed = new AtomicBoolean(false);
    private String timerKey;
    CompleteListener listener;

    public OrderItemTimerTextView(Context context) {
        this(context, null);
    }

    public OrderItemTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(String timerKey, String format, String time, boolean isWaitPayOrder) {
        // A view bound to a different key first unregisters its old timer, so the previous order's
        // countdown stops writing into this view.
        if (this.timerKey != null && !TextUtils.equals(this.timerKey, timerKey)) {
            TimerManager.getInstance().removeTimer(this.timerKey);
        }
        this.timerKey = timerKey;
        // Orders not awaiting payment start as completed, so the compareAndSet below never
        // succeeds and the listener is never called for them.
        completed.set(!isWaitPayOrder);
        if (TextUtils.isEmpty(time)) {
            setVisibility(GONE);
            TimerManager.getInstance().removeTimer(this.timerKey);
        } else {
            setVisibility(VISIBLE);
            TimerManager.getInstance().addTimer(this.timerKey, new Timer(getContext(), time, new Timer.CallbackTimer() {
                @Override
                public void call(Timer timer) {
                    if (TextUtils.isEmpty(timer.getTime())) {
                        if (completed.compareAndSet(false, true)) {
                            notifyComplete();
                        }
                        setText("");
                    } else {
                        setText(String.format(format, timer.getTime()));
                    }
                }
            }));
        }
    }

    private void notifyComplete() {
        completed.set(true);
        // Reads the field once into a local, so the null check and the call use the same listener.
        CompleteListener listener = this.listener;
        if (listener != null) {
            listener.onComplete(this);
        }
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    public interface CompleteListener {
        void onComplete(View view);
    }
}
