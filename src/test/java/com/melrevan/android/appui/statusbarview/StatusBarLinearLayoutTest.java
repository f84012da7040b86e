package com.melrevan.android.appui.statusbarview;

import android.view.View;
import android.widget.FrameLayout;

import com.melrevan.android.framework.api.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Built from code, the bar is in its fixed-height mode: exactly the status bar height, as wide as its parent. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarLinearLayoutTest {

    @Test
    public void newHeightKeepsTheParentsWidth() {
        AppContextHolder.init(RuntimeEnvironment.getApplication()); // as the framework's start does
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StatusBarLinearLayout bar = new StatusBarLinearLayout(RuntimeEnvironment.getApplication());
        parent.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        int exactly = View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY);
        parent.measure(exactly, exactly);
        parent.layout(0, 0, 320, 320);

        bar.setStatusBarHeight(60);
        parent.requestLayout(); // the window lays out again
        parent.measure(exactly, exactly);
        parent.layout(0, 0, 320, 320);
        assertEquals(320, bar.getWidth());
        assertEquals(60, bar.getHeight());
    }
}
