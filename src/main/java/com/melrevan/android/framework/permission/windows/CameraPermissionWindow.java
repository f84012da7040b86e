package com.melrevan.android.framework.permission.windows;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionRequestCallback;
import com.melrevan.android.framework.permission.PermissionRequester;
import com.melrevan.android.framework.permission.PermissionWindowsManager;

import java.util.List;

/**
 * Claims only requests whose permissions match the camera group. Once the user has been sent to
 * the settings for it, later requests explain the reason before asking.
 */
public class CameraPermissionWindow implements PermissionWindowsManager.Filter, PermissionWindowsManager.PermissionTools {
    private static final String FORWARDED_KEY = CameraPermissionWindow.class.getName() + ".forwarded";

    @Override
    public boolean doFilter(boolean isRequest, FragmentActivity ctx, String[] permissions, Runnable grantedCallBack) {
        if (equals(permissions, PermissionGroups.getCamera())) {
            PermissionRequester.request(isRequest, ctx, permissions,
                    getRequestReason(),
                    getDeniedReason(),
                    new PermissionRequestCallback() {
                        @Override
                        public boolean enableBeforeRequest() {
                            return CacheManager.I.getBoolean(FORWARDED_KEY, false);
                        }

                        @Override
                        public void afterForwardToSettings(List<String> deniedList) {
                            CacheManager.I.putBoolean(FORWARDED_KEY, true);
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
    protected String getRequestReason() {
        return "我们需要使用您的相机，\n以便扫码和拍照";
    }

    /**
     * Shown when the permission can only be granted in the settings.
     */
    protected String getDeniedReason() {
        return "相机权限已被拒绝，\n请在设置中开启相机权限后再试";
    }
}
