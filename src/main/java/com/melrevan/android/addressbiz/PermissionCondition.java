/*
 * Checks device preconditions before the shipping address is checked. Each check is a filter
 * registered under a number: 0 for location service enabled, 1 for location permission, and 2 for
 * network connectivity. checkCondition runs the requested filters in the order given and stops at
 * the first failure, logging the missing condition.
 */
package com.melrevan.android.addressbiz;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.permission.PermissionGroups;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址是否满足检测的条件类，
 * 类似于过滤器
 */
public final class PermissionCondition {
    private static final String TAG = PermissionCondition.class.getSimpleName();
    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<Integer, Filter> filters = new HashMap<>();

    private interface Filter {
        boolean doCheck();
    }

    static {
        filters.put(1, new Filter() {

            @Override
            public boolean doCheck() {
                boolean isHasLocationPermission = AppContextHolder.INSTANCE.hasPermissions(PermissionGroups.getLocation());
                if (!isHasLocationPermission) {
                    FLogger.I.debug(TAG, "没有定位权限");
                }
                return isHasLocationPermission;
            }
        });

        filters.put(0, new Filter() {
            @Override
            public boolean doCheck() {
                boolean isLocationService = AppContextHolder.INSTANCE.isLocServiceEnable();
                if (!isLocationService) {
                    FLogger.I.debug(TAG, "没有开启GPS功能");
                }
                return isLocationService;
            }
        });

        filters.put(2, new Filter() {
            @Override
            public boolean doCheck() {
                boolean isHasNet = AppContextHolder.INSTANCE.isNetConnected();
                if (!isHasNet) {
                    FLogger.I.debug(TAG, "没有网络连接");
                }
                return isHasNet;
            }
        });

    }

    /**
     * Calling with no types returns true. Example: checkCondition(1, 0) returns false without
     * checking the location service when the permission is missing.
     */
    public static boolean checkCondition(int... conditionTypes) {
        boolean result = true;
        for (int conditionType : conditionTypes) {
            Filter filter = filters.get(conditionType);
            // Unknown types are logged and skipped and leave the current result unchanged.
            if (filter == null) {
                FLogger.I.debug(TAG, "该类型条件过滤Filter未实现");
            } else {
                // The result of the last run filter decides the return value, and a false ends the
                // loop immediately.
                result = filter.doCheck();
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

}
