/*
 * Creates one manager lazily. On the first getMapApi call it loads the map implementation by class
 * name through reflection, binds it to the application context and caches it; later calls return
 * that same object. A missing class becomes an IllegalStateException naming it. The push API is
 * fetched from its container on each call.
 */
package com.melrevan.android.thirdparty;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.thirdparty.map.api.MapApi;
import com.melrevan.android.thirdparty.push.PushApiContainer;
import com.melrevan.android.thirdparty.push.api.PushApi;

/**
 * Hands out the third-party SDK wrappers: the map (the Baidu map module, bound to the app
 * context on first use) and the push container.
 */
public class MapManager {
    private static final String MAP_API_IMPL = "com.melrevan.android.baidumaplibs.v2.BaiduMapApiImpl";
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile MapManager instance;
    private MapApi mapApi;

    public static MapManager getInstance() {
        if (instance == null) {
            synchronized (MapManager.class) {
                if (instance == null) {
                    instance = new MapManager();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized, so concurrent first calls create and bind only one map object.
     */
    public synchronized MapApi getMapApi() {
        if (mapApi == null) {
            try {
                MapApi api = (MapApi) Class.forName(MAP_API_IMPL).newInstance();
                api.bindContext(AppContextHolder.INSTANCE.getAppContext());
                // Stored only after bindContext returns, so a bind that throws leaves mapApi null
                // and the next call tries again.
                mapApi = api;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("map module missing: " + MAP_API_IMPL, e);
            }
        }
        return mapApi;
    }

    public PushApi getPushApi() {
        return PushApiContainer.getInstance();
    }
}
