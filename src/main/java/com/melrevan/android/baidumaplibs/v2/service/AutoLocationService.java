/*
 * Starts a device location through RetryLocationManager once three conditions pass, then checks
 * the address that comes back. A result counts as invalid when it has no city name and also lacks
 * either its GIS address or district; an invalid result triggers another full attempt with one
 * fewer try left, ending in onFail(2) once none remain. A valid result becomes a LocationAddress,
 * is stored in PhoneLocationHolder when no phone location is held yet, and goes to the caller's
 * onSuccess. WrapperLocationListener carries the caller's callback into each attempt's listener,
 * so a retry reports to the same callback.
 */
package com.melrevan.android.baidumaplibs.v2.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melrevan.android.baidumaplibs.v2.RetryLocationManager;
import com.melrevan.android.thirdparty.map.LocationBizApi;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.thirdparty.map.location.LocationAddressBuilder;
import com.melrevan.android.thirdparty.map.location.PhoneLocationHolder;

public class AutoLocationService {

    public static void doLocation(final Context context, final LocationBizApi.OnLocationCallBackListener callbackListener, final LocationBizApi.OnLocationConditionCheck checkCondition) {
        // Two tries: the first invalid result leaves remaining = 1, which retries; a second
        // invalid result leaves 0, which reports onFail(2).
        locateWithRetries(context, callbackListener, checkCondition, 2);
    }

    /**
     * @param retries 剩余定位次数，定位数据无效时减一后重新定位。
     */
    private static void locateWithRetries(final Context context, final LocationBizApi.OnLocationCallBackListener callbackListener,
                                          final LocationBizApi.OnLocationConditionCheck checkCondition, final int retries) {
        Log.d("AutoLocationService", "doLocation");
        // 依次检查各项定位条件
        if (!checkCondition.checkAllow(1)) {
            callbackListener.onFail(1);
            return;
        }

        if (!checkCondition.checkAllow(0)) {
            callbackListener.onFail(0);
            return;
        }

        if (!checkCondition.checkAllow(2)) {
            callbackListener.onFail(2);
            return;
        }
        // Captured per attempt after the checks pass, so the logged time covers only location and
        // address lookup.
        final long startTimestamp = System.currentTimeMillis();
        RetryLocationManager.init(context, new WrapperLocationListener(callbackListener) {
            @Override
            public void success(final IMapPoiSearch.ApiPoiAddress poiAddress) {
                // Any result with a city name is accepted; an empty city is rejected only when
                // address or district is also empty.
                boolean illegalLocationAddress = TextUtils.isEmpty(poiAddress.getCityName())
                        && (TextUtils.isEmpty(poiAddress.getGisAddress()) || TextUtils.isEmpty(poiAddress.getGisDistrict()));
                if (illegalLocationAddress) { // 定位数据无效
                    int remaining = retries - 1;
                    if (remaining > 0) {
                        // The retry re-runs the condition checks and RetryLocationManager.init
                        // with a new listener that wraps the same callback.
                        AutoLocationService.locateWithRetries(context, getOnLocationAddressListener(), checkCondition, remaining);
                        Log.d("AutoLocationService", "定位数据无效，尝试重新定位");
                    } else {
                        Log.d("AutoLocationService", "定位数据异常，获取定位失败");
                        getOnLocationAddressListener().onFail(2);
                    }
                    return;
                }
                Log.d("AutoLocationService", "定位成功,定位转地址耗时:" + (System.currentTimeMillis() - startTimestamp) + "ms");
                // Longitude and latitude are turned into strings by concatenation with an empty
                // string.
                LocationAddress address = new LocationAddressBuilder()
                        .create("" + poiAddress.getLon(), "" + poiAddress.getLat(), poiAddress.getCityName(),
                                poiAddress.getGisAddress(), poiAddress.getGisDistrict());
                // Only the first stored location is kept; later successes still reach the callback
                // but leave the holder unchanged.
                if (PhoneLocationHolder.getInstance().getPhoneLocation() == null) { // 首次的定位
                    PhoneLocationHolder.getInstance().setPhoneAddress(address, true);
                }
                getOnLocationAddressListener().onSuccess(address);
            }

            @Override
            public void fail() {
                Log.d("AutoLocationService", "有权限但是定位失败，原因有可能是定位执行超时了");
                // A location failure reports the same code 2 as running out of retries.
                getOnLocationAddressListener().onFail(2);
            }
        });
    }

    /**
     * 封装一层监听
     */
    private abstract static class WrapperLocationListener implements RetryLocationManager.LocationListener {

        private final LocationBizApi.OnLocationCallBackListener callbackListener;

        public WrapperLocationListener(LocationBizApi.OnLocationCallBackListener callbackListener) {
            this.callbackListener = callbackListener;
        }

        public LocationBizApi.OnLocationCallBackListener getOnLocationAddressListener() {
            return callbackListener;
        }
    }
}
