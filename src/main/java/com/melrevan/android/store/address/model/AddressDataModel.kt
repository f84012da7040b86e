/*
 * Issues the address requests of the address pages through call, each with a name string, a result
 * type, a callback and name-value pairs. It hands every store request to a StoreDataModel it owns,
 * built with the same context. Null string arguments are sent as empty strings rather than null.
 * deleteReceiveAddress is the only request that adapts its callback; the store delegates keep
 * StoreDataModel's defaults and behavior.
 */
package com.melrevan.android.store.address.model

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.framework.mvp.model.BaseModel
import com.melrevan.android.okretrofit.request.ApiService
import com.melrevan.android.store.address.bean.AddressLabelBean
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.bean.TryEatStoreListBean
import com.melrevan.android.thirdparty.map.location.LocationAddress

/**
 * Address requests of the address pages (receiving addresses, labels, cities). Store requests are
 * passed on to [StoreDataModel].
 */
class AddressDataModel(context: Context?) : BaseModel<ApiService>(context) {

    private val storeModel = StoreDataModel(context)
    /**
     * TypeToken captures the generic List<AddressBean> that a class literal cannot. It is built
     * once and serves both address list requests.
     */
    private val addressListType = object : TypeToken<List<AddressBean>>() {}.type

    fun getCityList(showLoading: Boolean, isFruit: Boolean, isFresh: Boolean, callback: HttpCallback<List<SelectCityBean>>) {
        call("getCityList", object : TypeToken<List<SelectCityBean>>() {}.type, callback,
            "isFruit", isFruit, "isFresh", isFresh)
    }

    fun getReceiveAddressList(callback: HttpCallback<List<AddressBean>>) {
        call("getReceiveAddressList", addressListType, callback)
    }

    /** The user's addresses that can be delivered to, with the given address marked by the server. */
    fun getDeliveryAddressList(addressId: String?, userId: String?, callback: HttpCallback<List<AddressBean>>) {
        call("getDeliveryAddressList", addressListType, callback,
            "addressId", addressId ?: "", "userId", userId ?: "")
    }

    fun getAddressLabelList(callback: HttpCallback<List<AddressLabelBean>>) {
        call("getAddressLabelList", object : TypeToken<List<AddressLabelBean>>() {}.type, callback)
    }

    fun addReceiveAddress(address: AddressBean, callback: HttpCallback<AddressBean>) {
        call("addReceiveAddress", AddressBean::class.java, callback, "address", address)
    }

    fun editReceiveAddress(address: AddressBean, callback: HttpCallback<AddressBean>) {
        call("editReceiveAddress", AddressBean::class.java, callback, "address", address)
    }

    /** The server answers no data; success reaches the caller as Unit. */
    fun deleteReceiveAddress(addressId: String, callback: HttpCallback<Unit>) {
        // The inner callback drops whatever data the server returns and calls onSuccess(Unit),
        // while failures pass their code and error through unchanged.
        call("deleteReceiveAddress", Any::class.java, object : HttpCallback<Any> {
            override fun onSuccess(data: Any?) {
                callback.onSuccess(Unit)
            }

            override fun onFail(code: Int, error: HttpError?) {
                callback.onFail(code, error)
            }
        }, "addressId", addressId)
    }

    /**
     * isEmptyEnable and the store code of storeConfig travel with the location's lat, lon and
     * cityID. A null location or config sends each of those as an empty string.
     */
    fun getFruitNearStoresList(
        location: LocationAddress?,
        storeConfig: StoreConfigBean?,
        isEmptyEnable: Boolean = false,
        callBack: HttpCallback<List<NearStoreInfoBean>>
    ) = storeModel.getFruitNearStoresList(location, storeConfig, isEmptyEnable, callBack)

    fun getFreshNearStoresList(
        location: LocationAddress?,
        storeConfig: StoreConfigBean?,
        isShowAll: Boolean = false,
        isSelectVipStore: Boolean = false,
        callBack: HttpCallback<List<NearStoreInfoBean>>
    ) = storeModel.getFreshNearStoresList(location, storeConfig, isShowAll, isSelectVipStore, callBack)

    /**
     * With allowFindCache the delegate answers from a map keyed by userId and business, without a
     * request; for userId u1 and isFresh false the key is u1|false. Only non-null successful lists
     * are cached. The map lives in StoreDataModel's companion object, so a list cached through
     * another model instance is returned as well.
     */
    fun getFrequentlyStoreList(
        isChangeTab: Boolean = false,
        showLoading: Boolean = true,
        allowFindCache: Boolean = false,
        isFresh: Boolean = false,
        userId: String?,
        callback: HttpCallback<List<NearStoreInfoBean>>
    ) = storeModel.getFrequentlyStoreList(isChangeTab, showLoading, allowFindCache, isFresh, userId, callback)

    fun queryAllCollectStore(callback: HttpCallback<List<NearStoreInfoBean>>) = storeModel.queryAllCollectStore(callback)

    fun collectStore(storeCode: String?, callback: HttpCallback<Any>) = storeModel.collectStore(storeCode, callback)

    fun cancelStore(storeCode: String?, callback: HttpCallback<Any>) = storeModel.cancelStore(storeCode, callback)

    /**
     * The flag sense differs from the frequent-store request: here isFruit true sends bizType
     * fruit, whereas getFrequentlyStoreList sends fresh when isFresh is true.
     */
    fun getStoreDetail(storeCode: String?, storeID: String?, isFruit: Boolean, callback: HttpCallback<StoreInfoBean>) =
        storeModel.getStoreDetail(storeCode, storeID, isFruit, callback)

    /**
     * Unlike the other store requests, a null lat or lon is sent as -1 rather than an empty
     * string; cityID, cityCode and storeName fall back to empty strings.
     */
    fun openMembershipStoreList(
        city: LocationAddress,
        lat: String?,
        lon: String?,
        pageIndex: Int,
        pageSize: Int,
        storeName: String?,
        showLoading: Boolean,
        callback: HttpCallback<List<NearStoreInfoBean>>
    ) = storeModel.openMembershipStoreList(city, lat, lon, pageIndex, pageSize, storeName, showLoading, callback)

    fun getTryEatNearbyStoreList(location: LocationAddress?, actionCode: String?, callback: HttpCallback<TryEatStoreListBean>) =
        storeModel.getTryEatNearbyStoreList(location, actionCode, callback)
}
