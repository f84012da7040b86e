/*
 * Tests that dispatching an already-granted location group runs its callback at once, exactly one
 * time.
 */
package com.melrevan.android.framework.permission;

import android.app.Application;

import com.melrevan.android.framework.api.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A permission group that is already granted runs the callback at once, without a window. */
@RunWith(RobolectricTestRunner.class)
public class PermissionWindowsManagerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppContextHolder is set up before dispatch, which runs in the test.
        AppContextHolder.init(app);
    }

    @Test
    public void grantedLocationRunsTheCallback() {
        shadowOf(app).grantPermissions(PermissionGroups.getLocation());
        // A one-element array lets the lambda count its runs.
        int[] runs = new int[1];
        PermissionWindowsManager.getInstance().dispatch(true, null, PermissionGroups.getLocation(), () -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}
