/*
 * Entry activity for incoming URI intents. It turns the intent data into a string and hands it on,
 * then finishes. In guest mode, the URL goes to the launcher page. Otherwise it goes to
 * DelegateSchemePushActivity as the "url" extra. Later intents delivered to an existing instance
 * are only passed to analytics.
 */
package com.melrevan.buy.component.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.buy.component.DelegateSchemePushActivity;
import com.melrevan.buy.ui.splash.LauncherPageActivity;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

public class SchemeActivity extends Activity {
    private final String TAG = "SchemeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with ActivityManager before any routing, so it is listed there while it
        // forwards.
        ActivityManager.getInstance().addActivity(this);

        Uri uri = getIntent().getData();
        Log.d(TAG, "uri=" + uri);
        // Stays empty when the intent has no data, and that empty string is what gets forwarded.
        String urlStr = "";
        if (uri != null) {
            urlStr = uri.toString();
        }
        // Both branches call finish right after starting the next page, so this activity never
        // stays on screen.
        if (ComplianceConfig.isGuestMode()) {
            LauncherPageActivity.actionStart(this, urlStr);
            finish();
        } else {
            Intent intent = new Intent(this, DelegateSchemePushActivity.class);
            intent.putExtra("url", urlStr);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only passes the new intent's channel data to analytics; the URL is not routed again
        // here.
        super.onNewIntent(intent);
        // 追踪扫码带过来的渠道参数
        SensorsDataUtils.handleSchemeUrl(this, intent);
    }
}
