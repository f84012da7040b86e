/*
 * Merges location requests from many callers into one attempt, in which a location fix is
 * reverse-geocoded, and sends the single result to every waiting caller. init queues a listener
 * and starts a request only when none is in flight. Each request posts a 5-second timeout on the
 * Handler from BaiduMapApiImpl, so bindContext must have run first. The fix is turned into a
 * nearby POI address, or into a fallback address built from the fix. That address, or a failure,
 * goes through the proxy listener, which empties its queue before notifying, so each queued
 * listener hears once per outcome. isRequesting and the queue are static and shared by all
 * callers.
 */
package com.melrevan.android.baidumaplibs.v2;

import android.content.Context;
import android.util.Log;

import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.android.thirdparty.map.api.ILocationManager;
import com.melrevan.android.thirdparty.map.api.IMapGeoSearch;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;
import com.melrevan.android.thirdparty.map.api.MapApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RetryLocationManager {

    private static final ProxyLocationListener proxyListener = new ProxyLocationListener();
    /**
     * True from requestLocation until a fix arrives, the location fails or the timeout fires;
     * while it is true, init only queues the listener.
     */
    private static boolean isRequesting;

    /**
     * Runs 5 s after a request starts unless cancelled. It clears the flag so the next init starts
     * a fresh request, and fails every queued listener.
     */
    private static final Runnable timeoutTask = () -> {
        isRequesting = false;
        proxyListener.fail();
    };


    public static void init(Context context, LocationListener listener) {
        proxyListener.addListener(listener);
        if (!isRequesting) {
            requestLocation(context);
        }
    }

    private static void requestLocation(Context context) {
        // getHandler is null until BaiduMapApiImpl.bindContext runs. Removing the task first keeps
        // a single pending timeout and restarts the 5-second window.
        BaiduMapApiImpl.getHandler().removeCallbacks(timeoutTask);
        BaiduMapApiImpl.getHandler().postDelayed(timeoutTask, 5 * 1000);

        isRequesting = true;
        final MapApi mapApi = MapManager.getInstance().getMapApi();
        mapApi.getLocationApi().startLocation(context, new ILocationManager.LocationListener() {
            @Override
            public void onReceiveLocation(ILocationManager.ApiLocation location) {
                // The flag clears as soon as a fix arrives, before geocoding. The timeout stays
                // pending until the proxy list is cleared by success or fail.
                isRequesting = false;
                Log.d("RetryLocationManager", location.getGisAddress() + location.getGisDistrict());
                IMapGeoSearch mapGeoSearch = mapApi.getIMapGeoSearch(new IMapGeoSearch.OnApiGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult( IMapGeoSearch.ApiAddressComponent addressComponent, boolean isSucess) {
                        // An unsuccessful geocode delivers nothing here; the queued listeners are
                        // then failed by the still-pending timeout.
                        if(!isSucess){
                            return;
                        }
                        // With no geocoded addresses, the address is built from the fix itself;
                        // otherwise the first geocoded address is used.
                        if (addressComponent.getApiGeoAddresses().isEmpty()) {
                            proxyListener.success(GeoAddressHelper.buildLocationAddress(location));
                        } else {
                            IMapPoiSearch.ApiPoiAddress poi = addressComponent.getApiGeoAddresses().get(0);
                            proxyListener.success(poi);
                        }
                    }
                    @Override
                    public void onGetGeoCodeFail() {
                            // A geocoding failure still reports success, using the address built
                            // from the fix.
                            proxyListener.success(GeoAddressHelper.buildLocationAddress(location));
                    }
                });
                mapGeoSearch.loadSurroundingsData(location.getLon(),location.getLat());
            }

            @Override
            public void onLocationFail() {
                isRequesting = false;
                proxyListener.fail();
            }
        });
    }

    private static class ProxyLocationListener implements LocationListener {

        /**
         * Copy-on-write keeps iteration and adds independent. Overriding clear also cancels the
         * pending timeout, so delivering any result or failure stops the timer.
         */
        private final List<LocationListener> mList = new CopyOnWriteArrayList<LocationListener>() {
            @Override
            public void clear() {
                super.clear();
                BaiduMapApiImpl.getHandler().removeCallbacks(timeoutTask);
            }
        };

        public void addListener(LocationListener listener) {
            mList.add(listener);
        }

        @Override
        public void success(IMapPoiSearch.ApiPoiAddress data) {
            // Cleared before notifying: each queued listener is called at most once per result,
            // and a listener that retries from its callback keeps its place for the next result.
            List<LocationListener> waiting = new java.util.ArrayList<>(mList);
            mList.clear();
            for (LocationListener it : waiting) {
                it.success(data);
            }
        }

        @Override
        public void fail() {
            List<LocationListener> waiting = new java.util.ArrayList<>(mList);
            mList.clear();
            for (LocationListener it : waiting) {
                it.fail();
            }
        }
    }

    public interface LocationListener {
        void success(IMapPoiSearch.ApiPoiAddress apiPoiAddress);

        void fail();
    }
}
