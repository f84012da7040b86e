/*
 * Drives the notification switch on the privacy page, with the system notification state faked
 * through the NotificationManager shadow. When notifications are on, a tap shows a confirm dialog,
 * and confirming opens the app notification settings. When they are off, a tap opens those
 * settings directly. Changing the faked state and then pausing and resuming the activity stands
 * for returning from system settings, after which the page's toast and, for off, its switch icon
 * are checked.
 */
package com.melrevan.buy.ui.setting;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notification switch confirms before turning off, sends the user to the system setting and reports the change. */
@RunWith(RobolectricTestRunner.class)
public class UserPrivacyManagerActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
    }

    /**
     * Sets what NotificationManager reports for areNotificationsEnabled, through Robolectric's
     * shadow.
     */
    private static void notifications(boolean enabled) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(enabled);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void turningOffAsksFirstThenReportsTheChange() {
        notifications(true);
        // The controller is kept so the test can pause and resume the same page later.
        ActivityController<UserPrivacyManagerActivity> controller = Robolectric.buildActivity(UserPrivacyManagerActivity.class).setup();
        UserPrivacyManagerActivity page = controller.get();
        page.findViewById(R.id.iv_pagoda_privacy_management).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog only appears because notifications were on when the switch was
        // tapped.
        UserMoreActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings intent is recorded on the application's shadow.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        notifications(false); // the user switches them off in the system setting and comes back
        // Pausing and resuming stands for leaving to system settings and coming back; the checks
        // below run after the resume.
        controller.pause().resume();
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        // Compares the resource the switch drawable was created from, which shows the icon changed
        // to closed.
        assertEquals(R.drawable.icon_switch_close, shadowOf(page.imageview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void turningOnGoesStraightToTheSystemSetting() {
        notifications(false);
        ActivityController<UserPrivacyManagerActivity> controller = Robolectric.buildActivity(UserPrivacyManagerActivity.class).setup();
        controller.get().findViewById(R.id.iv_pagoda_privacy_management).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog step here: turning on goes straight to the settings intent after the tap.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        notifications(true);
        controller.pause().resume();
        // After notifications are enabled and the page resumes, the success toast for turning on
        // is shown.
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
    }
}
