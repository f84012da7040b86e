/*
 * Wraps Baidu's LocationClient to deliver one location fix per start, and adds distance and
 * coordinate-comparison helpers. startLocation creates and configures a client only when none
 * exists, registers an inner listener bound to the caller's listener, and starts it. The first
 * callback stops and drops the client, then reports either a failure or a BaiduLocationInfo,
 * depending on the location type code. Because the client is dropped after each result, the next
 * startLocation builds a new one with the new listener. autoLocation hands off entirely to
 * AutoLocationService.
 */
package com.melrevan.android.baidumaplibs.v2.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.melrevan.android.baidumaplibs.v2.model.BaiduLocationInfo;
import com.melrevan.android.baidumaplibs.v2.service.AutoLocationService;
import com.melrevan.android.thirdparty.map.LocationBizApi;
import com.melrevan.android.thirdparty.map.api.ILocationManager;

import java.math.BigDecimal;

public class BaiduLocationManagerImpl implements ILocationManager {

    private LocationClient client;
    private InternalListener internalListener;


    @Override
    public void autoLocation(Context context, LocationBizApi.OnLocationCallBackListener listener, LocationBizApi.OnLocationConditionCheck checker) {
        AutoLocationService.doLocation(context, listener, checker);
    }

    @Override
    public void startLocation(Context context, LocationListener listener) {
        try {
            // The listener is bound only when the client is created; a listener passed on a later
            // call while a client still exists is not registered.
            if (client == null) {
                client = new LocationClient(context);
                client.registerLocationListener(internalListener = new InternalListener(listener));
                LocationClientOption option = createLocationOption();
                client.setLocOption(option);
            }
            if (client != null) {
                client.start();
            }
        } catch (Exception e) {
            stopClient();
            if (listener != null) {
                listener.onLocationFail();
            }
        }
    }

    /**
     * The listener is unregistered before stop so the old listener gets no more callbacks; nulling
     * the client lets the next startLocation build a fresh one.
     */
    private void stopClient() {
        if (client != null) {
            client.unRegisterLocationListener(internalListener);
            client.stop();
            client = null;
        }
    }

    @Override
    public int calculateTwoPointDistance(String sourceLat, String sourceLon, String destLat, String destLon) {
        // Empty or unparsable strings become 0.0, so a missing coordinate is measured from
        // latitude or longitude 0.
        LatLng start = new LatLng(parseDouble(sourceLat), parseDouble(sourceLon));
        LatLng end = new LatLng(parseDouble(destLat), parseDouble(destLon));
        double distance = DistanceUtil.getDistance(start, end);
        BigDecimal decimal = new BigDecimal(distance);
        // Rounded half-up to a whole number, so 12.5 becomes 13 and 12.49 becomes 12.
        return decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    @Override
    public boolean isSameLatLon(double lon1, double lat1, double lon2, double lat2) {
        // LatLng takes latitude first, while this method takes longitude first. The values are
        // compared exactly, so any difference, however small, returns false.
        LatLng latLng1 = new LatLng(lat1, lon1);
        LatLng latLng2 = new LatLng(lat2, lon2);
        if (latLng1.longitude != latLng2.longitude) {
            return false;
        }
        if (latLng1.latitude != latLng2.latitude) {
            return false;
        }
        return true;
    }

    /**
     * Any location type code not listed here counts as a successful fix.
     */
    private boolean isLockSuccess(int locType) {
        switch (locType) {
            case 63:
            case 66:
            case 67:
            case 62:
            case 167:
                return false;
        }
        return true;
    }

    private static double parseDouble(String value) {
        // A null or empty value is parsed as "0".
        return parseDouble(!TextUtils.isEmpty(value) ? value : "0", 0.0D);
    }

    private static double parseDouble(String value, double defaultValue) {
        double d = defaultValue;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    private LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span asks for repeated updates, but the client is stopped on the first callback,
        // so each start delivers one result.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);

        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setEnableSimulateGps(false);
        // The 5-second location timeout matches the timeout that RetryLocationManager posts.
        option.setTimeOut(5 * 1000);
        return option;
    }

    private class InternalListener implements BDLocationListener {

        private final LocationListener listener;

        public InternalListener(LocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping first ensures this listener reports only once per start and that the next
            // request builds a new client.
            stopClient();
            if (!isLockSuccess(bdLocation.getLocType())) {
                Log.d("BaiduLocation", "定位失败");
                if (listener != null) {
                    listener.onLocationFail();
                }
            } else if (listener != null) {
                listener.onReceiveLocation(new BaiduLocationInfo(bdLocation));
            }
        }
    }
}
