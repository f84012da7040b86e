/*
 * Builds the checkService request passed to BaseModel.call. It sends the business key, the place's
 * coordinates and city, and, depending on the address's subtype, an address id or a store code. It
 * is sent with CheckServiceResult.class and the caller's HttpCallback.
 */
package com.melrevan.android.addressbiz.model;

import android.content.Context;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * Asks the server whether a business serves a place: which city it is in, whether the city is
 * served, its stores and the best store and address for it.
 */
public class AddressBizModel extends BaseModel<ApiService> {
    /**
     * Sent as bizType. The fruit and fresh checkers pass these to their base constructors.
     */
    public static final String BIZ_FRUIT = "fruit";
    public static final String BIZ_FRESH = "fresh";

    public AddressBizModel() {
    }

    public AddressBizModel(Context context) {
        super(context);
    }

    public void checkService(String bizType, LocationAddress address, HttpCallback<CheckServiceResult> callback) {
        // The subtype decides: an AddressBean sends its addressId, a StoreConfigBean its
        // storeCode, and a plain LocationAddress neither.
        String addressId = address instanceof AddressBean ? ((AddressBean) address).getAddressId() : "";
        String storeCode = address instanceof StoreConfigBean ? ((StoreConfigBean) address).getStoreCode() : "";
        // Every null becomes "", so all seven parameters are always sent. For example, a null
        // address sends bizType with six empty strings.
        call("checkService", CheckServiceResult.class, callback,
                "bizType", bizType,
                "lat", address == null ? "" : address.getLat(),
                "lon", address == null ? "" : address.getLon(),
                "cityName", address == null ? "" : address.getCityName(),
                "cityID", address == null ? "" : address.getCityID(),
                "addressId", addressId == null ? "" : addressId,
                "storeCode", storeCode == null ? "" : storeCode);
    }
}
