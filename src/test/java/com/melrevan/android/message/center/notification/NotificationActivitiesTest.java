/*
 * Checks that each kind of tapped notification activity finishes itself and starts
 * DelegateSchemePushActivity, which in turn opens the page the message names. tap() builds the
 * target, asserts it finished, follows its intent into the delegate and returns the delegate's
 * next intent. In every case here the message carries openType "1", which these tests expect to
 * open RechargeActivity. One case checks that a tap with no content only finishes.
 */
package com.melrevan.android.message.center.notification;

import android.app.Activity;
import android.content.Intent;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.message.center.bean.MessageContent;
import com.melrevan.backend.Backend;
import com.melrevan.buy.component.DelegateSchemePushActivity;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped notification (online, vendor offline, GeTui offline) opens the page its message names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivitiesTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m1\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Starts the tap target, then follows it through the push delegate to the page it opens. */
    private Intent tap(Class<? extends Activity> target, Intent intent) {
        // The caller's intent only carries extras, so its component is set here to the activity
        // under test.
        intent.setClass(RuntimeEnvironment.getApplication(), target);
        Activity activity = Robolectric.buildActivity(target, intent).create().get();
        assertTrue(activity.isFinishing());
        Intent delegate = shadowOf(activity).getNextStartedActivity();
        assertEquals(DelegateSchemePushActivity.class.getName(), delegate.getComponent().getClassName());
        // Builds the delegate from the intent the tap activity started, so the returned intent is
        // the final page the message opens.
        Activity router = Robolectric.buildActivity(DelegateSchemePushActivity.class, delegate).create().get();
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    public void onlineTapOpensTheNamedPage() {
        MessageContent content = new MessageContent();
        // Online messages carry a serialized MessageContent under the msgContent extra.
        content.setOpenType("1");
        Intent page = tap(NotificationClickActivity.class, new Intent().putExtra("msgContent", content));
        assertEquals(RechargeActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void vendorAndGeTuiOfflineTapsOpenTheNamedPage() {
        // Vendor offline taps carry the message as a JSON string under JMessageExtra, with
        // openType inside n_extras.
        Intent jpush = new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"p2\",\"rom_type\":2,\"n_title\":\"充值提醒\",\"n_extras\":{\"openType\":\"1\"}}");
        assertEquals(RechargeActivity.class.getName(), tap(OfflineMessageActivity.class, jpush).getComponent().getClassName());
        // GeTui offline taps carry openType in a JSON payload extra.
        Intent getui = new Intent().putExtra("payload", "{\"openType\":\"1\"}");
        assertEquals(RechargeActivity.class.getName(), tap(GeTuiOfflineMessageActivity.class, getui).getComponent().getClassName());
    }

    @Test
    public void offlineTapWithoutContentOnlyCloses() {
        // Started with no extras at all, the activity finishes without starting the delegate.
        Activity activity = Robolectric.buildActivity(OfflineMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineMessageActivity.class)).create().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
