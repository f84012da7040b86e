/*
 * Base screen for a fruit-store list. It shows the current address, lets the user switch city,
 * search an address in a popup, re-locate, and collect or uncollect stores. Any change of location
 * or city stores a new check-service result, resets selectedCity and calls requestData.
 * requestData first loads the collected stores and then calls the obtainNearStoreList hook. The
 * near-store result comes back through obtainNearStoresListSuccess, which sorts and marks the
 * stores before they reach the adapter. The user-state listener is registered in initListener and
 * removed in onDestroy.
 */
package com.melrevan.android.store.address.ui.store.fruit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.ServiceLocator
import com.melrevan.android.addressbiz.AddressDispatcher
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.config.AddressConfig2
import com.melrevan.android.addressbiz.config.IAddressService
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.fruit.FruitAddressManager
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationCheckListener
import com.melrevan.android.addressbiz.listener.LocationCheckListener2
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.appui.alert.LoadingManager
import com.melrevan.android.common.toast.ToastUtils
import com.melrevan.android.service.login.UserService
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.framework.api.utils.NumberUtils
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.framework.permission.PermissionGroups
import com.melrevan.android.framework.permission.PermissionHelper
import com.melrevan.android.global.compliance.config.ComplianceConfig
import com.melrevan.android.sensor.center.SensorCenter
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.config.AddressConfig
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.ui.DmBaseStoreListActivity
import com.melrevan.android.store.address.ui.city.SwitchCityActivity
import com.melrevan.android.store.address.ui.store.StoreCollectListActivity
import com.melrevan.android.store.address.ui.store.StoreDetailActivity
import com.melrevan.android.store.address.ui.widget.SearchAddressPopupView
import com.melrevan.android.store.address.ui.widget.cell.HeaderSearchCell
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.thirdparty.map.location.LocationAddress
import java.util.LinkedHashMap

/**
 * 水果门店列表基类：当前地址、城市切换与门店收藏
 */
abstract class FruitBaseStoreListActivity : DmBaseStoreListActivity() {

    /**
     * Lazily created model that serves every collect, cancel and query-all-collected request on
     * this screen.
     */
    protected val dataModel: AddressDataModel by lazy { AddressDataModel(this) }
    private val globalUserFacade: UserService by lazy { ServiceLocator.service(UserService::class.java) }

    /**
     * 收藏门店，以门店编码为键
     */
    protected var collectedStores: MutableMap<String, NearStoreInfoBean>? = null

    /** 选择城市 启动者 */
    private lateinit var cityLauncher: ActivityResultLauncher<Intent>

    /**当前选择城市*/
    private var selectedCity: SelectCityBean? = null
        set(value) {
            // Every assignment, null included, refreshes the header city. Setting it back to null
            // after a location check lets resolveCityInfo fall back to the check result's city.
            field = value
            updateCityName()
        }

    /** 定位失败 */
    private var locationFailed: Boolean = false

    /**当前地址视图展示*/
    open fun updateCurrentAddressView() {
        // Sources are checked in a fixed order: the failure flag, the chosen location, the check
        // result's address, then the phone location. If locationFailed is true, the failure text
        // is shown even when currentLocation is set.
        val text = when {
            locationFailed -> getString(R.string.addr_store_get_current_location_failure)

            currentLocation != null -> currentLocation?.gisAddress

            // When checkCityAddress is an AddressBean with a non-empty address, the two parts are
            // joined with no separator. For example, gisAddress "East Road" plus address "Room 3"
            // gives "East RoadRoom 3".
            obtainCheckServiceResult()?.checkCityAddress is AddressBean
                    && !TextUtils.isEmpty((obtainCheckServiceResult()?.checkCityAddress as AddressBean).address) ->
                "${obtainCheckServiceResult()?.checkCityAddress?.gisAddress}${(obtainCheckServiceResult()?.checkCityAddress as AddressBean).address}"

            !TextUtils.isEmpty(obtainCheckServiceResult()?.checkCityAddress?.gisAddress) -> obtainCheckServiceResult()?.checkCityAddress?.gisAddress.toString()

            // Last real fallback is the phone's own location. If that is empty too, the failure
            // text is shown.
            !TextUtils.isEmpty(LocationManager.getInstance().phoneLocation?.gisAddress) -> LocationManager.getInstance().phoneLocation?.gisAddress

            else -> getString(R.string.addr_store_get_current_location_failure)
        }
        currentAddressBinding.tvCurrentAddress.text = text
    }

