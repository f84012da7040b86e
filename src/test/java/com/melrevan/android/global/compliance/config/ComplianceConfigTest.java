package com.melrevan.android.global.compliance.config;

import android.app.Application;

import com.melrevan.android.framework.api.FrameworkTask;
import com.melrevan.android.framework.api.cache.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B33's rule: without privacy consent the app runs as a guest; a newer policy version asks again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComplianceConfigTest {

    @Before
    public void setUp() {
        new FrameworkTask().create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newPolicyVersionRevokesOlderConsent() {
        assertTrue(ComplianceConfig.isGuestMode());
        ComplianceConfig.setPrivacyPolicyDialogVersion(4);
        CacheManager.I.putBoolean("privates_status", true);
        assertFalse(ComplianceConfig.checkShowPrivacyPolicyDialog());
        ComplianceConfig.setPrivacyPolicyDialogVersion(4);
        assertFalse(ComplianceConfig.isGuestMode());
        ComplianceConfig.setPrivacyPolicyDialogVersion(5);
        assertTrue(ComplianceConfig.checkShowPrivacyPolicyDialog());
    }

    @Test
    public void confirmedNoticeRunsTheTaskWithoutAPopup() {
        CacheManager.I.putBoolean("internet_shopping", true);
        int[] runs = new int[1];
        ComplianceConfig.checkShowInternetShoppingPopup(() -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}
