/*
 * Requests the user's orders for the home page through the named call of its model base class; the
 * answer is read as a list of DmOrderInfo and handed to the caller's callback.
 */
package com.melrevan.android.fruit.biz.presenter;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fruit.biz.bean.DmOrderInfo;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.List;

/**
 * The user's orders still on their way, shown in the home page's order carousel.
 */
public class HomeOrderInfoPresenter extends BaseModel<ApiService> {

    public HomeOrderInfoPresenter() {
        super();
    }

    public HomeOrderInfoPresenter(Context context) {
        super(context);
    }

    public void getHomeOrderInfo(HttpCallback<List<DmOrderInfo>> callback) {
        // listOf(DmOrderInfo.class) tells the call to read the answer as a list of orders rather
        // than as a single object.
        call("getHomeOrderInfo", listOf(DmOrderInfo.class), callback);
    }
}
