/*
 * Logs a seeded user in, delivers a push message with open type -1 to the dispatcher, and follows
 * the chain to the login screen. The dispatcher is expected to log out and finish itself during
 * create. The intent it starts is resolved through the package manager, then that login screen is
 * set up and the main looper idled so its toast is shown.
 */
package com.melrevan.buy.component;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.message.center.bean.MessageContent;
import com.melrevan.backend.Backend;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push that says the account logged in elsewhere logs out and opens login with the reason. */
@RunWith(RobolectricTestRunner.class)
public class PushKickOutTest {

    @Test
    public void kickOutPushLogsOutAndOpensLogin() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\"}]}");
        ActivityManager.getInstance().finishAll();
        // Consent is stored so the dispatcher is not held back by the privacy flow.
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");

        MessageContent message = new MessageContent();
        // -1 is the open type this test relies on to take the logout path.
        message.setOpenType("-1");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), DelegateSchemePushActivity.class).putExtra("msgContent", message);
        DelegateSchemePushActivity delegate = Robolectric.buildActivity(DelegateSchemePushActivity.class, push).create().get();
        // Both checks run right after create with no idling, so the logout and finish must happen
        // synchronously during creation.
        assertFalse(UserConfig.getInstance().isUserLogin());
        assertTrue(delegate.isFinishing());

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving works whether the started intent names its target by class or by action, so
        // the assertion holds either way.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(login, 0);
        assertEquals(QuickLoginActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(QuickLoginActivity.class, login).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text comes from the login screen after setup and idling, not from the
        // dispatcher.
        assertEquals("您的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
