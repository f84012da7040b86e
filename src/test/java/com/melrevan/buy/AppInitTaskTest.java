/*
 * The app's start moves an old setting into the cache and installs one SDK data provider, reached
 * here as the share listener. setUp commits an old last-login phone to the legacy preferences
 * before starting, so the import can be seen afterwards. It then seeds a member, closes leftover
 * screens, agrees privacy and logs out, so each test begins as a guest. One test follows a login
 * and a logout through the provider and the address service's listener. The other checks which
 * share payloads open the main screen.
 */
package com.melrevan.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melrevan.android.addressbiz.config.AddressConfig2;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.share.center.ShareCenter;
import com.melrevan.backend.Backend;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start imports old settings and sets up the one data provider of the message, pay, share, address and sensor SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AppInitTaskTest {
    /**
     * The provider under test, cast from the share listener because both are the same object.
     */
    private AppInitTask.SDKInitManager sdk;

    @Before
    public void setUp() {
        // commit writes synchronously, so the old value is on disk before the start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.melrevan.buy.appsettingpre", Context.MODE_PRIVATE)
                .edit().putString("last_login_phone", "13800000009").commit();
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"1\",\"phoneNumber\":\"13800000001\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Logging out here means no session from an earlier test carries over.
        UserConfig.getInstance().onLogoutSuccess(false);
        sdk = (AppInitTask.SDKInitManager) ShareCenter.getShareListener();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void startImportsOldSettingsAndTheSdksSeeTheLogin() {
        // The phone number committed to the old preferences now reads back from CacheManager,
        // which shows the start imported it.
        assertEquals("13800000009", CacheManager.I.getString("last_login_phone", ""));
        assertFalse(sdk.isLogin());
        List<Boolean> states = new ArrayList<>();
        // The listener records every login state the address service reports, in order.
        AddressConfig2.getAddressService().register(states::add);
        User user = AppStart.login("13800000001");
        // Login notices are posted, so the looper is idled before the provider is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.isLogin());
        assertEquals(user.userToken, sdk.getUserToken());
        assertEquals("13800000001", sdk.getCustomerPhoneNumber());
        UserConfig.getInstance().onLogoutSuccess(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Traced: true from the login, then false from the logout, with nothing else reported in
        // between.
        assertEquals("[true, false]", states.toString());
    }

    @Test
    public void launchFromAShareOpensTheAppOnlyForARealPayload() {
        // The literal text "null" counts as no payload, so nothing is started.
        sdk.launchApp("null");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Any real JSON object, whatever its fields, makes the provider start the main screen.
        sdk.launchApp("{\"name\":\"分享\"}");
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
