package com.melrevan.android.framework.permission.windows;

import com.melrevan.android.framework.permission.PermissionGroups;

/**
 * Claims only requests whose permissions match the camera group.
 */
public class CameraPermissionWindow extends GroupPermissionWindow {

    public CameraPermissionWindow() {
        super(PermissionGroups.getCamera(), CameraPermissionWindow.class);
    }

    /**
     * Why the app asks, shown before asking once the user has been sent to the settings.
     */
    @Override
    protected String getRequestReason() {
        return "我们需要使用您的相机，\n以便扫码和拍照";
    }

    /**
     * Shown when the permission can only be granted in the settings.
     */
    @Override
    protected String getDeniedReason() {
        return "相机权限已被拒绝，\n请在设置中开启相机权限后再试";
    }
}
