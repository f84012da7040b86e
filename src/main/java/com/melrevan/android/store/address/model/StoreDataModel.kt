package com.melrevan.android.store.address.model

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.entity.HttpResultEntity
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.framework.mvp.model.BaseModel
import com.melrevan.android.okretrofit.request.ApiService
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.bean.TryEatStoreListBean
import com.melrevan.android.thirdparty.map.location.LocationAddress

/**
 * Store requests of the store pages: nearby, frequent and collected stores, store detail and the
 * store lists of the membership and try-eat pages.
 */
class StoreDataModel(context: Context?) : BaseModel<ApiService>(context) {

    private val storeListType = object : TypeToken<List<NearStoreInfoBean>>() {}.type

    /** Fruit stores near a place; storeConfig is the store in use, which the server puts first. */
    fun getFruitNearStoresList(
        location: LocationAddress?,
        storeConfig: StoreConfigBean?,
        isEmptyEnable: Boolean = false,
        callBack: HttpCallback<List<NearStoreInfoBean>>
    ) {
        call("getFruitNearStoresList", storeListType, callBack,
            "lat", location?.lat ?: "",
            "lon", location?.lon ?: "",
            "cityID", location?.cityID ?: "",
            "storeCode", storeConfig?.storeCode ?: "",
            "isEmptyEnable", isEmptyEnable)
    }

    /** Fresh stores near a place; isSelectVipStore asks only for stores with VIP delivery. */
    fun getFreshNearStoresList(
        location: LocationAddress?,
        storeConfig: StoreConfigBean?,
        isShowAll: Boolean = false,
        isSelectVipStore: Boolean = false,
        callBack: HttpCallback<List<NearStoreInfoBean>>
    ) {
        call("getFreshNearStoresList", storeListType, callBack,
            "lat", location?.lat ?: "",
            "lon", location?.lon ?: "",
            "cityID", location?.cityID ?: "",
            "storeCode", storeConfig?.storeCode ?: "",
            "isShowAll", isShowAll,
            "isSelectVipStore", isSelectVipStore)
    }

    /**
     * The user's frequent stores. With allowFindCache a list fetched before for the same user and
     * business is answered from memory without a request.
     */
    fun getFrequentlyStoreList(
        isChangeTab: Boolean = false,
        showLoading: Boolean = true,
        allowFindCache: Boolean = false,
        isFresh: Boolean = false,
        userId: String?,
        callback: HttpCallback<List<NearStoreInfoBean>>
    ) {
        val cacheKey = "${userId ?: ""}|$isFresh"
        if (allowFindCache) {
            frequentlyCache[cacheKey]?.let {
                callback.onSuccess(it)
                return
            }
        }
        call("getFrequentlyStoreList", storeListType, object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(data: List<NearStoreInfoBean>?, result: HttpResultEntity<List<NearStoreInfoBean>>) {
                if (data != null) {
                    frequentlyCache[cacheKey] = data
                }
                callback.onSuccess(data, result)
            }

            override fun onFail(code: Int, error: HttpError?) {
                callback.onFail(code, error)
            }
        }, "userId", userId ?: "", "isChangeTab", isChangeTab, "bizType", if (isFresh) "fresh" else "fruit")
    }

    fun queryAllCollectStore(callback: HttpCallback<List<NearStoreInfoBean>>) {
        call("queryAllCollectStore", storeListType, callback)
    }

    fun collectStore(storeCode: String?, callback: HttpCallback<Any>) {
        call("collectStore", Any::class.java, callback, "storeCode", storeCode ?: "")
    }

    fun cancelStore(storeCode: String?, callback: HttpCallback<Any>) {
        call("cancelStore", Any::class.java, callback, "storeCode", storeCode ?: "")
    }

    /** A store by code or by id (whichever is given) of the fruit or the fresh business. */
    fun getStoreDetail(storeCode: String?, storeID: String?, isFruit: Boolean, callback: HttpCallback<StoreInfoBean>) {
        call("getStoreDetail", StoreInfoBean::class.java, callback,
            "storeCode", storeCode ?: "",
            "storeID", storeID ?: "",
            "bizType", if (isFruit) "fruit" else "fresh")
    }

    /** One page of the stores of a city where a membership can be opened, filtered by name. */
    fun openMembershipStoreList(
        city: LocationAddress,
        lat: String?,
        lon: String?,
        pageIndex: Int,
        pageSize: Int,
        storeName: String?,
        showLoading: Boolean,
        callback: HttpCallback<List<NearStoreInfoBean>>
    ) {
        call("openMembershipStoreList", storeListType, callback,
            "cityID", city.cityID ?: "",
            "cityCode", city.cityCode ?: "",
            "lat", lat ?: "-1",
            "lon", lon ?: "-1",
            "pageIndex", pageIndex,
            "pageSize", pageSize,
            "storeName", storeName ?: "")
    }

    fun getTryEatNearbyStoreList(location: LocationAddress?, actionCode: String?, callback: HttpCallback<TryEatStoreListBean>) {
        call("getTryEatNearbyStoreList", TryEatStoreListBean::class.java, callback,
            "lat", location?.lat ?: "",
            "lon", location?.lon ?: "",
            "cityID", location?.cityID ?: "",
            "actionCode", actionCode ?: "")
    }

    companion object {
        private val frequentlyCache = HashMap<String, List<NearStoreInfoBean>>()
    }
}
