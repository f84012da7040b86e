package com.melrevan.android.framework.permission;

import java.util.List;

/**
 * What a permission request asks of its caller, and how it ends.
 */
public interface PermissionRequestCallback {

    /**
     * Whether the reason is explained (and accepted) before the system is asked.
     */
    default boolean enableBeforeRequest() {
        return false;
    }

    /**
     * The user was sent to the app's settings page to grant what was denied for good.
     */
    default void afterForwardToSettings(List<String> deniedList) {
    }

    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
