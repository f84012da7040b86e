package com.melrevan.android.framework.permission;

import androidx.fragment.app.FragmentActivity;

/**
 * Asks for a permission group when a feature needs it: granted already, the action runs at once;
 * otherwise the request goes through the permission windows (explanation, system dialog or
 * settings), which run the action once it is granted.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void checkPermission(FragmentActivity activity, String[] permissions, Runnable grantedCallBack) {
        PermissionWindowsManager.getInstance().dispatch(true, activity, permissions, grantedCallBack);
    }

    /**
     * As above, offering the request to the given window first (e.g. one with its own reasons).
     */
    public static void checkPermission(FragmentActivity activity, String[] permissions, Runnable grantedCallBack,
                                       PermissionWindowsManager.Filter priorityFilter) {
        PermissionWindowsManager.getInstance().dispatch(true, activity, permissions, grantedCallBack, priorityFilter);
    }
}
