/*
 * Asks the server for city information by city id and name, delivering a CityInfoBean to the
 * caller's callback.
 */
package com.melrevan.android.fruit.project.confirm.order.model;

import com.melrevan.android.fruit.project.confirm.order.bean.CityInfoBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市信息
 */
public class CityModel extends BaseModel<ApiService> {
    public CityModel() {
    }

    public CityModel(Context context) {
        super(context);
    }

    public void getCityInfo(String cityID, String cityName, HttpCallback<CityInfoBean> callback) {
        // Both values are sent as given under the keys cityID and cityName, with no check here
        // that either is set.
        call("getCityInfo", CityInfoBean.class, callback, "cityID", cityID, "cityName", cityName);
    }
}
