/*
 * Lets the user pick a next-day store. The page shows the current location, then either the user's
 * receive addresses (pageType 1) or frequently used stores (pageType 3), then a nearby-store list
 * loaded through StoreDataModel. A CheckServiceResult, taken from the intent or from the fresh
 * city status, is the shared state: each location check replaces it, and requestData reads its
 * checkCityAddress and VIP flag to choose between an empty list and a store request. Choosing a
 * store ends in switchStoreAddress, which either hands the store back to the caller through
 * setResult or switches it through FreshAddressManager and finishes. The nested fragment wraps the
 * result-returning launch for callers that want a callback instead.
 */
package com.melrevan.android.store.address.ui.store.fresh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.ServiceLocator
import com.melrevan.android.addressbiz.AddressDispatcher
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.addressbiz.fresh.FreshAddressManager
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationCheckListener
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationOnlyCheckListener
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.appui.alert.LoadingManager
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.framework.permission.PermissionGroups
import com.melrevan.android.framework.permission.PermissionHelper
import com.melrevan.android.sensor.center.SensorParams
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.sensor.center.annotations.CityType
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.service.login.UserService
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.adapter.FreshFrequentlyStoresAdapter
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.model.StoreDataModel
import com.melrevan.android.store.address.ui.DmBaseStoreListActivity
import com.melrevan.android.store.address.ui.address.AddOrEditAddressPage
import com.melrevan.android.store.address.ui.city.SwitchCityActivity
import com.melrevan.android.store.address.ui.store.StoreDetailActivity
import com.melrevan.android.store.address.ui.widget.FrequentlyStoresView
import com.melrevan.android.store.address.ui.widget.ReceiveAddressView
import com.melrevan.android.store.address.ui.widget.SearchAddressPopupView
import com.melrevan.android.store.address.ui.widget.cell.BottomAddAddressCell
import com.melrevan.android.store.address.ui.widget.cell.HeaderSearchCell
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.thirdparty.map.location.LocationAddress

/**
 * 次日达门店选择
 */
class FreshSelectStoreActivity : DmBaseStoreListActivity() {

    /**
     * Two entry points: one starts the page directly, the other only builds an Intent for a result
     * launcher and marks it so the choice is returned instead of applied.
     */
    companion object {

        /**
         * 直接打开门店选择页
         */
        fun start(context: Context, bean: StoreConfigBean? = null, startPage: Int = 1) {
            // No "callBack" extra is set here, so resultCallBack reads false and a confirmed store
            // is switched through FreshAddressManager rather than returned to the caller.
            context.startActivity(
                Intent(context, FreshSelectStoreActivity::class.java).apply {
                    // pageType picks which header initView builds (1 adds receive addresses, 3
                    // adds frequently used stores) and, for 3, the title; any other value adds
                    // neither header.
                    putExtra("pageType", startPage)
                    if (bean != null) {
                        putExtra("storeAddress", bean)
                    }
                }
            )
        }

        /**
         * 生成带结果回传的门店选择页Intent
         */
        fun start(
            fragment: Fragment,
            bean: StoreConfigBean? = null,
            checkServiceResult: CheckServiceResult? = CityStatusManager.getFreshBizCityStatus().checkServiceResult,
            startPage: Int = 1
        ): Intent {
            // The Intent is only built, not started; the caller must launch it with a result
            // launcher, and "callBack" true makes switchStoreAddress finish with RESULT_OK and the
            // chosen store.
            return Intent(fragment.requireActivity(), FreshSelectStoreActivity::class.java).apply {
                putExtra("callBack", true)
                putExtra("pageType", startPage)
                if (bean != null) {
                    putExtra("storeAddress", bean)
                }
                // The default argument reads the fresh city status when this is called; a null
                // value adds no extra, and initView then falls back to that same status.
                if (checkServiceResult != null) {
                    putExtra("CheckServiceResult", checkServiceResult)
                }
            }
        }
    }

    /**
     * Created on first use, which is the first requestData that gets past both empty checks.
     */
    private val dataModel by lazy { StoreDataModel(this) }

