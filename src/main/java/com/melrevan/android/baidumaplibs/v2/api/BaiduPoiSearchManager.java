/*
 * Each searchInCity releases the previous PoiSearch and its timer, creates a new search and arms a
 * 10 s timeout on the handler from BaiduMapApiImpl. The answered flag makes the result callback
 * and the timeout exclusive: whichever runs first sets it and the other returns. A null or failed
 * result is reported as success with an empty list. destroy cancels the timer and releases the
 * search.
 */
package com.melrevan.android.baidumaplibs.v2.api;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.melrevan.android.baidumaplibs.v2.BaiduMapApiImpl;
import com.melrevan.android.baidumaplibs.v2.GeoAddressHelper;
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch;

import java.util.ArrayList;

/** Keyword search of places in a city. No answer within 10 s is reported as a timeout. */
public class BaiduPoiSearchManager implements IMapPoiSearch {
    private static final long TIMEOUT_MS = 10_000;
    private final OnMapPoiSearchListener listener;
    private PoiSearch poiSearch;
    /**
     * Reset by each search and set by whichever of the result or the timeout comes first.
     */
    private boolean answered;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // Returns when the result was already reported or there is no listener to tell.
            if (!answered && listener != null) {
                answered = true;
                listener.onPoiSearchTimeout();
            }
        }
    };

    public BaiduPoiSearchManager(OnMapPoiSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // Without a handler no timer was armed, so there is none to remove.
        if (BaiduMapApiImpl.getHandler() != null) {
            BaiduMapApiImpl.getHandler().removeCallbacks(timeout);
        }
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
    }

    @Override
    public void searchInCity(CharSequence address, String city) {
        // Releases the previous search and its timer before the new one starts.
        destroy();
        answered = false;
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (answered) {
                    return;
                }
                answered = true;
                if (BaiduMapApiImpl.getHandler() != null) {
                    BaiduMapApiImpl.getHandler().removeCallbacks(timeout);
                }
                if (listener == null) {
                    return;
                }
                // A failed or null result is reported as an empty success, the same as finding no
                // places.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onPoiSearchSuccess(new ArrayList<ApiPoiAddress>());
                } else {
                    // District is passed as null, so places without an area keep a null district.
                    listener.onPoiSearchSuccess(GeoAddressHelper.buildGeoAddressList(result.getAllPoi(), city, null));
                }
            }

            // Detail and indoor results are not requested here and are ignored.
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // The timer is armed before the query is sent; without a handler, a search that never
        // answers reports nothing.
        if (BaiduMapApiImpl.getHandler() != null) {
            BaiduMapApiImpl.getHandler().postDelayed(timeout, TIMEOUT_MS);
        }
        // A null keyword is sent as an empty string.
        poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(address == null ? "" : address.toString()));
    }
}
