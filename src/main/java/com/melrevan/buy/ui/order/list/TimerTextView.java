/*
 * Text view that shows a live countdown. It registers a Timer under a caller-given tag in the
 * shared TimerManager and, on each callback, rewrites its text as prefix plus remaining time.
 * setTime arms the view, while detaching, temporary detaching or an empty time removes the tag's
 * timer. When the timer reports an empty time, the text is cleared and the CompleteListener fires
 * at most once per arming, guarded by completeFired.
 */
package com.melrevan.buy.ui.order.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrevan.buy.common.time.Timer;
import com.melrevan.buy.common.time.TimerManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class TimerTextView extends AppCompatTextView {
    /**
     * Shared between setTime and the timer callback; compareAndSet lets completion be notified
     * once until setTime resets it.
     */
    private AtomicBoolean completeFired = new AtomicBoolean(false);
    private String timerTag;
    CompleteListener completeListener;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context) {
        this(context, null);
    }

    /**
     * Nothing restarts the timer on reattach, so a detached view shows no countdown until setTime
     * is called again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TimerManager.getInstance().removeTimer(timerTag);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        TimerManager.getInstance().removeTimer(timerTag);
    }

    public void setTime(String timerTag, final String prefix, String time) {
        setTime(timerTag, prefix, time, false);
    }

    public void setTime(String timerTag, final String prefix, String time, boolean completedBefore) {
        this.timerTag = timerTag;
        // completedBefore=true marks the countdown as already fired, so the completion callback
        // stays disarmed. The two-argument overload passes false, so it is armed.
        completeFired.set(completedBefore);
        // An empty time hides the view and drops any timer under this tag, so no stale countdown
        // keeps updating the text.
        if (TextUtils.isEmpty(time)) {
            setVisibility(GONE);
            TimerManager.getInstance().removeTimer(this.timerTag);
        } else {
            setVisibility(VISIBLE);
            TimerManager.getInstance().addTimer(this.timerTag, new Timer(getContext(), time, new Timer.CallbackTimer() {
                @Override
                public void call(Timer timer) {
                    if (TextUtils.isEmpty(timer.getTime())) {
                        if (completeFired.compareAndSet(false, true)) {
                            notifyComplete();
                        }
                        // 倒计时结束，清空显示文本
                        setText("");
                    } else {
                        setText(prefix + timer.getTime());
                    }
                }
            }));
        }
    }

    private void notifyComplete() {
        completeFired.set(true);
        if (completeListener != null) {
            completeListener.onComplete(this);
        }
    }

    public void setListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    public interface CompleteListener {

        void onComplete(View view);

    }
}