    /**
     * Read once from the intent and fixed for the activity's life; 1 when the extra is absent.
     */
    private val startPage by lazy {//开始页来源
        this@FreshSelectStoreActivity.intent.getIntExtra(
            "pageType",
            1
        )
    }
    private val resultCallBack by lazy {
        this@FreshSelectStoreActivity.intent.getBooleanExtra("callBack", false)
    }
    /**
     * Null when the caller passed no store; with pageType 3 and a real store id it seeds the check
     * result in initView.
     */
    private val storeConfigBean by lazy {
        this@FreshSelectStoreActivity.intent.getSerializableExtra("storeAddress") as StoreConfigBean?
    }
    /**
     * City chosen on the switch-city page; it wins over every other source in getCityInfo, and
     * each new location check result clears it back to null.
     */
    private var selectedCity: SelectCityBean? = null //选择确认的城市
    /**
     * When true the address line shows the failure text whatever other sources hold;
     * onNoLocationPermission sets it from whether location service is on, and updateLocation
     * clears it.
     */
    private var locationFailed = false
    /**
     * Address picked from search, the address list or the add-address page; it takes precedence
     * over the check result's gisAddress in updateCurrentAddressView, and locateCurrentPosition
     * resets it to null.
     */
    private var currentLocation: LocationAddress? = null//定位
    /**
     * Store treated as selected: it marks the default row in the nearby list, supplies fallback
     * coordinates in requestData, and is reassigned after each successful list load.
     */
    private var currStoreConfigBean: StoreConfigBean? = null
    /**
     * Non-null while a search popup is attached; the search listener checks its isShow so a second
     * popup is not opened over the first.
     */
    private var searchAddressPopupView: SearchAddressPopupView? = null

    private val myReceiveAddressView by lazy {//收货地址
        ReceiveAddressView(this)
    }

    private val frequentlyStoresAdapter by lazy { //常用门店adapter
        FreshFrequentlyStoresAdapter()
    }

    /**
     * The adapter is attached once on first access, so addFrequentlyStoresHeader and requestData
     * work on the same adapter instance.
     */
    private val frequentlyStoresView by lazy {//常用门店view
        FrequentlyStoresView(this)
            .apply {
                storesAdapter = frequentlyStoresAdapter
            }
    }
    /**
     * Built on first access, which in this class happens only in addReceiveAddressHeader.
     */
    private val bottomAddAddressCell by lazy {
        BottomAddAddressCell(getBottomViewGroup())//添加收货地址
    }

    /**
     * Built on first access, which happens from updateCityName; both listeners are attached at
     * that point.
     */
    private val headSearchView by lazy {
        HeaderSearchCell(getHeaderViewGroup())
            .setAddressSearchListener {
                // Ignores the click while a popup is already showing.
                if (searchAddressPopupView?.isShow == true) return@setAddressSearchListener
                // Passes the city name plus the phone location's latitude and longitude, in that
                // order, to the popup.
                val info = getCityInfo()
                setSearchAddressPopupView(
                    SearchAddressPopupView.show(
                        this@FreshSelectStoreActivity,
                        headerLayout,
                        info.first,
                        info.second,
                        info.third
                    ) { isShow ->
                        if (!isShow) {
                            // When the popup hides, the reference is dropped so the next search
                            // click can open a new one.
                            setSearchAddressPopupView(null)
                        }
                    }
                )
                // Tracking parameters are attached to the clicked view for the search-address
                // element.
                SensorParams.createOrGetEmpty(it).apply {
                    put("screen_code", "21014")
                    put("screen_name", "次日达选择门店")
                    put("element_code", "2101400002")
                    put("element_name", "搜索地址")
                }
            }
            .setSelectCityListener {//搜索选择城市
                onSelectCityClicked(it)
            }
    }

    /**
     * Both the header and the popup send city clicks through onSelectCity, which carries the
     * click-tracking annotations.
     */
    private fun onSelectCityClicked(view: View) {
        onSelectCity(view)
    }

    // 选择城市
    private lateinit var startSwitchCityLauncher: ActivityResultLauncher<Intent>