    /**当前选择的地址*/
    protected var currentLocation: LocationAddress? = null
        set(value) {
            // A non-null value starts a loading dialog and a location check. A null value only
            // refreshes the header text.
            field = value
            if (value != null) {
                LoadingManager.showLoading(this, true, false)
                // On a check result, the failure flag is cleared, the result is stored and the
                // chosen city is dropped. The view is then refreshed and the collected and near
                // store lists are reloaded.
                FruitLocationChecker.getInstance().locationOnlyCheck(value, object : LocationCheckListener2 {
                    override fun onLocationCheckResult(checkServiceResult2: CheckServiceResult?) {
                        LoadingManager.dismiss(theActivity)
                        locationFailed = false
                        setCheckServiceResult(checkServiceResult2)
                        selectedCity = null
                        updateView()
                        requestData()
                    }

                    // Failure goes to the shared handler, which dismisses the loading dialog and
                    // reloads with the existing result.
                    override fun onLocationCheckFail() {
                        this@FruitBaseStoreListActivity.onLocationCheckFail()
                    }
                })
            }
            // Runs right away, before the asynchronous check answers, so the header already shows
            // the new location's gisAddress.
            updateCurrentAddressView()
        }

    /**弹窗搜索地址*/
    protected var searchPopupView: SearchAddressPopupView? = null
        set(value) {
            field = value
            // Assigning a popup wires its callbacks. Assigning null only clears the reference.
            value?.selectCityListener = View.OnClickListener { handleSelectCityClick(it) }
            // The picked address is dispatched with the "fruit" tag and checked. Only a result
            // that has a checkCityAddress marks the selected-address state and assigns
            // currentLocation. Through that setter, this starts a second check with a loading
            // dialog.
            value?.selectAddressCallback = { addr ->
                AddressDispatcher.onDispatch(addr, "fruit", true)
                FruitLocationChecker.getInstance()
                    .locationOnlyCheck(addr, object : LocationCheckListener2 {
                        override fun onLocationCheckResult(checkServiceResult2: CheckServiceResult?) {
                            checkServiceResult2?.let {
                                if (it.checkCityAddress != null) {
                                    updateSelectedAddressState(true)
                                    currentLocation = addr
                                }
                            }
                        }
                    })
            }
        }

    /**
     * Reloads the lists whenever the address service reports a user-state change.
     */
    private val mUserStateCallback: IAddressService.ListenerUserState by lazy {//用户信息变化监听
        IAddressService.ListenerUserState {
            requestData()
        }
    }

