package com.melrevan.android.framework.api;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Whether the user lets the app post notifications, and the way to the system setting for it.
 */
public class NotificationHelper {

    /**
     * Whether notifications of this app are enabled.
     */
    public static boolean isNotificationEnabled() {
        return isEnabled(AppContextHolder.INSTANCE.getAppContext());
    }

    public boolean isNotificationEnabled(Context context) {
        return isEnabled(context);
    }

    private static boolean isEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings from the application context.
     */
    public static void openPermissionSetting() {
        new NotificationHelper().openPermissionSetting(AppContextHolder.INSTANCE.getAppContext());
    }

    /**
     * Opens the app's notification settings, or its app details page where that screen is missing.
     */
    public void openPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
