package com.melrevan.android.framework.permission.windows;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionRequestCallback;
import com.melrevan.android.framework.permission.PermissionRequester;
import com.melrevan.android.framework.permission.PermissionWindowsManager;

import java.util.List;

/**
 * Claims only requests whose permissions match the storage group. Once the user has been sent to
 * the settings for it, later requests explain the reason before asking.
 */
public class StoragePermissionWindow implements PermissionWindowsManager.Filter, PermissionWindowsManager.PermissionTools {
    private static final String FORWARDED_KEY = StoragePermissionWindow.class.getName() + ".forwarded";

    @Override
    public boolean doFilter(boolean isRequest, FragmentActivity ctx, String[] permissions, Runnable grantedCallBack) {
        if (equals(permissions, PermissionGroups.getWrite())) {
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
        return "我们需要获取您的存储权限，\n以便保存和选择图片";
    }

    /**
     * Shown when the permission can only be granted in the settings.
     */
    protected String getDeniedReason() {
        return "存储权限已被拒绝，\n请在设置中开启存储权限后再试";
    }
}
