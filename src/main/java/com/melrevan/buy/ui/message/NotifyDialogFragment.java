/*
 * Prompts the user to turn on app notifications. onCreateView wires the two buttons, and onStart
 * checks the system setting each time the dialog starts and dismisses the dialog if notifications
 * are already on. The open button launches this app's notification settings page and then
 * dismisses the dialog.
 */
package com.melrevan.buy.ui.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.buy.R;

/**
 * Asks the user to turn on the app's notifications so order, payment and invoice news reach
 * them. When notifications are already on it closes at once; "去开启" opens the system settings
 * of this app, "暂不" closes it.
 */
public class NotifyDialogFragment extends BaseDialogFragment {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_notify, container, false);
        view.findViewById(R.id.tv_notify_open).setOnClickListener(v -> {
            openNotificationSettings();
            // Dismissed right after the settings page is launched, so the dialog is gone when the
            // user comes back.
            dismiss();
        });
        view.findViewById(R.id.tv_notify_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked in onStart rather than at creation, so the setting is tested again each time the
        // dialog becomes visible.
        if (notificationsEnabled()) {
            dismiss();
        }
    }

    private boolean notificationsEnabled() {
        Context context = getContext();
        // A missing context or notification manager counts as enabled, so in those cases the
        // dialog closes instead of prompting.
        if (context == null) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.areNotificationsEnabled();
    }

    private void openNotificationSettings() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Needed when starting an activity from a non-activity context; the package extra selects
        // this app's settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
