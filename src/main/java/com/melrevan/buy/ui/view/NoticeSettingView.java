/*
 * A dismissible banner that inflates the notification-setting layout into itself and listens for
 * taps on its close icon and its "start setting" text. Tapping close hides the banner, stores in
 * the app settings that the prompt was closed, and sends an analytics click event. Tapping the
 * other view opens the system app-details settings page for this package and sends a different
 * click event.
 */
package com.melrevan.buy.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;

/**
 * 消息列表页通知设置提示
 */
public class NoticeSettingView extends LinearLayout implements View.OnClickListener {

    public NoticeSettingView(Context context) {
        this(context, null);
    }

    public NoticeSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_notification_setting, this);
        ImageView imgClose = findViewById(R.id.img_close);
        TextView tvStartSetting = findViewById(R.id.tv_start_setting);
        imgClose.setOnClickListener(this);
        tvStartSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only two views register this listener, so every click that is not the close icon comes
        // from the start-setting text.
        if (v.getId() == R.id.img_close) {
            this.setVisibility(GONE);
            // Persists the dismissal, so code that reads this setting can keep the prompt hidden
            // later, not just for this view instance.
            AppConfig.getAppSettings().setCloseNoticeSettingPrompt();
            AnalyticsTracker.getInstance().trackAppClick("2413_\u6d88\u606f\u5217\u8868\u9875&241300006_\u5173\u95ed");
        } else {
            openAppSettings();
            AnalyticsTracker.getInstance().trackAppClick("2413_\u6d88\u606f\u5217\u8868\u9875&241300005_\u53bb\u5f00\u542f");
        }
    }

    // 打开App设置界面
    private void openAppSettings() {
        try {
            Context context = getContext();
            // The settings page opens only when the view's context is a BaseActivity; any other
            // context makes the tap do nothing apart from the analytics event.
            if (context instanceof BaseActivity) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name selects which app's details page
                // the system shows.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Launch failures, such as no activity handling the intent, are caught and printed,
            // and the banner stays as it is.
            e.printStackTrace();
        }
    }
}
