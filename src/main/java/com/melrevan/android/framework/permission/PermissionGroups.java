package com.melrevan.android.framework.permission;

import android.Manifest;

/**
 * The permission groups the app asks for together. Each call gives a new array, so callers may
 * keep or change it.
 */
public final class PermissionGroups {

    /**
     * Not a system permission: asks for the location service (GPS) to be switched on. It is never
     * granted, so a request for it always reaches the permission windows.
     */
    public static final String OPEN_GPS = "com.melrevan.buy.permission.OPEN_GPS";

    private PermissionGroups() {
    }

    public static String[] getCamera() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getWrite() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static String[] getLocation() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static String[] getContacts() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    public static String[] getOpenGps() {
        return new String[]{OPEN_GPS};
    }
}