    /**
     * The launcher is registered while the activity is being created; any launch before this
     * assignment would hit the uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startSwitchCityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onSelectCityResult(result)
            }
    }

    /**
     * Only RESULT_OK applies the returned city; a cancel keeps the previous choice. The city name
     * is refreshed but the store list is not reloaded here.
     */
    private fun onSelectCityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setSelectedCityAndRefresh(result.data?.getParcelableExtra<SelectCityBean>("city"))
        }
    }

    /**
     * pageType 3 gets its own title; every other mode uses the base title.
     */
    override fun getHeaderTitle(): String {
        return if (startPage == 3) {
            "选择提货门店"
        } else {
            super.getHeaderTitle()
        }
    }

    /**
     * Decides what closing the page does. If a selected row's store code differs from the fresh
     * status store, that store is switched with the current check result. If no row is selected
     * and the check address is not at default lon/lat, the address alone is switched with a null
     * store. Otherwise the base behaviour runs. Example: selected "S2" while the status holds "S1"
     * switches to S2; selected "S1" falls through to the base.
     */
    override fun onLiftClick() {
        //移除原有门店，使用新门店
        val selectStoreInfoBean = storeAdapter.data.firstOrNull { it.isSelected }
        if (selectStoreInfoBean != null &&
            !TextUtils.equals(
                selectStoreInfoBean.getStoreCode(), //改变的门店ID != 之前的ID
                CityStatusManager.getFreshBizCityStatus().checkServiceResult?.currStoreConfigBean?.storeCode
            )
        ) {
            switchStoreAddress(selectStoreInfoBean, obtainCheckServiceResult())
            return
        } else if (selectStoreInfoBean == null) { //用户没选择门店
            // Comparing with false also sends a null result or null check address to the base
            // behaviour.
            if (obtainCheckServiceResult()?.checkCityAddress?.isDefaultLonLat == false) {
                switchStoreAddress(null, obtainCheckServiceResult())
                return
            }
        }
        super.onLiftClick()
    }

    override fun initView() {
        super.initView()
        // The intent extra wins; otherwise the fresh city status result is used.
        setCheckServiceResult(
            intent.getSerializableExtra("CheckServiceResult") as CheckServiceResult?
                ?: CityStatusManager.getFreshBizCityStatus().checkServiceResult
        )
        // For the store-detail entry with a real store id, the passed store becomes both the
        // current store and the check address, so requestData queries around that store's
        // coordinates.
        if (startPage == 3 &&
            storeConfigBean != null && storeConfigBean?.isStoreIdNullOrDefault == false
        ) {
            obtainCheckServiceResult()?.apply {
                currStoreConfigBean = storeConfigBean
                checkCityAddress = storeConfigBean
                checkCityAddress.gisAddress = storeConfigBean?.address
            }
        }
        // An explicitly passed store wins; otherwise the check result's current store is used, and
        // it may stay null.
        currStoreConfigBean = storeConfigBean
            ?: obtainCheckServiceResult()?.currStoreConfigBean
        // The current-address header is always added first; the nearby title is later kept at
        // index 2, after this and the mode header.
        storeAdapter.addHeaderView(currentAddressBinding.root)
        if (startPage == 1) {//次日达品牌选择门店
            addReceiveAddressHeader()
        } else if (startPage == 3) {//门店详情选择门店
            addFrequentlyStoresHeader()
        }
        // Listeners are wired before the first render, and the first load runs with the check
        // result set above.
        initListener()
        updateView()
        requestData()
    }

    private fun initListener() {
        currentAddressBinding.tvReposition.setOnClickListener {
            onRepositionClick(it)
        }
    }

    /**
     * Also refreshes the header city name; the store list is not reloaded.
     */
    private fun setSelectedCityAndRefresh(city: SelectCityBean?) {
        selectedCity = city
        updateCityName()
    }

    /**
     * Rewires callbacks each time a popup is attached; passing null only clears the reference.
     */
    private fun setSearchAddressPopupView(popupView: SearchAddressPopupView?) {
        searchAddressPopupView = popupView
        searchAddressPopupView?.apply {
            selectCityListener = View.OnClickListener {
                onSelectCityClicked(it)
            }
            // A picked search result is dispatched and checked once; only when that check returns
            // a checkCityAddress does updateLocation run, which starts its own check and reload. A
            // failed check leaves the page unchanged here.
            selectAddressCallback = { location: LocationAddress ->
                AddressDispatcher.onDispatch(location, "fresh", true)
                FreshAddressManager.getInstance().locationOnlyCheck(
                    location,
                    object : LocationOnlyCheckListener {
                        override fun onLocationCheckResult(result: CheckServiceResult?) {
                            if (result?.checkCityAddress != null) {
                                updateLocation(location)
                            }
                        }
                    })
            }
        }
    }

    /**
     * 地址定位失败 onLocationCheckFail
     */
    fun onLocationCheckFail() {
        // Dismisses loading and re-renders with the existing check result; no retry is made.
        LoadingManager.dismiss(this)
        updateView();requestData()
    }

    /**
     * 设置当前定位并校验服务范围
     */
    private fun updateLocation(option: LocationAddress?) {
        // Stores the address and clears the failure flag. A null address only refreshes the text;
        // a non-null one starts a service check whose result replaces the check result, clears the
        // chosen city and reloads the lists.
        currentLocation = option
        locationFailed = false
        if (option != null) {
            LoadingManager.showLoading(this, true, false)
            FreshAddressManager.getInstance().locationOnlyCheck(
                option,
                object : LocationOnlyCheckListener {
                    override fun onLocationCheckResult(result: CheckServiceResult?) {
                        LoadingManager.dismiss(theActivity)
                        setCheckServiceResult(result)
                        setSelectedCityAndRefresh(null)
                        updateView()
                        requestData()
                    }

                    override fun onLocationCheckFail() {
                        this@FreshSelectStoreActivity.onLocationCheckFail()
                    }
                }
            )
        }
        // Runs right away, before the asynchronous check returns, so the line shows the new
        // address at once.
        updateCurrentAddressView()
    }

    /**
     * 无定位权限 onNoLocationPermission
     */
    private fun onNoLocationPermission(scope: Int) {
        // Scope 1 asks for location permission again and, once granted, repeats the reposition
        // click; other scopes only update the failure flag.
        LoadingManager.dismiss(this)
        if (scope == 1) {
            PermissionHelper.checkPermission(
                this,
                PermissionGroups.getLocation()
            ) { clickRepositionButton() }
        }

        // Failure is shown only when device location service is off; with it on, the line falls
        // back to other sources.
        setLocationFailed(!AppContextHolder.INSTANCE.isLocServiceEnable())
    }

    /**
     * 重新定位
     */
    private fun clickRepositionButton() {
        // performClick goes through onRepositionClick, so the permission check runs again before
        // locating.
        currentAddressBinding.tvReposition.performClick()
    }

    private fun setLocationFailed(failed: Boolean) {
        locationFailed = failed
        updateCurrentAddressView()
    }

    /**
     * Automatic location plus check. On a result, currentLocation is reset, the result's address
     * field is cleared before it is stored, the chosen city is cleared and both lists reload.
     */
    private fun locateCurrentPosition() {
        LoadingManager.showLoading(this, true, false)
        FreshAddressManager.getInstance().autoLocationOnlyCheck(
            object : LocationCheckListener {
                override fun onLocationCheckResult(result: CheckServiceResult?) {
                    LoadingManager.dismiss(theActivity)
                    // Passing null resets currentLocation and the failure flag without starting
                    // another check.
                    updateLocation(null)
                    setCheckServiceResult(result?.apply {
                        address = null
                    })
                    setSelectedCityAndRefresh(null)
                    updateView()
                    requestData()
                }

                override fun onLocationCheckFail() {
                    this@FreshSelectStoreActivity.onLocationCheckFail()
                }

                override fun onNoLocationPermission(scope: Int) {
                    this@FreshSelectStoreActivity.onNoLocationPermission(scope)
                }
            }
        )
    }


    /**
     * 次日达门店->添加收货地址
     */
    private fun addReceiveAddressHeader() {
        // Picking one of the user's addresses runs updateLocation (check and reload), dispatches
        // the address and records a tracking event on the clicked view.
        storeAdapter.addHeaderView(myReceiveAddressView)
        myReceiveAddressView.callback = { it, entity ->
            updateLocation(entity)
            AddressDispatcher.onDispatch(entity, "fresh", true)
            SensorParams.createOrGetEmpty(it).apply {
                put("screen_code", "21014")
                put("screen_name", "次日达选择门店")
                put("element_code", "2101400003")
                put("element_name", "选择我的地址")
            }
        }
        // The nearby title is added here in mode 1; each successful list load moves it to index 2.
        storeAdapter.addHeaderView(nearbyStoresTitleBinding.root)
        bottomAddAddressCell.setClickListener {
            onBottomAddAddressClicked(it)
        }
    }

    private fun onBottomAddAddressClicked(it: View) {
        // Adding an address needs login; the add page opens only after checkLogin passes.
        ServiceLocator.service(
            UserService::class.java
        ).checkLogin(this) { openAddAddressPage() }
    }

    private fun openAddAddressPage() {
        // A null result, when the page closes without an address, is ignored.
        AddOrEditAddressPage.start(supportFragmentManager, pageType = 64) {
            if (it != null) {
                updateLocation(it)
            }
        }
    }

    /**
     * 门店详情->添加常用门店选择
     */
    private fun addFrequentlyStoresHeader() {
        // Frequently used stores header, used only for pageType 3.
        storeAdapter.addHeaderView(frequentlyStoresView)
        frequentlyStoresAdapter.setOnItemClickListener { adapter, view, position ->
            dispatchFrequentlyStoreClick(adapter, view, position)
        }
    }

    /**
     * 门店列表page 常用门店切换
     */
    private fun dispatchFrequentlyStoreClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item ends the click with no action.
        val item = frequentlyStoresAdapter.getItem(position) ?: return
        //如果切换城市区域，则需要进行定位校验
        if (!TextUtils.equals(item.cityID, CityStatusManager.getFruitBizCityStatus().defCityID)) {
            // When the store's city id differs from the fruit status default city, a location
            // check runs first and its result goes to switchStoreAddress; otherwise the
            // single-argument base overload handles the switch.
            LoadingManager.showLoading(theActivity, true, false)
            FruitLocationChecker.getInstance().locationOnlyCheck(
                item, object : LocationOnlyCheckListener {
                    override fun onLocationCheckResult(result: CheckServiceResult?) {
                        LoadingManager.dismiss(theActivity)
                        switchStoreAddress(item as StoreInfoBean, result)
                    }

                    override fun onLocationCheckFail() {
                        this@FreshSelectStoreActivity.onLocationCheckFail()
                    }
                }
            )
        } else {
            switchStoreAddress(item as StoreInfoBean)
        }
    }

    /**
     * 重新定位
     */
    private fun onRepositionClick(view: View) {
        // Locating starts only after the location permission check passes.
        PermissionHelper.checkPermission(theActivity, PermissionGroups.getLocation(), {
            locateCurrentPosition()
        })
    }

    /**
     * Refreshes both header texts; neither list is reloaded.
     */
    private fun updateView() {
        updateCityName()
        updateCurrentAddressView()
    }

    /**
     * 更新当前定位描述
     */
    private fun updateCurrentAddressView() {
        // Priority: failure flag, picked address, check address gisAddress, phone location
        // gisAddress, then failure text. Example: flag false, no picked address, check gisAddress
        // "X" shows "X".
        val addr = when {
            locationFailed -> {//定位服务未开启，则显示定位失败
                getString(R.string.addr_store_get_current_location_failure)
            }
            currentLocation != null -> {
                currentLocation?.gisAddress
            }
            TextUtils.isEmpty(obtainCheckServiceResult()?.checkCityAddress?.gisAddress).not() -> {
                obtainCheckServiceResult()?.checkCityAddress?.gisAddress.toString()
            }
            !TextUtils.isEmpty(LocationManager.getInstance().phoneLocation?.gisAddress) -> {
                LocationManager.getInstance().phoneLocation?.gisAddress
            }
            else -> {
                getString(R.string.addr_store_get_current_location_failure)
            }
        }
        currentAddressBinding.tvCurrentAddress.text = addr
    }

    /**
     * 更新当前选中城市
     */
    private fun updateCityName() {
        // The placeholder shows only when getCityInfo's chain, including the default city, yields
        // null.
        val info = getCityInfo()
        headSearchView.setCityName(info.first ?: getString(R.string.addr_store_select_city))
    }

    /**
     * 获取当前城市名称及手机定位经纬度
     */
    private fun getCityInfo(): Triple<String?, String?, String?> {
        // City name priority: chosen city, check result city, phone location city, default city.
        // The coordinates always come from the phone location, whichever name wins.
        val defCity = AddressUtils.getDefaultCity(this@FreshSelectStoreActivity)
        val cityBean = when {
            !TextUtils.isEmpty(selectedCity?.name) -> {
                selectedCity?.name
            }
            !TextUtils.isEmpty(obtainCheckServiceResult()?.city?.cityName) -> {
                obtainCheckServiceResult()?.city?.cityName
            }
            !TextUtils.isEmpty(LocationManager.getInstance().phoneLocation?.cityName) -> {
                LocationManager.getInstance().phoneLocation?.cityName
            }
            else -> {
                defCity.name
            }
        }
        return Triple(
            cityBean,
            LocationManager.getInstance().phoneLocation?.lat,
            LocationManager.getInstance().phoneLocation?.lon
        )
    }

    /**
     * 数据请求
     */
    private fun requestData() {
        // May be null; it drives both the frequent-store coordinates and the empty checks below.
        val location = obtainCheckServiceResult()?.checkCityAddress
        // Mode 1 reloads the receive addresses, passing the check address only when it is an
        // AddressBean and null otherwise.
        if (startPage == 1) { //重新请求收货地址
            myReceiveAddressView.getReceiveAddressList(
                if (obtainCheckServiceResult()?.checkCityAddress is AddressBean) obtainCheckServiceResult()?.checkCityAddress as AddressBean else null,
                64,
                true
            )
        } else if (startPage == 3) {
            //重新请求常用门店
            frequentlyStoresAdapter.setCurrentLocation(
                (location ?: currStoreConfigBean)?.lat ?: "",
                (location ?: currStoreConfigBean)?.lon ?: ""
            )
            // The coordinates set just above come from the check address, else the current store,
            // else empty strings; the list reloads with the current store code so that store can
            // be marked.
            frequentlyStoresView.getFrequentlyStoreList(
                true,
                storeCode = currStoreConfigBean?.storeCode ?: ""
            )
        }
        // The mode header reloads first, so it refreshes even when the store list is shown empty:
        // that happens with neither address nor store, or with an address at default lon/lat.
        if (null == location && null == currStoreConfigBean
            || location != null && location.isDefaultLonLat
        ) {
            updateEmpty(emptyText = getString(R.string.addr_store_store_list_empty))
            storeAdapter.isUseEmpty(true)
            storeAdapter.setNewData(null, false)
            return
        }
        // A null result counts as not serviceable: the list is emptied, the message becomes the
        // empty text and an alert is shown.
        if (obtainCheckServiceResult()?.isCityCanSuperVipService != true) {
            updateEmpty(emptyText = getString(R.string.addr_store_vip_address_can_not_service))
            storeAdapter.isUseEmpty(true)
            storeAdapter.setNewData(null, false)
            AlertDialogManager()
                .showAlertRight(
                    this,
                    getString(R.string.addr_store_vip_address_can_not_service),
                    "我知道了"
                )
            return
        }
        // The third argument is true only for the store-detail entry; the response goes to
        // nearCallBack from the base class.
        dataModel.getFreshNearStoresList(location, currStoreConfigBean, startPage == 3, callBack = nearCallBack)
    }

    /**
     * Rebuilds the nearby list: re-places the title, in mode 3 splits VIP and non-VIP stores,
     * moves the current store to the top as selected, syncs the frequent-store view, then appends
     * disabled stores.
     */
    override fun obtainNearStoresListSuccess(list: List<NearStoreInfoBean>?) {
        updateEmpty(emptyText = getString(R.string.addr_store_store_list_empty))
        storeAdapter.isUseEmpty(true)
        //如果有标题添加一次就行了，多次添加会出现问题
        if (nearbyStoresTitleBinding.root.parent != null)
            (nearbyStoresTitleBinding.root.parent as ViewGroup).removeView(nearbyStoresTitleBinding.root)
        // Detaching first keeps a single title view; index 2 places it after the current-address
        // header and the mode header.
        storeAdapter.addHeaderView(nearbyStoresTitleBinding.root, 2)

        val currentData: MutableList<NearStoreInfoBean>?
        val disabledData: List<NearStoreInfoBean>?
        if (startPage == 3) {
            //不支持VIP的门店
            disabledData = list?.filter {
                // The filter also writes each item's disable flag, so both lists come from one
                // pass. Example: [A vip, B not, C vip] gives disabled [B] and current [A, C].
                var needDisable = !it.isSupportVip()
                if (needDisable) {
                    it.setDisable(true)
                } else {
                    it.setDisable(false)
                }
                needDisable
            }
            //支持VIP的门店
            currentData = list?.filter { it.isSupportVip() }?.toMutableList()
        } else {
            disabledData = null
            currentData = list?.toMutableList()
        }
        //选中门店  当前未选择门店
        val defaultStore = currentData?.firstOrNull { storeInfoBean ->
            TextUtils.equals(storeInfoBean.getStoreCode(), currStoreConfigBean?.storeCode)
        }
        // Example: current code "S2" and list [S1, S2] become [S2 selected, S1]. Without a match
        // the first row is selected and becomes the current store; an empty list sets it to null.
        if (defaultStore != null) {
            currStoreConfigBean = defaultStore
            currentData?.remove(defaultStore)
            defaultStore.setSelected(true)
            currentData?.add(0, defaultStore)
        } else {
            currStoreConfigBean = currentData?.firstOrNull()
            currentData?.firstOrNull()?.setSelected(true)
        }

        //门店详情入口，同步常用门店的选中状态
        if (startPage == 3) {
            // Uses the selected row's code when there is one, else the current store's code.
            storeDetailUpdateCheckStore(
                if (!currentData.isNullOrEmpty() && currentData.firstOrNull { it.isSelected } != null) {
                    currentData.first { it.isSelected }.getStoreCode()
                } else {
                    currStoreConfigBean?.getStoreCode()
                }
            )
        }
        // Disabled stores go after all supported ones, so they always sit at the bottom.
        if (disabledData != null) {
            currentData?.addAll(disabledData)
        }
        storeAdapter.setNewData(currentData, false)
    }

    /**
     * 门店详情切换->更新选中
     * 更新二级页面选中门店
     */
    private fun storeDetailUpdateCheckStore(code: String?) {
        // Marks the given code in the frequent-store header; a null code is passed through as is.
        frequentlyStoresView.updateCheckStore(code)
    }

    /**
     * 【切换城市】点击事件
     */
    @ClickTrack
    @AppClickEvent(
        city = CityType(1), eventCode = "2101400001",
        eventName = "切换城市",
        screenCode = "21014",
        screenName = "次日达选择门店"
    )
    /**
     * Carries the click-tracking annotations for the switch-city element and opens the city page.
     */
    private fun onSelectCity(view: View) {
        //过来切换城市面板
        startSelectCityPage()
    }

    private fun startSelectCityPage() {
        // Without a chosen city, a city built from the fruit status name, id, code and coordinates
        // is passed as the starting choice.
        var cacheCity = selectedCity
        if (cacheCity == null) {
            cacheCity = SelectCityBean()
            cacheCity.name = CityStatusManager.getFruitBizCityStatus().cityName //拿不到定位 使用默认城市
            cacheCity.cityID = CityStatusManager.getFruitBizCityStatus().defCityID
            cacheCity.cityCode = CityStatusManager.getFruitBizCityStatus().cityCode
            cacheCity.lat = CityStatusManager.getFruitBizCityStatus().lat
            cacheCity.lon = CityStatusManager.getFruitBizCityStatus().lon
        }

        startSwitchCityLauncher.launch(SwitchCityActivity.start(this, 4, cacheCity))
    }

    /**
     * Opens the store detail with the row's code and distance; a missing item does nothing.
     */
    override fun onStoreDetailClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        storeAdapter.getItem(position)?.let {
            StoreDetailActivity.start(this, it.storeCode, it.distance, false)
        }
    }

    /**
     * 【点击调用通用方法校验检查】onStoreListClick
     */
    @AppClickEvent(
        city = CityType(1), eventCode = "2101400005",
        eventName = "选择附近门店",
        screenCode = "21014",
        screenName = "次日达选择门店"
    )
    /**
     * Adds only the tracking annotation; the click handling is the base class's.
     */
    override fun onStoreListClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onStoreListClick(adapter, view, position)
    }


    /**
     * 切换门店
     */
    override fun switchStoreAddress(
        storeInfoBean: StoreInfoBean?,
        checkServiceResult: CheckServiceResult?
    ): Boolean {
        //VIP校验
        if (checkServiceResult?.isCityCanSuperVipService != true) {
            // VIP gate: a null result or a flag that is not true shows the alert, returns false
            // and switches nothing.
            AlertDialogManager()
                .showAlertRight(
                    theActivity,
                    "抱歉，您所选择的门店暂时关闭线上服务，请重新选择门店",
                    "我知道了"
                )
            return false
        }
        // With the callBack extra the choice goes back through setResult; otherwise it is switched
        // through FreshAddressManager and the page finishes when that call reports back.
        if (resultCallBack) {
            finishWithResult(storeInfoBean as StoreConfigBean?, checkServiceResult)
        } else {
            //门店切换
            FreshAddressManager.getInstance().switchStoreAddress(
                checkServiceResult,
                storeInfoBean as StoreConfigBean?,
                ResultCallback {
                    finish()
                })
        }
        return true
    }

    private fun finishWithResult(
        storeInfoBean: StoreConfigBean?,
        checkServiceResult: CheckServiceResult?
    ) {
        // Extras are added only when non-null, so the receiver reads a missing key as null.
        val data = Intent()
        if (storeInfoBean != null) {
            data.putExtra("storeAddress", storeInfoBean)
        }
        if (checkServiceResult != null) {
            data.putExtra("CheckServiceResult", checkServiceResult)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Back runs the same logic as the lift click, so a changed selection is applied on back as
     * well.
     */
    override fun onBackPressed() {
        onLiftClick()
    }

    /**
     * 以无界面Fragment打开门店选择页并回传选择结果
     */
    class FreshSelectStorePage : Fragment() {
        /**
         * Arguments read lazily; a missing pageType falls back to 3, not the activity's 1.
         */
        private val storeAddress by lazy {
            arguments?.getSerializable("storeAddress") as StoreConfigBean?
        }
        private val checkServiceResult by lazy {
            arguments?.getSerializable("CheckServiceResult") as CheckServiceResult?
        }
        private val startPage by lazy {
            arguments?.getInt("pageType", 3)
                ?: 3
        }

        //更新页面弹窗回调
        private var callBack: ResultCallback<Pair<StoreConfigBean?, CheckServiceResult?>>? = null
        /**
         * Held only in memory, like callBack; a recreated instance has neither.
         */
        private var startPageFragmentManager: FragmentManager? = null
        private lateinit var startSelectStoreLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            startSelectStoreLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    onStoreSelectResult(result)
                }
            // Launches only on first creation; after recreation the launcher registered above
            // still receives the pending result.
            if (savedInstanceState == null) {
                startSelectStoreLauncher.launch(
                    FreshSelectStoreActivity.start(this, storeAddress, checkServiceResult, startPage)
                )
            }
        }

        /**
         * The callback fires only on RESULT_OK, but the fragment removes itself in every case.
         * callBack and the manager are plain fields, so only the instance built by start has them;
         * a restored instance removes itself through its parent manager.
         */
        private fun onStoreSelectResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val storeConfigBean = result.data?.getSerializableExtra("storeAddress") as StoreConfigBean?
                val checkServiceResult = result.data?.getSerializableExtra("CheckServiceResult") as CheckServiceResult?
                callBack?.callBack(Pair(storeConfigBean, checkServiceResult))
            }
            //从页面堆栈移除当前栈
            (startPageFragmentManager ?: parentFragmentManager).beginTransaction().remove(this@FreshSelectStorePage)
                .commitAllowingStateLoss()
        }

        /**
         * Set by start before the fragment is committed.
         */
        fun setCallBack(callBack: ResultCallback<Pair<StoreConfigBean?, CheckServiceResult?>>?) {
            this.callBack = callBack
        }

        /**
         * Set by start so the fragment can remove itself from the manager it was added to.
         */
        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            this.startPageFragmentManager = fragmentManager
        }

        companion object {
            /**
             * 添加页面并打开门店选择
             */
            fun start(
                fragmentManager: FragmentManager,
                bean: StoreConfigBean? = null,
                checkServiceResult: CheckServiceResult? = null,
                startPage: Int = 3,
                f: ResultCallback<Pair<StoreConfigBean?, CheckServiceResult?>>? = null
            ) {
                // Adds the fragment with no container or tag; its onCreate then launches the store
                // page. commitAllowingStateLoss lets the add go through even after state has been
                // saved.
                fragmentManager.beginTransaction().add(FreshSelectStorePage().apply {
                    arguments = Bundle().apply {
                        putInt("pageType", startPage)
                        if (bean != null) {
                            putSerializable("storeAddress", bean)
                        }
                        if (checkServiceResult != null) {
                            putSerializable("CheckServiceResult", checkServiceResult)
                        }
                    }
                    setCallBack(f) //更新页面弹窗回调
                    setStartPageFragmentManager(fragmentManager)
                }, null).commitAllowingStateLoss()
            }
        }
    }
}
