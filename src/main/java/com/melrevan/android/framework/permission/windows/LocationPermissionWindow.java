package com.melrevan.android.framework.permission.windows;

import com.melrevan.android.framework.permission.PermissionGroups;

/**
 * Claims only requests whose permissions match the location group.
 */
public class LocationPermissionWindow extends GroupPermissionWindow {

    public LocationPermissionWindow() {
        super(PermissionGroups.getLocation(), LocationPermissionWindow.class);
    }

    /**
     * Why the app asks, shown before asking once the user has been sent to the settings.
     */
    @Override
    protected String getRequestReason() {
        return "我们需要获取您的位置信息，\n为您推荐附近的门店";
    }

    /**
     * Shown when the permission can only be granted in the settings.
     */
    @Override
    protected String getDeniedReason() {
        return "定位权限已被拒绝，\n请在设置中开启定位权限后再试";
    }
}
