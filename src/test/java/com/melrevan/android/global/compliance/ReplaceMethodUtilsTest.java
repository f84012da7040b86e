/*
 * Checks the replacement getters for device identifiers. The device id and ANDROID_ID come back
 * empty even when the platform holds values. The SIM operator is read only with privacy consent,
 * and is then cached. The main looper's clock is advanced to pass the cache window.
 */
package com.melrevan.android.global.compliance;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Device identifiers stay hidden; the operator is read once per 30 minutes, never in guest mode. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceMethodUtilsTest {

    @Test
    public void identifiersAreEmptyAndTheOperatorIsCachedForHalfAnHour() {
        AppStart.start(null);
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Real values are set first, so an empty result shows the getter hides them rather than
        // finding nothing.
        shadowOf(phone).setSimOperator("46001");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("", ReplaceMethodUtils.getDeviceId(phone));
        assertEquals("", ReplaceMethodUtils.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        // Consent withdrawn: guest mode.
        CacheManager.I.putBoolean("privates_status", false);
        assertEquals("", ReplaceMethodUtils.getSimOperator(phone)); // guest mode: nothing read

        CacheManager.I.putBoolean("privates_status", true);
        assertEquals("46001", ReplaceMethodUtils.getSimOperator(phone));
        shadowOf(phone).setSimOperator("46000");
        // The operator changed, but the cached value is still returned.
        assertEquals("46001", ReplaceMethodUtils.getSimOperator(phone));
        // 31 minutes is just past the 30-minute window, so the next read picks up "46000".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("46000", ReplaceMethodUtils.getSimOperator(phone));
    }
}
