/*
 * Spins the view as a loading indicator by rotating the whole view from onDraw and then calling
 * invalidate, so each frame schedules the next while the view is running and shown. In rounded
 * mode the angle comes from elapsed time, giving a smooth turn; otherwise the angle jumps by a
 * fixed step once per interval. start and stop flip the running flag together with the view's
 * visibility, and onVisibilityChanged calls them so that hiding halts the spin and, with auto play
 * on, showing resumes it.
 */
package com.melrevan.android.ui.img;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrevan.android.ui.R;

public class RotateImageView extends AppCompatImageView {

    /**
     * current rotation angle
     */
    private float currentAngle = 0;
    /**
     * time interval
     */
    private int intervalTime = 100;
    /**
     * Angle interval after each rotation
     */
    private float intervalDegree = 30;
    /**
     * Start time, need to save accuracy
     */
    private long startTime;
    /**
     * Are you playing in a circle?
     */
    private boolean rounded = false;
    /**
     *Clockwise, forward or reverse
     */
    private boolean clockwise = true;
    /**
     * The time it takes to run a circle in milliseconds
     */
    private int during = 500;
    /**
     * Previous frame, need to save accuracy
     */
    private long lastFrameTime;
    /**
     * Is running?
     */
    private boolean running = true;

    private boolean autoPlay = true;

    public RotateImageView(Context context) {
        this(context, null);
    }

    /**
     * Each attribute falls back to the field's initial value, so with a null AttributeSet every
     * setting keeps its default.
     */
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateImageView);
        intervalDegree = a.getFloat(R.styleable.RotateImageView_interval_degree, intervalDegree);
        intervalTime = a.getInteger(R.styleable.RotateImageView_interval_time,intervalTime);
        rounded = a.getBoolean(R.styleable.RotateImageView_rounded, rounded);
        during = a.getInteger(R.styleable.RotateImageView_during, during);
        clockwise = a.getBoolean(R.styleable.RotateImageView_is_clockwise, clockwise);
        a.recycle();

    }

    /**
     * whether to automatically play（showing --> play hidden --> stop）
     * @param autoPlay true：automatic playback（default）；false：manual playback
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!running || !isShown()) {
            return;
        }

        // Set only on the first running frame and never reset, so after stop and start the rounded
        // spin continues from its original phase.
        if (0 == startTime) {
            startTime = SystemClock.elapsedRealtime();
        }

        long nowTime = SystemClock.elapsedRealtime();

        if (rounded) {
            if (!clockwise) {
                // Mirrors the clockwise angle: with during 500 and 125 ms elapsed, 125 / 500 * 360
                // = 90, so the view sits at 270 degrees.
                setRotation(360 - ((nowTime - startTime) * 1.0f % during) / during * 360);
            } else {
                // Example: with during 500 and 1250 ms elapsed, 1250 % 500 = 250, and 250 / 500 *
                // 360 = 180 degrees.
                setRotation((nowTime - startTime) % during * 1.0f / during * 360);
            }
        } else if (0 == lastFrameTime || (nowTime - lastFrameTime) > intervalTime) {
            currentAngle += intervalDegree * (clockwise ? 1 : -1);
            setRotation(currentAngle);
            lastFrameTime = SystemClock.elapsedRealtime();
        }

        // Requests the next frame; only the early return above ends this loop.
        invalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (autoPlay) {
            if (visibility != VISIBLE) {
                stop();
            } else {
                start();
            }
        } else {
            // Without auto play, becoming visible never restarts a stopped view; only an explicit
            // start does.
            if (running) {
                if (visibility != VISIBLE) {
                    stop();
                }
            }

        }
    }

    public void stop() {
        running = false;
        setVisibility(View.GONE);
    }

    public boolean isRun() {
        return running;
    }

    public void start() {
        running = true;
        setVisibility(View.VISIBLE);
        invalidate();
    }

}
