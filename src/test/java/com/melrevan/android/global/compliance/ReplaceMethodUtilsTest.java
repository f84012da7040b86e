package com.melrevan.android.global.compliance;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.launch.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B35: device identifiers are never handed out; the operator is read only after consent, then kept for a while. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceMethodUtilsTest {

    @Test
    public void identifiersStayHiddenAndTheOperatorWaitsForConsent() {
        AppStart.start(null);
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator("46000");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Settings.Secure.putString(app.getContentResolver(), "default_input_method", "ime");

        assertEquals("", ReplaceMethodUtils.getSimOperator(telephony)); // guest mode: nothing read
        assertEquals("", ReplaceMethodUtils.getDeviceId(telephony));
        assertEquals("", ReplaceMethodUtils.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        assertEquals("ime", ReplaceMethodUtils.getString(app.getContentResolver(), "default_input_method"));

        CacheManager.I.putBoolean("privates_status", true);
        assertEquals("46000", ReplaceMethodUtils.getSimOperator(telephony));
        shadowOf(telephony).setSimOperator("46001");
        assertEquals("46000", ReplaceMethodUtils.getSimOperator(telephony)); // cached
        assertEquals("", ReplaceMethodUtils.getImei(telephony));
    }
}
