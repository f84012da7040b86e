/*
 * Wraps the platform SeekBar with its range fixed at 0 to 100. Each touch event goes first to an
 * optional touch listener. Progress reaches an optional progress listener through a single
 * seek-bar change listener, which also records whether the user has ever moved the bar.
 */
package com.melrevan.buy.basic.widget.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A 0..100 seek bar that reports its touches and progress to the page. */
public class BubbleSeekBar extends SeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progressFloat, int progressInt);
    }

    private OnSeekBarTouchListener touchListener;
    /**
     * Set on the first user-driven change and never reset, so setProgress calls made in code leave
     * it false.
     */
    private boolean progressChanged;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    public void setOnTouchEventListener(OnSeekBarTouchListener listener) {
        touchListener = listener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        // Each call installs a new platform listener, replacing any listener set before; start and
        // stop of tracking are ignored.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    progressChanged = true;
                }
                if (listener != null) {
                    // The int progress is passed as both values, so 42 arrives as 42.0f and 42.
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Moves the bar; animate is taken as a plain move. */
    public void setProgress(int progress, boolean animate) {
        setProgress(progress);
    }

    /** Whether the user has moved the bar. */
    public boolean isProgressChanged() {
        return progressChanged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        // The touch listener sees the event but cannot consume it; the bar's own handling still
        // decides the return value.
        return super.onTouchEvent(event);
    }
}
