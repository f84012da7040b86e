/*
 * Wraps the single getDuiBa endpoint. It sends no parameters and reads the reply as an
 * IntegrationEntity, which is delivered to the caller's callback. Like the other models here, it
 * holds no state of its own.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.model.entity.IntegrationEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 */
public class IntegrationModel extends BaseModel<ApiService> {
    public IntegrationModel() {
    }

    public IntegrationModel(Context context) {
        super(context);
    }

    public void getDuiBa(HttpCallback<IntegrationEntity> callback) {
        call("getDuiBa", IntegrationEntity.class, callback);
    }
}
