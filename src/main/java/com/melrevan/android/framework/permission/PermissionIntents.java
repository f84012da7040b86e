package com.melrevan.android.framework.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Intents to the system screens where the user grants permissions.
 */
public final class PermissionIntents {

    private PermissionIntents() {
    }

    /**
     * The app's page in the system settings, where its permissions are switched on or off (the
     * system has no screen for a single permission group).
     */
    public static Intent getSmartPermissionIntent(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
