package com.melrevan.android.framework.permission.windows;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.permission.PermissionRequestCallback;
import com.melrevan.android.framework.permission.PermissionRequester;
import com.melrevan.android.framework.permission.PermissionWindowsManager;

import java.util.List;

/**
 * Claims only requests whose permissions match one permission group. Once the user has been sent to
 * the settings for it, later requests explain the reason before asking.
 */
abstract class GroupPermissionWindow implements PermissionWindowsManager.Filter, PermissionWindowsManager.PermissionTools {
    private final String[] group;
    private final String forwardedKey;

    GroupPermissionWindow(String[] group, Class<?> window) {
        this.group = group;
        this.forwardedKey = window.getName() + ".forwarded";
    }

    @Override
    public boolean doFilter(boolean isRequest, FragmentActivity ctx, String[] permissions, Runnable grantedCallBack) {
        if (equals(permissions, group)) {
            PermissionRequester.request(isRequest, ctx, permissions,
                    getRequestReason(),
                    getDeniedReason(),
                    new PermissionRequestCallback() {
                        @Override
                        public boolean enableBeforeRequest() {
                            return CacheManager.I.getBoolean(forwardedKey, false);
                        }

                        @Override
                        public void afterForwardToSettings(List<String> deniedList) {
                            CacheManager.I.putBoolean(forwardedKey, true);
                        }

                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted && grantedCallBack != null) {
                                grantedCallBack.run();
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Why the app asks, shown before asking once the user has been sent to the settings.
     */
    protected abstract String getRequestReason();

    /**
     * Shown when the permission can only be granted in the settings.
     */
    protected abstract String getDeniedReason();
}
