package com.melrevan.android.framework.permission.windows;

import com.melrevan.android.framework.permission.PermissionGroups;

/**
 * Claims only requests whose permissions match the storage group.
 */
public class StoragePermissionWindow extends GroupPermissionWindow {

    public StoragePermissionWindow() {
        super(PermissionGroups.getWrite(), StoragePermissionWindow.class);
    }

    /**
     * Why the app asks, shown before asking once the user has been sent to the settings.
     */
    @Override
    protected String getRequestReason() {
        return "我们需要获取您的存储权限，\n以便保存和选择图片";
    }

    /**
     * Shown when the permission can only be granted in the settings.
     */
    @Override
    protected String getDeniedReason() {
        return "存储权限已被拒绝，\n请在设置中开启存储权限后再试";
    }
}
