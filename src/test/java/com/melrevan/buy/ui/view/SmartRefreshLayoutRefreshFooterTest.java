/*
 * Checks, under Robolectric, that a refresh footer finishing a failed load puts the failure text
 * in its title view.
 */
package com.melrevan.buy.ui.view;

import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The footer tells how a load ended. */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutRefreshFooterTest {

    @Test
    public void failedLoadShowsTheFailureText() {
        SmartRefreshLayoutRefreshFooter footer = new SmartRefreshLayoutRefreshFooter(RuntimeEnvironment.getApplication());
        // False is the success flag of the library's onFinish, so this is the failed case; a bare
        // layout on the application context is enough to finish against.
        footer.onFinish(new SmartRefreshLayout(RuntimeEnvironment.getApplication()), false);
        assertEquals("刷新失败", ((TextView) footer.findViewById(InternalClassics.ID_TEXT_TITLE)).getText().toString());
    }
}
