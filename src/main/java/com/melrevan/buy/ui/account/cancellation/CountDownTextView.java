/*
 * A text view that acts as a resend button, counting down 60 seconds. It stays disabled while
 * counting and is re-enabled with a retry label at zero. The countdown state lives in a
 * TimeCounter looked up by the class's simple name. The view fetches it on each attach, resumes it
 * if it is still running, and quits it on detach.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.basic.common.utils.TimeCounter;
import com.melrevan.android.ui.text.RTextView;

/**
 * @description 倒计时Button
 */
public class CountDownTextView extends RTextView {

    private boolean counting = false;
    private int time = 60;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TimeCounter timeCounter;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every instance uses the same key, so the same counter is found again when the view is
        // re-attached.
        timeCounter = TimeCounter.getTimeCounter(CountDownTextView.class.getSimpleName());
        timeCounter.setup(time, tickListener);
        if (timeCounter.isRunning()){
            timeCounter.startTick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timeCounter != null){
            timeCounter.quit();
            timeCounter.removeListenerWhenIsNotGettingCode();
        }
    }

    /**
     * A value of zero re-enables the view with the retry text. Any other value keeps it disabled
     * and shows the seconds remaining.
     */
    private TimeCounter.TimeCountListener tickListener = new TimeCounter.TimeCountListener() {
        @Override
        public void onTicked(int second) {
            if (second == 0) {
                setEnabled(true);
                setText("重新获取");
            } else {
                setEnabled(false);
                setText(String.format("（%d秒）", second));
            }
        }
    };

    /**
     * Must be called while the view is attached, because timeCounter is set only in
     * onAttachedToWindow. A call made while the count is already running does nothing.
     */
    public void startTimeTick() {
        if (!timeCounter.isRunning()){
            setEnabled(false);
            setText(String.format("（%d秒）", time));
            timeCounter.startTick();
        }
    }

    public void removeTimeTick() {
        TimeCounter.quitTimeCounter(CountDownTextView.class.getSimpleName());
    }
}
