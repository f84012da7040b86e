/*
 * Animates an icon angle between 0 and 180 degrees from the drag width, computed from the clock
 * whenever it is read. calculateRotateDegree picks a new target only while dragging and only when
 * the width crosses the threshold, starting from the angle shown at that moment. getRotateDegree
 * interpolates linearly over the duration.
 */
package com.melrevan.android.ui.drag.footer;

import android.os.SystemClock;

import com.melrevan.android.ui.drag.DragContainer;

/**
 * Turns the footer icon by 180 degrees, over the given duration, when a drag passes the
 * threshold, and back when it falls below it again.
 */
public class RotateIconHelper {

    private final float threshold;
    private final int duration;
    private float startDegree;
    private float targetDegree;
    private long startTime;

    public RotateIconHelper(float threshold, int duration) {
        this.threshold = threshold;
        this.duration = duration;
    }

    public void calculateRotateDegree(int dragState, float dragWidth) {
        if (dragState != DragContainer.STATE_DRAGGING) {
            return;
        }
        float target = dragWidth > threshold ? 180f : 0f;
        if (target != targetDegree) {
            startDegree = getRotateDegree();
            targetDegree = target;
            startTime = SystemClock.uptimeMillis();
        }
    }

    public float getRotateDegree() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (duration <= 0 || elapsed >= duration) {
            return targetDegree;
        }
        // Example: from 0 to 180 over 200 ms, 50 ms in gives 45 degrees.
        return startDegree + (targetDegree - startDegree) * elapsed / duration;
    }

    public void reset() {
        startDegree = 0;
        targetDegree = 0;
        startTime = 0;
    }
}
