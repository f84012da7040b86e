/*
 * Checks the JavaScript bridge call "privacy.checkCustomerServiceExtensionPrivacy" made from a
 * hybrid web page. The first call waits on a consent notice, and its callback is evaluated in the
 * page only after the confirm button is tapped; once consent is stored, a second call is answered
 * without a notice. setUp resets the app, its activities and two cache flags, so each run starts
 * as a fresh install with privacy agreed. Replies are observed through ShadowWebView's last
 * evaluated JavaScript and matched by callbackId.
 */
package com.melrevan.android.global.compliance;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.hybrid.HybridWebViewActivity;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.hybridsdklib.bridge.NativeBridge;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page asks for the service notice; it hears back once the user agreed, and later at once. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyWebJsTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Finishes activities left from earlier starts, so only this test's pages are open.
        ActivityManager.getInstance().finishAll();
        // Privacy consent is given; ReplaceMethodUtilsTest treats false as guest mode.
        CacheManager.I.putBoolean("privates_status", true);
        CacheManager.I.putBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, false); // a fresh install
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * if there is none.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pageHearsBackAfterConsentAndThenAtOnce() {
        // A plain activity serves as the caller, and its shadow captures the intent H5Navigator
        // starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        H5Navigator.get().startHybridWebViewActivity(caller, "https://h5.fruitshop.example/service.html", "");
        HybridWebViewActivity activity = Robolectric.buildActivity(HybridWebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Runs the work posted during page setup before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView page = shadowOf(find((ViewGroup) activity.getWindow().getDecorView()));
        // The object registered under NativeBridge.JS_NAME is called directly, as the page's
        // script would call it.
        NativeBridge bridge = (NativeBridge) page.getJavascriptInterface(NativeBridge.JS_NAME);

        bridge.call("privacy.checkCustomerServiceExtensionPrivacy", "", 8);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getLastEvaluatedJavascript()); // the notice waits for the user
        activity.getWindow().getDecorView().findViewById(R.id.tv_confirm_btn).performClick();
        // String.valueOf turns a null script into "null", so the wait keeps polling instead of
        // throwing before any reply exists.
        LocalServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("\"callbackId\":8"));
        // Confirming also stored the consent flag.
        assertTrue(CacheManager.I.getBoolean(ComplianceConfig.KEY_CUSTOMER_GUARANTEE, false));

        // A second call, with callback id 9, made after consent is stored.
        bridge.call("privacy.checkCustomerServiceExtensionPrivacy", "", 9);
        LocalServer.await(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("\"callbackId\":9"));
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.tv_confirm_btn)); // no second notice
    }
}
