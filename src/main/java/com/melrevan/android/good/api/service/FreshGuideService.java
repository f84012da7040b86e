package com.melrevan.android.good.api.service;

import android.content.Context;

import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

public class FreshGuideService extends BaseModel<ApiService> {
    public FreshGuideService() {
    }

    public FreshGuideService(Context context) {
        super(context);
    }
}
