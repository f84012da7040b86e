/*
 * Shows a storage-full notice built in code, without a layout file. It has a message and two
 * buttons: one opens the system's internal storage settings and one just closes the page. Both
 * buttons finish the activity.
 */
package com.melrevan.android.message.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 手机存储空间不足时的提示页：可前往系统存储设置清理空间，或关闭本页。
 */
public class DiskFullExceptionActivity extends Activity {

    /** 从任意上下文（含非 Activity）打开提示页。 */
    public static void actionStartWithFlag(Context context) {
        Intent intent = new Intent(context, DiskFullExceptionActivity.class);
        // NEW_TASK is required when the context is not an Activity. CLEAR_TOP closes the
        // activities above an existing instance of this page instead of stacking another one on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels. On a screen with density 3.0 this is 72px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText("手机存储空间不足，部分功能可能无法正常使用，请清理空间后重试。");
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button clean = new Button(this);
        clean.setText("去清理");
        clean.setOnClickListener(v -> {
            Intent settings = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            // Some devices have no activity for this settings action. Checking first avoids an
            // ActivityNotFoundException.
            if (settings.resolveActivity(getPackageManager()) != null) {
                startActivity(settings);
            }
            // The page finishes in both cases, so the notice does not stay behind the settings
            // screen.
            finish();
        });
        root.addView(clean);

        Button close = new Button(this);
        close.setText("知道了");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
