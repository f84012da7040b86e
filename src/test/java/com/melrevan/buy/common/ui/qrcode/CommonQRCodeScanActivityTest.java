/*
 * Drives CommonQRCodeScanActivity with a caller rule made of a letters-and-digits regex and the
 * length pair {18, 21}. The scanned code is supplied through the system property
 * QRCodeView.PROPERTY_SCAN_RESULT. A code that passes ends the page with RESULT_OK and the code
 * under RESULT_KEY. A code that fails keeps the page open with a format hint. System properties
 * are process-wide, so tearDown clears the property to keep one test's code out of the next.
 */
package com.melrevan.buy.common.ui.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner hands a code that passes the caller's format rule back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CommonQRCodeScanActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        // Grants the camera permission up front so the scan page can start its camera during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10); // answers still on their way land now, not while the next test starts
        System.clearProperty(QRCodeView.PROPERTY_SCAN_RESULT);
    }

    private ActivityController<CommonQRCodeScanActivity> scan(String code) {
        // Set before the activity is built, because scanning begins during setup.
        System.setProperty(QRCodeView.PROPERTY_SCAN_RESULT, code);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = CommonQRCodeScanActivity.getIntent(caller, "^[0-9A-Za-z]+$", new int[]{18, 21});
        ActivityController<CommonQRCodeScanActivity> controller = Robolectric.buildActivity(CommonQRCodeScanActivity.class, intent).setup();
        // One second of main-looper time lets the scan view deliver its result and the activity
        // act on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    @Test
    public void validCodeIsReturnedToTheCaller() {
        // This code has 18 characters, all digits, so it fits both the regex and the length pair.
        CommonQRCodeScanActivity activity = scan("123456789012345678").get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("123456789012345678", shadowOf(activity).getResultIntent().getStringExtra("RESULT_KEY"));
    }

    @Test
    public void codeOfAnotherLengthIsRefusedWithAHint() {
        // Five characters fails the length rule, so the page stays open and shows the hint.
        CommonQRCodeScanActivity activity = scan("12345").get();
        assertFalse(activity.isFinishing());
        assertEquals("格式错误，请扫描正确的券码", ShadowToast.getTextOfLatestToast());
    }

    /** The camera stops with the screen and starts again when it comes back, so scanning goes on. */
    @Test
    public void scanningGoesOnWhenTheScreenComesBack() {
        ActivityController<CommonQRCodeScanActivity> controller = scan("12345");
        controller.pause().stop();
        // Swaps in a valid code while the page is stopped. After restart, start and resume,
        // finishing can only come from a scan made after the camera restarted.
        System.setProperty(QRCodeView.PROPERTY_SCAN_RESULT, "123456789012345678");
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(controller.get().isFinishing());
    }
}
