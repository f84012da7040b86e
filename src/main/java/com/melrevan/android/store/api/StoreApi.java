/*
 * A single shared instance that sends the store-detail request through the base model's call
 * helper. After the method name and result type, the parameters follow as alternating name and
 * value pairs. The typed result goes to the caller's callback.
 */
package com.melrevan.android.store.api;

import android.content.Context;

import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

/**
 * 门店接口，全局一个实例
 */
public class StoreApi extends BaseModel<ApiService> {
    private static final StoreApi INSTANCE = new StoreApi();

    public static StoreApi get() {
        return INSTANCE;
    }

    /**
     * 按门店编码或门店ID查询门店详情；isUpdate 为 true 时忽略服务端缓存
     */
    public void getStoreDetail(Context context, String storeCode, String storeID, boolean isUpdate,
                               HttpCallback<StoreInfoBean> callback) {
        // Both the code and the ID are sent as given, so a caller may fill either one.
        call("getStoreDetail", StoreInfoBean.class, callback, "storeCode", storeCode, "storeID", storeID, "isUpdate", isUpdate);
    }
}
