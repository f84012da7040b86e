/*
 * Asks the server for the stores near a location and delivers them as a List of StoreInfoBean to
 * the callback.
 */
package com.melrevan.android.fruit.project.confirm.order.model;

import android.content.Context;

import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

import java.util.List;

/**
 * 定位点附近的门店
 */
public class NearStoreModel extends BaseModel<ApiService> {
    public NearStoreModel() {
    }

    public NearStoreModel(Context context) {
        super(context);
    }

    /**
     * onlyOpen 为 true 时只返回营业中的门店
     */
    public void getNearStoresList(LocationAddress location, boolean onlyOpen, HttpCallback<List<StoreInfoBean>> callback) {
        // A null location does not stop the request: both lat and lon are then sent as null
        // instead of failing here.
        call("getNearStoresList", listOf(StoreInfoBean.class), callback, "lat", location == null ? null : location.getLat(),
                "lon", location == null ? null : location.getLon(), "onlyOpen", onlyOpen);
    }
}
