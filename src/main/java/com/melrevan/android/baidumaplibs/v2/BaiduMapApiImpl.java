/*
 * Sets up the Baidu map SDK on first use and hands out Baidu-backed implementations of the map
 * interfaces. bindContext must run first: it stores the context that initialisation needs and
 * creates the static main-thread Handler that other classes fetch through getHandler. Each getter
 * calls checkInit before it builds its object, so the SDK starts on the first request. The
 * initialised flag is cleared whenever an HTTP proxy is detected, so every later getter call runs
 * initialisation again while the proxy stays set.
 */
package com.melrevan.android.baidumaplibs.v2;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.OpenLogUtil;
import com.baidu.mapapi.SDKInitializer;
import com.melrevan.android.baidumaplibs.v2.api.BaiduLocationManagerImpl;
import com.melrevan.android.baidumaplibs.v2.api.BaiduLocationViewImpl;
import com.melrevan.android.baidumaplibs.v2.api.BaiduMapGeoSearchManager;
import com.melrevan.android.baidumaplibs.v2.api.BaiduPoiSearchManager;
import com.melrevan.android.baidumaplibs.v2.api.BaiduRoutePlanSearchManager;
import com.melrevan.android.thirdparty.map.api.ILocationManager;
import com.melrevan.android.thirdparty.map.api.IMapGeoSearch;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;
import com.melrevan.android.thirdparty.map.api.IRoutePlanSearch;
import com.melrevan.android.thirdparty.map.api.LocationView;
import com.melrevan.android.thirdparty.map.api.MapApi;

public class BaiduMapApiImpl implements MapApi {

    /**
     * Shared by all instances, replaced on each bindContext, and null until bindContext has run.
     */
    private static Handler sHandler;

    private boolean isInitMap = false;
    private Context mContext = null;

    @Override
    public boolean isInit() {
        return isInitMap;
    }

    @Override
    public void bindContext(Context context) {
        this.mContext = context;
        // Bound to the main looper, so tasks posted to this handler run on the UI thread.
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getHandler() {
        return sHandler;
    }

    private void checkInit() {
        // With a proxy configured, the flag is forced back to false, so the block below runs again
        // even if the SDK was already initialised.
        if (isWifiProxy()) {
            Log.e("MapApi", "isWifiProxy,initialize return...");
            isInitMap = false;
        }
        if (!isInitMap) {
            Log.d("MapApi", "initialize...");
            OpenLogUtil.setNativeLogAnalysisEnable(false);
            OpenLogUtil.setMapLogEnable(false);
            // mContext comes from bindContext; if a getter is called before that, mContext is null
            // and these calls fail.
            SDKInitializer.setAgreePrivacy(mContext, true);
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.initialize(mContext.getApplicationContext());
            isInitMap = true;
        }
    }

    private boolean isWifiProxy() {
        // On API 14 and later the proxy is read from the JVM system properties; older versions use
        // the android.net.Proxy getters.
        final boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (isIcsOrLater) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing or empty port becomes -1, but a non-numeric port string makes parseInt
            // throw NumberFormatException.
            proxyPort = Integer.parseInt(
                    (TextUtils.isEmpty(portStr) ? "-1" : portStr));
        } else {
            proxyAddress = Proxy.getHost(mContext);
            proxyPort = Proxy.getPort(mContext);
        }
        // A proxy counts only when both parts are present; for example, a host with no port gives
        // -1 and returns false.
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }

    @Override
    public LocationView getLocationView(Context context) {
        checkInit();
        // The context given here is used to inflate the map view, not the context stored by
        // bindContext.
        return new BaiduLocationViewImpl(context);
    }

    @Override
    public ILocationManager getLocationApi() {
        checkInit();
        return new BaiduLocationManagerImpl();
    }

    @Override
    public IMapGeoSearch getIMapGeoSearch(IMapGeoSearch.OnApiGetGeoCoderResultListener listener) {
        checkInit();
        return new BaiduMapGeoSearchManager(listener);
    }

    @Override
    public IMapPoiSearch getIMapPoiSearch(IMapPoiSearch.OnMapPoiSearchListener listener) {
        checkInit();
        return new BaiduPoiSearchManager(listener);
    }

    @Override
    public IRoutePlanSearch getIRoutePlanSearch(View context, IRoutePlanSearch.OnApiGetRoutePlanResultListener listener) {
        checkInit();
        return new BaiduRoutePlanSearchManager(context,listener);
    }
}
