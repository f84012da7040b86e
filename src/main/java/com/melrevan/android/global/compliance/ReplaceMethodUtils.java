/*
 * Replacement implementations for Android calls that read device, SIM, network, Wi-Fi, process and
 * package data; each takes the system object the matching @see call would run on, plus that call's
 * arguments. Many return a fixed empty result (an empty string, array or list) and never touch
 * that object. The SIM and network operator, SSID, MEID and activity-query methods return empty
 * while ComplianceConfig reports guest mode and otherwise read the real value. The operator, SSID
 * and MEID results share one static cache keyed by method name. getType passes through unchanged,
 * and getString passes through for every key except the Android ID.
 */
package com.melrevan.android.global.compliance;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.ExpiringCache;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.framework.api.utils.CollectionUtils;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReplaceMethodUtils {

    private static final String TAG = ReplaceMethodUtils.class.getSimpleName();

    /**
     * Cache keys are the names of the methods whose results they hold; the per-slot MEID form
     * appends an underscore and the slot index.
     */
    private static final String GUAVA_KEY_SIMOPERATOR = "getSimOperator";
    private static final String GUAVA_KEY_NETWORK_OPERATOR = "getNetworkOperator";
    private static final String GUAVA_KEY_SSID = "getSSID";
    private static final String GUAVA_KEY_MEID = "getMeid";

    /**
     * A single cache serves every method and thread; init receives a 30-minute duration and the
     * value 64.
     */
    private static final ExpiringCache<String, Object> guavaCache = ExpiringCache.<String, Object>newInstance()
            .init(30L, TimeUnit.MINUTES, 64L);

    /**
     * 获取设备的 ID 信息
     * @see TelephonyManager#getDeviceId()
     */
    public static String getDeviceId(TelephonyManager telephonyManager) {
        // Returns "" without reading telephonyManager, so even a null manager is accepted; the
        // same holds for the other fixed-empty methods below.
        return "";
    }

    /**
     * 获取设备的 ID 信息
     * @see TelephonyManager#getDeviceId(int)
     */
    public static String getDeviceId(TelephonyManager telephonyManager, int slotIndex) {
        return "";
    }

    /**
     * 返回 MCC+MNC （移动国家代码 / 移动网络号码） 作为SIM运营商
     * @see TelephonyManager#getSimOperator()
     */
    public static String getSimOperator(TelephonyManager telephonyManager) {
        // Guest mode is checked before the cache, so a value cached earlier outside guest mode is
        // not handed out while guest mode is on, though it stays in the cache.
        if (ComplianceConfig.isGuestMode()) {
            return "";
        }

        Object value = guavaCache.getIfPresent(GUAVA_KEY_SIMOPERATOR);
        // A miss or an empty cached value triggers a fresh read that is stored either way, so an
        // empty read never sticks: with no SIM the operator is "" and every call queries the
        // system again.
        if (CollectionUtils.isEmpty(value)) {
            value = telephonyManager.getSimOperator();
            guavaCache.put(GUAVA_KEY_SIMOPERATOR, value);
        }

        // Anything CollectionUtils counts as empty becomes "" before the cast, so callers get an
        // empty string rather than some other empty value.
        if (CollectionUtils.isEmpty(value)) {
            value = "";
        }
        return (String) value;
    }

    /**
     * 返回 MCC+MNC （移动国家代码 / 移动网络号码） 作为SIM运营商
     * @see TelephonyManager#getSimOperator(int)
     */
    public static String getSimOperator(TelephonyManager telephonyManager, int slotIndex) {
        // slotIndex is not used: every slot shares the single no-slot cache entry and reads the
        // default operator.
        return getSimOperator(telephonyManager);
    }

    public static String getMeid(TelephonyManager telephonyManager) {
        if (ComplianceConfig.isGuestMode()) {
            return "";
        }

        Object value = guavaCache.getIfPresent(GUAVA_KEY_MEID);
        if (CollectionUtils.isEmpty(value)) {
            // Without READ_PHONE_STATE nothing is read or cached and "" is returned; the
            // permission is checked again on each miss, so a later grant takes effect on the next
            // call.
            if (AppContextHolder.INSTANCE.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
                value = telephonyManager.getMeid();
                guavaCache.put(GUAVA_KEY_MEID, value);
            }
        }

        if (CollectionUtils.isEmpty(value)) {
            value = "";
        }
        return (String) value;
    }

    public static String getMeid(TelephonyManager telephonyManager, int slotIndex) {
        if (ComplianceConfig.isGuestMode()) {
            return "";
        }

        // Each slot has its own entry; slot 1, for example, uses "getMeid_1", kept apart from the
        // no-slot "getMeid" entry.
        Object value = guavaCache.getIfPresent(GUAVA_KEY_MEID + "_" + slotIndex);
        if (CollectionUtils.isEmpty(value)) {
            if (AppContextHolder.INSTANCE.hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
                value = telephonyManager.getMeid(slotIndex);
                guavaCache.put(GUAVA_KEY_MEID + "_" + slotIndex, value);
            }
        }

        if (CollectionUtils.isEmpty(value)) {
            value = "";
        }
        return (String) value;
    }

    /**
     * 获取手机的 IMEI (需要 android.permission.READ_PHONE_STATE Permission)
     * @see TelephonyManager#getImei()
     */
    public static String getImei(TelephonyManager telephonyManager) {
        return "";
    }

    /**
     * 获取手机的 IMEI (需要 android.permission.READ_PHONE_STATE Permission)
     * @see TelephonyManager#getImei(int)
     */
    public static String getImei(TelephonyManager telephonyManager, int slotIndex) {
        return "";
    }

    /**
     * 获取网络连接类型
     * @see NetworkInfo#getType()
     */
    public static int getType(NetworkInfo networkInfo) {
        // No guest-mode check or cache here; a null networkInfo throws NullPointerException.
        return networkInfo.getType();
    }

    /**
     * 返回 MCC+MNC （移动国家代码 / 移动网络号码） 作为 已注册 的运营商
     * @see TelephonyManager#getNetworkOperator()
     */
    public static String getNetworkOperator(TelephonyManager telephonyManager) {
        if (ComplianceConfig.isGuestMode()) {
            return "";
        }

        Object value = guavaCache.getIfPresent(GUAVA_KEY_NETWORK_OPERATOR);
        if (CollectionUtils.isEmpty(value)) {
            value = telephonyManager.getNetworkOperator();
            guavaCache.put(GUAVA_KEY_NETWORK_OPERATOR, value);
        }
        if (CollectionUtils.isEmpty(value)) {
            value = "";
        }
        return (String) value;
    }

    /**
     * 返回 MCC+MNC （移动国家代码 / 移动网络号码） 作为 已注册 的运营商
     * @see TelephonyManager#getNetworkOperator(int)
     */
    public static String getNetworkOperator(TelephonyManager telephonyManager, int slotIndex) {
        // As with the SIM operator, slotIndex is ignored and the no-slot entry is shared.
        return getNetworkOperator(telephonyManager);
    }

    /**
     * 获取无线接入点的基本服务集标识 (BSSID)
     * @see WifiInfo#getBSSID()
     */
    public static String getBSSID(WifiInfo wifiInfo) {
        return "";
    }

    /**
     * 获得无线接入点的服务集标识 (SSID)
     * @see WifiInfo#getSSID()
     */
    public static String getSSID(WifiInfo wifiInfo) {
        if (ComplianceConfig.isGuestMode()) {
            return "";
        }

        // A single SSID entry serves every WifiInfo passed in, so while a non-empty entry stays
        // cached, a later call with another WifiInfo still gets the earlier SSID.
        Object value = guavaCache.getIfPresent(GUAVA_KEY_SSID);
        if (CollectionUtils.isEmpty(value)) {
            value = wifiInfo.getSSID();
            guavaCache.put(GUAVA_KEY_SSID, value);
        }
        if (CollectionUtils.isEmpty(value)) {
            value = "";
        }
        return (String) value;
    }

    /**
     * 获取当前设备已安装的应用列表
     * @see PackageManager#getInstalledPackages(int)
     */
    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        // Collections.emptyList is immutable, so a caller that adds to it gets
        // UnsupportedOperationException, unlike the ArrayList from the one-argument overload.
        return Collections.emptyList();
    }

    public static byte[] getHardwareAddress(NetworkInterface networkInterface) {
        // A zero-length array, never null.
        return new byte[0];
    }

    /**
     * 返回用户的唯一标识
     * @see TelephonyManager#getSubscriberId()
     */
    public static String getSubscriberId(TelephonyManager telephonyManager) {
        return "";
    }

    /**
     * 返回用户的唯一标识
     * @see TelephonyManager#getSubscriberId(int)
     */
    public static String getSubscriberId(TelephonyManager telephonyManager, int slotIndex) {
        return "";
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        return Collections.emptyList();
    }

    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        return "";
    }

    public static String getSimSerialNumber(TelephonyManager telephonyManager, int slotIndex) {
        return "";
    }

    /**
     * 返回当前系统中包名为 action 的 Activity 的 ActivityInfo
     * @see PackageManager#queryIntentActivities(Intent, int)
     */
    public static List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
        // Guest mode yields an immutable empty list; otherwise every call queries PackageManager
        // directly, with no caching.
        if (ComplianceConfig.isGuestMode()) {
            return Collections.emptyList();
        }
        return packageManager.queryIntentActivities(intent, flags);
    }

    /**
     * 返回当前 MAC 地址
     * @see WifiInfo#getMacAddress()
     */
    public static String getMacAddress(WifiInfo wifiInfo) {
        return "";
    }

    public static String getIccId(SubscriptionInfo subscriptionInfo) {
        return "";
    }

    /**
     * Returns a list of application packages installed for the current user.
     * @see PackageManager#getInstalledPackages(int)
     */
    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager) {
        return new ArrayList<>();
    }

    /**
     * Retrieves a secure setting value by name.
     * android_id always yields an empty string; other keys are read from the system.
     * @see Settings.Secure#getString(ContentResolver, String)
     */
    public static String getString(ContentResolver cr, String name) {
        // TextUtils.equals is null-safe, so a null name does not match and is passed on to
        // Settings.Secure.getString.
        if (TextUtils.equals(Settings.Secure.ANDROID_ID, name)) {
            return "";
        }

        return Settings.Secure.getString(cr, name);
    }
}