    /**
     * Created on first access against the header view group. The city-name updates depend on it,
     * so the first updateCityName call builds the cell.
     */
    private val mHeadSearchView by lazy {
        HeaderSearchCell(getHeaderViewGroup())
            .setAddressSearchListener { handleHeadSearchClick(it) }
            .setSelectCityListener { handleHeadCityClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the activity
        // starts. A cancelled selection leaves the previous city unchanged.
        cityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                selectedCity = result.data?.getParcelableExtra("city")
            }
        }
    }

    override fun initView() {
        super.initView()

        // Header order is fixed: current address, then the optional subclass header, then the
        // nearby-stores title.
        storeAdapter.addHeaderView(currentAddressBinding.root)

        if (getCustomHeadView() != null) {
            storeAdapter.addHeaderView(getCustomHeadView())
        }

        storeAdapter.addHeaderView(nearbyStoresTitleBinding.root)

        // Seeds the result from the cached fruit city status. With no cache, the empty view is
        // shown and no request is made.
        setCheckServiceResult(obtainLocalCacheCheckService())

        val cache = obtainCheckServiceResult()
        if (cache == null) {
            storeAdapter.isUseEmpty(true)
            storeAdapter.notifyDataSetChanged()
        } else {
            requestData()
        }

        nearbyStoresTitleBinding.tvCollectStore.visibility = View.VISIBLE
        initListener()
        updateView()
    }

    /**更新UI界面展示*/
    internal fun updateView() {
        updateCityName()
        updateCurrentAddressView()
    }

    /**更新城市视图显示*/
    private fun updateCityName() {
        // Falls back to the "select city" text only if every source in resolveCityInfo yields
        // null.
        val cityName = resolveCityInfo().first ?: getString(R.string.addr_store_select_city)
        mHeadSearchView.setCityName(cityName)
    }

    /**从本地缓存读取checkserviceResult*/
    open fun obtainLocalCacheCheckService(): CheckServiceResult? {
        // Subclasses may override this to use another cache source.
        return CityStatusManager.getFruitBizCityStatus().checkServiceResult
    }

    open fun initListener() {
        //重新定位
        currentAddressBinding.tvReposition.setOnClickListener { handleRepositionClick(it) }
        //收藏列表
        nearbyStoresTitleBinding.tvCollectStore.setOnClickListener { handleCollectListClick(it) }
        //用户切换
        AddressConfig2.getAddressService().register(mUserStateCallback)
    }

    private fun handleSelectCityClick(view: View) {
        onSelectCity(view)
    }

    /**输入地址，弹窗*/
    private fun handleHeadSearchClick(view: View) {
        // Prevents stacking a second popup. The dismissal callback clears the field once the popup
        // reports it is no longer shown.
        if (searchPopupView?.isShow == true) return
        val info = resolveCityInfo()
        searchPopupView = SearchAddressPopupView.show(
            this,
            headerLayout,
            info.first,
            info.second,
            info.third
        ) { hasShow ->
            if (!hasShow) searchPopupView = null
        }
    }

    /**头部切换城市*/
    private fun handleHeadCityClick(view: View) {
        onSelectCity(view)
    }

    /**点击重新定位*/
    private fun handleRepositionClick(view: View) {
        onRepositionClick(view)
    }

    /**收藏门店列表*/
    private fun handleCollectListClick(view: View) {
        openStoreCollectList()
    }

    /**获取准确选择城市信息*/
    private fun resolveCityInfo(): Triple<String?, String?, String?> {
        // Priority is the chosen city, then the check result's city, then the phone location's
        // city, then the default city. Empty names are skipped. For example, with no chosen city
        // and an empty check-result city, the phone's city is used.
        val defaultCity = AddressUtils.getDefaultCity(this)
        val cityName = selectedCity?.takeIf { !TextUtils.isEmpty(it.name) }?.name
            ?: obtainCheckServiceResult()?.city?.cityName?.takeIf { !TextUtils.isEmpty(it) }
            ?: LocationManager.getInstance().phoneLocation?.cityName?.takeIf { !TextUtils.isEmpty(it) }
            ?: defaultCity.name
        // Coordinates always come from the phone location, even when the name comes from a chosen
        // city.
        val lat = LocationManager.getInstance().phoneLocation?.lat
        val lon = LocationManager.getInstance().phoneLocation?.lon

        return Triple(cityName, lat, lon)
    }

    /**打开切换城市页面*/
    open fun startSelectCityPage() {
        // With no chosen city, the current city is built from the cached fruit city status so the
        // switch page can open on it.
        var selectCity: SelectCityBean? = selectedCity
        if (selectCity == null) {
            selectCity = SelectCityBean()
            selectCity.name = CityStatusManager.getFruitBizCityStatus().cityName
            selectCity.cityID = CityStatusManager.getFruitBizCityStatus().defCityID
            selectCity.cityCode = CityStatusManager.getFruitBizCityStatus().cityCode
            selectCity.lat = CityStatusManager.getFruitBizCityStatus().lat
            selectCity.lon = CityStatusManager.getFruitBizCityStatus().lon
        }
        cityLauncher.launch(SwitchCityActivity.start(this, 2, selectCity))
    }

    @ClickTrack
    open fun onSelectCity(view: View) {
        startSelectCityPage()
    }

    open fun onRepositionClick(view: View) {
        // Order: compliance popup first, then the location permission, and only after permission
        // the loading dialog and automatic location check.
        ComplianceConfig.checkShowInternetShoppingPopup {
            PermissionHelper.checkPermission(theActivity, PermissionGroups.getLocation(),
                Runnable {
                    // Local function defined inside the permission Runnable and called right after
                    // the loading dialog is shown.
                    fun onSuccess() {
                        FruitLocationChecker.getInstance().autoLocationOnlyCheck(object : LocationCheckListener {
                            override fun onLocationCheckResult(checkServiceResult2: CheckServiceResult?) {
                                LoadingManager.dismiss(theActivity)
                                updateRepositionState(true)//重新定位
                                // Clears the chosen location without a new check, because the
                                // setter skips the check for null.
                                currentLocation = null
                                // The result's address is cleared before storing, so the header
                                // shows the check result's city address instead of a stale chosen
                                // address.
                                checkServiceResult2?.address = null
                                locationFailed = false
                                setCheckServiceResult(checkServiceResult2)
                                selectedCity = null
                                updateView()
                                requestData()
                            }

                            override fun onLocationCheckFail() {
                                this@FruitBaseStoreListActivity.onLocationCheckFail()
                            }

                            override fun onNoLocationPermission(type: Int) {
                                this@FruitBaseStoreListActivity.onNoLocationPermission(type)
                            }

                        })
                    }
                    LoadingManager.showLoading(this@FruitBaseStoreListActivity, true, false)
                    onSuccess()
                }
            )
        }
    }

    open fun requestData() {
        // The near-store list is always loaded after the collected query, whether it succeeds or
        // fails. On failure, collectedStores keeps its previous value.
        dataModel.queryAllCollectStore(object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(collectedStoreList: List<NearStoreInfoBean>?) {
                // Duplicate store codes keep the last entry. The copy into a LinkedHashMap keeps
                // server order and gives a mutable map for later toggles. A null list sets
                // collectedStores to null.
                collectedStores = collectedStoreList?.associateBy { it.storeCode }?.let { LinkedHashMap(it) }
                obtainNearStoreList()
            }

            override fun onFail(code: Int, error: HttpError?) {
                obtainNearStoreList()
            }
        })
    }

    /**
     * Empty hook. Subclasses load the near stores here and deliver them to
     * obtainNearStoresListSuccess.
     */
    open fun obtainNearStoreList() {
    }

    abstract fun getCustomHeadView(): View?

    override fun obtainNearStoresListSuccess(result: List<NearStoreInfoBean>?) {
        // Copied into a mutable list so sorting can reorder it. Sorting runs before
        // loadDataIntercept, so an intercepting subclass receives the sorted list.
        val nearStores = result?.toMutableList()
        sortAndMarkStores(nearStores)
        if (loadDataIntercept(nearStores)) return
        addNearbyStoresTitleAndEmpty()
        storeAdapter.setNewData(nearStores, true)
    }

    /**返回true时拦截列表赋值和通用处理*/
    open fun loadDataIntercept(result: List<NearStoreInfoBean>?): Boolean = false

    /**
     * Example: for stores [A,B,C,D], with C the current store, D the pull-new store, and A
     * (distance 100) and B (distance 500) collected. Collected sorted by distance is [A,B]. Moving
     * D to the front gives [D,A,B,C]. Moving the collected stores to the front gives [A,B,D,C].
     * Moving C to the front gives [C,A,B,D].
     */
    protected open fun sortAndMarkStores(result: MutableList<NearStoreInfoBean>?) {
        var selectedStore: NearStoreInfoBean? = null
        var preSelectedStore: NearStoreInfoBean? = null
        val preId = FruitAddressManager.getInstance().obtainPullNewStoreId(obtainCheckServiceResult())
        if (result != null) {
            // Exactly the stores whose code matches the current store config are marked selected.
            // All others are unmarked.
            for (store in result) {
                if (TextUtils.equals(
                        store.storeCode,
                        obtainCheckServiceResult()?.currStoreConfigBean?.storeCode
                    )
                ) {
                    store.isSelected = true
                    selectedStore = store
                } else {
                    store.isSelected = false
                }
                // An empty pull-new id means no store is pinned for it.
                if (!TextUtils.isEmpty(preId)) {
                    if (TextUtils.equals(preId, store.storeID)) preSelectedStore = store
                }
            }
        }

        //对收藏的store排序与标识
        val collectResult = result
            ?.filter { collectedStores?.get(it.storeCode) != null }
            ?.sortedBy { NumberUtils.Standard.parseInt(it.distance, 0) }

        // Only marks collected stores with "Y". Stores outside the collected map keep whatever
        // flag they arrived with.
        collectResult?.forEach { it.setIsUserCollection("Y") }

        //拉新门店置顶
        if (preSelectedStore != null) {
            result?.remove(preSelectedStore)
            result?.add(0, preSelectedStore)
        }

        // 将收藏的store放到最前面
        if (!collectResult.isNullOrEmpty()) {
            result?.removeAll(collectResult)
            result?.addAll(0, collectResult)
        }

        //当前门店置顶，无当前门店时默认选中第一个
        if (selectedStore == null) {
            // With no current store, the first store after reordering is selected. That store is a
            // collected one if any exist.
            result?.firstOrNull()?.isSelected = true
        } else {
            result?.remove(selectedStore)
            result?.add(0, selectedStore)
        }
    }

    /**
     * 跳转收藏列表
     */
    private fun openCollectListPage() {
        // Reloads only when the collection page reports a modification.
        StoreCollectListActivity.StoreCollectListPage.start(supportFragmentManager) { hasModification->
            if (hasModification) requestData()
        }
    }

    /**登录拦截*/
    internal fun openStoreCollectList() {
        // The collection page opens only after the login check passes.
        globalUserFacade.checkLogin(theActivity) {
            openCollectListPage()
        }
    }

    override fun onStoreDetailClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item does nothing.
        val info = storeAdapter.getItem(position)
        info ?: return
        StoreDetailActivity.StoreDetailPage.start(
            supportFragmentManager,
            info.storeCode,
            info.distance,
            true
        ) {
            // Reloads when the detail page invokes its callback.
            requestData()
        }
    }

    @ClickTrack
    override fun onStoreCollectClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        globalUserFacade.checkLogin(theActivity) {
            toggleStoreCollect(position)
        }

    }

    /**收藏门店服务请求*/
    private fun toggleStoreCollect(position: Int) {
        // The tip flag is read and then cleared before the request. The tip can therefore appear
        // only on the first attempt, even if that request fails.
        val isShowTip = AddressConfig.collectStoreTipIsShow()
        AddressConfig.collectStoreTipHide()
        val info = storeAdapter.getItem(position)
        info ?: return
        val callback = object : HttpCallback<Any> {
            override fun onSuccess(t: Any?) {
                // The collection flag is only flipped inside this callback, so here it still
                // reflects the state before the request.
                if (info.isUserCollection()) {
                    collectedStores?.remove(info.storeCode)
                    info.setIsUserCollection("N")
                    // Removal refreshes a single row.
                    storeAdapter.refreshNotifyItemChanged(position)
                } else {
                    (collectedStores ?: mutableMapOf<String, NearStoreInfoBean>().also {
                        collectedStores = it
                    })[info.storeCode] = info
                    info.setIsUserCollection("Y")
                    if (isShowTip) {
                        AlertDialogManager()
                            .setContentGravity(Gravity.LEFT)
                            .showAlert(theActivity, "已收藏", "您最多可收藏5家门店，收藏的门店将为您优先推荐使用。", "", "我知道了")
                    }
                    // Adding refreshes the whole list.
                    storeAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail(code: Int, error: HttpError?) {
                // Error code 60002 shows a dialog whose right button opens the collected list.
                // Other errors show a toast only when a message is present; otherwise nothing is
                // shown.
                if (error != null && error.errorCode == 60002) {
                    AlertDialogManager()
                        .setContentGravity(Gravity.LEFT)
                        .setRightClick { openStoreCollectList() }
                        .showAlert(theActivity, "收藏已到上限，如再需收藏可先取消原有门店", "我知道了", "查看收藏门店")
                } else if (!TextUtils.isEmpty(error?.errorMessage)) {
                    ToastUtils.showToast(error!!.errorMessage)
                }
            }
        }

        // Tracked before the request, whatever its outcome.
        val isCollect = !info.isUserCollection()
        trackCollectStore(isCollect, info.storeID, info.shortName)

        if (info.isUserCollection()) {
            dataModel.cancelStore(info.storeCode, callback)
        } else {
            dataModel.collectStore(info.storeCode, callback)
        }
    }

    private fun trackCollectStore(isCollect: Boolean, storeId: String, storeName: String?) {
        mutableMapOf<String, Any>().let { dataMap ->
            dataMap["isFavouriteStore"] = if (isCollect) "是" else "否"
            dataMap["favStoreID"] = storeId
            dataMap["favStoreName"] = storeName ?: ""
            SensorCenter.getInstance().get().trackFavouriteStore(dataMap)
        }
    }

    /**
     * Shared failure path. It does not set locationFailed, so the header falls back through the
     * other address sources.
     */
    protected fun onLocationCheckFail() {
        LoadingManager.dismiss(this)
        updateView()
        requestData()
    }

    protected fun onNoLocationPermission(type: Int) {
        LoadingManager.dismiss(this)
        // Only type 1 re-requests the permission. When granted, it repeats the reposition flow by
        // clicking the button programmatically.
        if (type == 1) {
            PermissionHelper.checkPermission(this, PermissionGroups.getLocation()) {
                currentAddressBinding.tvReposition.performClick()
            }
        }
        // The failure text appears only when the device location service is off.
        updateLocationFailed(!AppContextHolder.INSTANCE.isLocServiceEnable)
    }

    fun updateSelectedAddressState(state: Boolean) {
        // In this class, set only to true, after a popup address passes its check.
        this.selectedAddressState = state
    }

    fun obtainSelectedAddressState(): Boolean {
        return selectedAddressState
    }

    fun updateRepositionState(state: Boolean) {
        // In this class, set only to true, after a successful re-location.
        this.repositionState = state
    }

    fun obtainRepositionState(): Boolean {
        return repositionState
    }

    private fun updateLocationFailed(state: Boolean) {
        this.locationFailed = state
        updateCurrentAddressView()
    }

    /** 选择地址相关状态  */
    private var selectedAddressState = false
    /** 重新定位状态  */
    private var repositionState = false

    override fun onDestroy() {
        // Unregisters the user-state listener before the activity tears down.
        AddressConfig2.getAddressService().unRegister(mUserStateCallback)
        super.onDestroy()
    }
}
