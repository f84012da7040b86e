package com.melrevan.android.ui.drag;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** D43: dragging the content past its end fires the drag event only beyond the footer's threshold. */
@RunWith(RobolectricTestRunner.class)
public class DragContainerTest {

    private int drag(float fromX, float toX) {
        DragContainer container = new DragContainer(RuntimeEnvironment.getApplication());
        container.addView(new View(RuntimeEnvironment.getApplication()));
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1000, 400);
        int[] events = new int[1];
        container.setDragListener(() -> events[0]++);
        long now = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 200, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 200, 0));
        return events[0];
    }

    @Test
    public void longDragFiresEvent() {
        // 600px of finger movement is a 300px drag, beyond the 90px (100dp * 0.9) threshold.
        assertEquals(1, drag(900, 300));
    }

    @Test
    public void shortDragDoesNotFire() {
        assertEquals(0, drag(900, 800));
    }
}
