/*
 * A text view that remembers which ButtonType it stands for and can show a countdown.
 * OrderButtonViewGroup sets the type and later finds the button again through isConsumer. setTime
 * registers a timer callback that rewrites the text on each tick and calls the CompleteListener
 * whenever the timer's time comes back empty.
 */
package com.melrevan.android.order.project.widget.btn;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.good.api.timer.countdown.TimerManager;
import com.melrevan.android.ui.text.RTextView;

public class BtnTextView extends RTextView {

    private ButtonType buttonType;
    private String timerKey;
    CompleteListener completeListener;

    public BtnTextView(Context context) {
        super(context);
    }

    public BtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public boolean isConsumer(ButtonType buttonType) {
        return this.buttonType == buttonType;
    }

    /**
     * key names the timer in TimerManager, so calling again with the same key and an empty time
     * removes that timer and hides the view. format needs one %s-style slot for the remaining
     * time, e.g. format "Pay %s" with getTime "04:59" shows "Pay 04:59".
     */
    public void setTime(String key, final String format, String time) {
        timerKey = key;
        if (TextUtils.isEmpty(time)) {
            setVisibility(View.GONE);
            TimerManager.getInstance().removeTimer(timerKey);
        } else {
            setVisibility(View.VISIBLE);
            TimerManager.getInstance().addTimer(timerKey, new CountdownTimerTask(getContext(), time, new Timer.CallbackTimer() {
                @Override
                public void call(Timer timer) {
                    // An empty time marks the end: the listener is notified first and the text
                    // cleared after.
                    if (TextUtils.isEmpty(timer.getTime())) {
                        notifyComplete();
                        setText("");
                    } else {
                        setText(String.format(format, timer.getTime()));
                    }
                }
            }));
        }
    }

    private void notifyComplete() {
        if (null != completeListener) {
            completeListener.onComplete(this);
        }
    }

    public interface CompleteListener {
        void onComplete(View v);
    }

    public void setListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
