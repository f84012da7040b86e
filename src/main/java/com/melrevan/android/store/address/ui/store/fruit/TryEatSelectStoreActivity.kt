/*
 * Lets the user pick a store from a sectioned nearby list and returns the pick as a
 * StoreConfigBean under "storeAddress" in the result Intent. Callers either launch the activity
 * from a fragment, or add the view-less TryEatSelectStorePage, which launches it with request code
 * 2, passes the result to a ResultCallback and then removes itself. Inside the activity, location
 * comes from the cached fruit city status, from a FruitLocationChecker check reported through the
 * LocationCheckListener methods, or from an address picked in the SearchAddressView overlay. The
 * fetches in initView, updateLocation and the listener methods all run fetchNearbyStores, which
 * rebuilds the adapter list. A city picked in SwitchCityActivity changes only the city label and
 * search inputs, not the store request.
 */
package com.melrevan.android.store.address.ui.store.fruit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationCheckListener
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.framework.permission.PermissionGroups
import com.melrevan.android.framework.permission.PermissionHelper
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.adapter.TryEatStoreAdapter
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.bean.TryEatStoreListBean
import com.melrevan.android.store.address.bean.TryEatStoreSectionMultipleEntity
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.ActivityTrySelectStoreBinding
import com.melrevan.android.store.address.ui.city.SwitchCityActivity
import com.melrevan.android.store.address.ui.store.StoreDetailActivity
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView
import com.melrevan.android.store.address.ui.widget.SearchAddressView
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.thirdparty.map.location.LocationAddress
import com.melrevan.android.ui.bar.SystemView

class TryEatSelectStoreActivity : BaseDataBindingActivity<ActivityTrySelectStoreBinding>(), LocationCheckListener {

    companion object {
        /**
         * Only non-null arguments become extras. The result goes to the fragment's
         * onActivityResult under the given requestCode.
         */
        fun start(fragment: Fragment, bean: StoreConfigBean?, actionCode: String?, requestCode: Int) {
            val intent = Intent(fragment.requireActivity(), TryEatSelectStoreActivity::class.java).apply {
                actionCode?.let {
                    putExtra("action_code", it)
                }
                bean?.let { putExtra("storeAddress", it) }
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Filled from CityStatusManager in initView or replaced in onLocationCheckResult. When it is
     * null, the labels and the store request fall back to other sources.
     */
    private var checkServiceResult: CheckServiceResult? = null
    /**
     * Set by the city picker result and cleared by onLocationCheckResult. When set, it wins over
     * the status city for the label, the picker seed and the search city name.
     */
    private var selectedCity: SelectCityBean? = null
    /**
     * Set from the search overlay. While non-null, it is the location sent in the store request
     * instead of the status's checkCityAddress.
     */
    private var currentLocation: LocationAddress? = null
    private val dataModel: AddressDataModel by lazy { AddressDataModel(this) }

    private val actionCode: String? by lazy { intent.getStringExtra("action_code") }
    /**
     * The caller's current store. Its storeID marks the matching row as selected.
     */
    private val storeConfigBean: StoreConfigBean? by lazy { intent?.getSerializableExtra("storeAddress") as StoreConfigBean? }
    /**
     * The empty view starts disabled so it does not appear before the first successful response.
     * fetchNearbyStores turns it on after a success.
     */
    private val tryEatStoreAdapter: TryEatStoreAdapter by lazy {
        TryEatStoreAdapter().apply {
            setEmptyView(storeEmptyView)
            isUseEmpty(false)
        }
    }

    /**
     * Added on top of the content view in initView and kept GONE until the search button shows it.
     * onBackPressed hides it again.
     */
    private val searchAddressRootView: LinearLayout by lazy {
        LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            //占位View
            addView(SystemView(this@TryEatSelectStoreActivity))
            addView(searchAddressView)
            visibility = View.GONE
        }
    }

    private val searchAddressView: SearchAddressView by lazy {
        SearchAddressView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    private val storeEmptyView: AddressListEmptyView by lazy {
        AddressListEmptyView(this).apply {
            updateView(R.mipmap.addr_store_icon_store_empty, "附近没有试吃门店")
        }
    }
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * starts. The city button depends on it being initialized.
     */
    private lateinit var startSwitchCityLauncher: ActivityResultLauncher<Intent>

    /**
     * Passing null clears the searched address, so the next request falls back to
     * checkCityAddress. A request is made in both cases.
     */
    private fun updateLocation(location: LocationAddress?) {
        this.currentLocation = location
        updateCurrentAddressView()
        requestData()
    }

    private fun updateCity(city: SelectCityBean?) {
        this.selectedCity = city
        updateCityView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startSwitchCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Non-OK results are ignored. A new city does not trigger a store request.
                val newCity = it.data?.getParcelableExtra<SelectCityBean>("city")
                updateCity(newCity)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.addr_store_activity_try_eat_select_store
    }

    override fun initTopBar() {
        initTopBarForLeft(getString(R.string.addr_store_select_store))
    }

    override fun initView() {
        binding.rvStore.layoutManager = LinearLayoutManager(this)
        binding.rvStore.adapter = tryEatStoreAdapter
        (findViewById<ViewGroup>(android.R.id.content)).addView(searchAddressRootView)
        checkServiceResult = CityStatusManager.getFruitBizCityStatus().checkServiceResult
        // With no cached status, a check runs only if location permission is already granted.
        // Otherwise no request is made, and the list stays empty until the locate button succeeds.
        if (checkServiceResult == null) {
            if (AppContextHolder.INSTANCE.hasPermissions(*PermissionGroups.getLocation())) {
                FruitLocationChecker.getInstance().autoLocationOnlyCheck(this)
            }
        } else {
            requestData()
        }
        initListener()
        updateView()
    }

    private fun initListener() {
        searchAddressView.callback = {
            updateLocation(it)
        }
        binding.tvLocate.setOnClickListener {
            // The check reports back through onLocationCheckResult or onLocationCheckFail.
            PermissionHelper.checkPermission(this.theActivity, PermissionGroups.getLocation()) {
                FruitLocationChecker.getInstance().autoLocationOnlyCheck(this)
            }
        }
        binding.tvCity.setOnClickListener {
            // If no city has been picked yet, the picker is seeded from the status city. Every
            // field is null when there is no status either.
            val city = selectedCity ?: SelectCityBean().apply {
                val cityBean = checkServiceResult?.city
                name = cityBean?.cityName
                cityID = cityBean?.cityID
                cityCode = cityBean?.cityCode
                lat = cityBean?.lat
                lon = cityBean?.lon
            }
            startSwitchCityLauncher.launch(SwitchCityActivity.start(this, 2, city))
        }
        binding.tvSearch.setOnClickListener {
            // Missing name or coordinates are passed to the overlay as empty strings.
            val (cityName, lat, lon) = resolveCityTriple()
            searchAddressRootView.visibility = View.VISIBLE
            searchAddressView.show(cityName ?: "", lat ?: "", lon ?: "")
        }
        tryEatStoreAdapter.setOnItemClickListener { adapter, view, position ->
            val item = tryEatStoreAdapter.getItem(position) ?: return@setOnItemClickListener
            // Header rows and rows built from noneActivityStoreList have isEnable false, so taps
            // on them do nothing. If item.t is null, the result Intent carries no store extra.
            if (item.isHeader || !(item.isEnable)) return@setOnItemClickListener
            val intent = Intent().apply {
                item.t?.let {
                    putExtra("storeAddress", it)
                }
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        tryEatStoreAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvStoreDetail -> {
                    val item = tryEatStoreAdapter.getItem(position) ?: return@setOnItemChildClickListener
                    // Opens the store details with its code and distance. The extra argument is
                    // true, and the activity is not closed.
                    StoreDetailActivity.start(this, item.t.storeCode, item.t.distance, true)
                }
            }
        }
    }

    private fun updateView() {
        updateCityView()
        updateCurrentAddressView()
    }

    private fun updateCityView() {
        // Priority is the picked city, then the status city, then the placeholder string.
        binding.tvCity.text = selectedCity?.name ?: checkServiceResult?.city?.cityName ?: getString(R.string.addr_store_select_city)
    }

    private fun updateCurrentAddressView() {
        // Priority is the searched address, then a non-empty status address, then a non-empty
        // phone location address, then the failure string.
        binding.tvCurrentAddress.text = when {
            currentLocation != null -> currentLocation?.gisAddress
            !checkServiceResult?.checkCityAddress?.gisAddress.isNullOrEmpty() -> checkServiceResult?.checkCityAddress?.gisAddress
            !LocationManager.getInstance().phoneLocation?.gisAddress.isNullOrEmpty() -> LocationManager.getInstance().phoneLocation?.gisAddress
            else -> getString(R.string.addr_store_get_current_location_failure)
        }
    }

    private fun requestData() {
        fetchNearbyStores()
    }

    private fun fetchNearbyStores() {
        // The searched address wins over the status address. If neither exists, null is sent.
        val location = currentLocation ?: checkServiceResult?.checkCityAddress
        dataModel.getTryEatNearbyStoreList(location, actionCode, object : HttpCallback<TryEatStoreListBean> {
            override fun onSuccess(bean: TryEatStoreListBean?) {
                // For example, two enabled stores A and B plus one disabled store C give [header,
                // A, B, header, C], five entries. An empty or null list adds no header.
                val resultList = arrayListOf<TryEatStoreSectionMultipleEntity>()
                bean?.activityStoreList?.forEachIndexed { index, item ->
                    if (index == 0) {
                        resultList.add(TryEatStoreSectionMultipleEntity(true, "可选门店"))
                    }
                    // A row is marked selected only when its non-empty store ID equals the
                    // caller's storeID. Empty IDs never match.
                    val currentCode = !TextUtils.isEmpty(item.getStoreID()) && TextUtils.equals(item.getStoreID(), storeConfigBean?.storeID)
                    resultList.add(TryEatStoreSectionMultipleEntity(storeInfoBean = item, isEnable = true, isSelect = currentCode))
                }
                bean?.noneActivityStoreList?.forEachIndexed { index, item ->
                    if (index == 0) {
                        resultList.add(TryEatStoreSectionMultipleEntity(true, "不可选门店"))
                    }
                    resultList.add(TryEatStoreSectionMultipleEntity(item, false))
                }
                // From here on, an empty result shows the "no nearby stores" view.
                tryEatStoreAdapter.isUseEmpty(true)
                tryEatStoreAdapter.setNewData(resultList, true)
            }

            override fun onFail(code: Int, error: HttpError?) {
                // On failure the current rows stay, and the empty view is switched off.
                tryEatStoreAdapter.isUseEmpty(false)
            }
        })
    }

    /**
     * The city name falls through the picked city, the status city, the phone location city and
     * then the default city. Latitude and longitude always come from the phone location, whichever
     * name was chosen, so they may be null.
     */
    private fun resolveCityTriple(): Triple<String?, String?, String?> {
        val defaultCity = AddressUtils.getDefaultCity(this)
        val cityName = when {
            !selectedCity?.name.isNullOrEmpty() -> selectedCity?.name
            !checkServiceResult?.city?.cityName.isNullOrEmpty() -> checkServiceResult?.city?.cityName
            !LocationManager.getInstance().phoneLocation?.cityName.isNullOrEmpty() -> LocationManager.getInstance().phoneLocation?.cityName
            else -> defaultCity.name
        }
        val lat = LocationManager.getInstance().phoneLocation?.lat
        val lon = LocationManager.getInstance().phoneLocation?.lon
        return Triple(cityName, lat, lon)
    }

    override fun onLocationCheckResult(checkServiceResult: CheckServiceResult?) {
        // Both the picked city and the searched address are cleared, so the new status drives the
        // labels and the request. updateLocation(null) already starts a fetch before the explicit
        // requestData.
        this.checkServiceResult = checkServiceResult
        updateCity(null)
        updateLocation(null)
        updateView()
        requestData()
    }

    override fun onLocationCheckFail() {
        // Existing state is kept. The labels refresh, and the request uses whatever location is
        // currently held.
        updateView()
        requestData()
    }

    override fun onNoLocationPermission(type: Int) {
        // Only type 1 asks for permission again. Any other type does nothing.
        if (type == 1) {
            if (context is FragmentActivity) {
                PermissionHelper.checkPermission(context as FragmentActivity, PermissionGroups.getLocation()) {
                    FruitLocationChecker.getInstance().autoLocationOnlyCheck(this)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back closes the search overlay first and leaves the activity only when the overlay is
        // hidden.
        if (searchAddressRootView.visibility == View.VISIBLE) {
            searchAddressView.dismiss()
            searchAddressRootView.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A fragment with no view that adapts the activity's result to a ResultCallback for callers
     * that hold only a FragmentManager.
     */
    class TryEatSelectStorePage : Fragment() {

        /**
         * Set only through start, not stored in the arguments, so a recreated instance has no
         * callback.
         */
        private var callBack: ResultCallback<StoreConfigBean>? = null
        private val actionCode: String? by lazy { arguments?.getString("action_code") }
        private val storeConfigBean: StoreConfigBean? by lazy { arguments?.getSerializable("storeAddress") as StoreConfigBean? }
        /**
         * The manager the page was added to, used to remove itself. If it is null,
         * parentFragmentManager is used instead.
         */
        private var startPageFragmentManager: FragmentManager? = null


        companion object {
            fun start(fragmentManager: FragmentManager, bean: StoreConfigBean?, actionCode: String?, callBack: ResultCallback<StoreConfigBean>? = null) {
                val page = TryEatSelectStorePage()
                page.arguments = Bundle().apply {
                    bean?.let { putSerializable("storeAddress", it) }
                    putString("action_code", actionCode)
                }
                page.setCallBack(callBack)
                page.setStartPageFragmentManager(fragmentManager)
                // Added without a container or tag, since the page only launches the activity and
                // waits for its result.
                fragmentManager.beginTransaction().add(page, null).commitAllowingStateLoss()
            }
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Launches only on first creation, so a restored instance does not open a second
            // picker.
            if (savedInstanceState == null) {
                TryEatSelectStoreActivity.start(this, storeConfigBean, actionCode, 2)
            }
        }

        fun setCallBack(callBack: ResultCallback<StoreConfigBean>?) {
            this.callBack = callBack
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            startPageFragmentManager = fragmentManager
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The code 2 matches the launch in onCreate. A cancelled result skips the callback,
            // but the page is still removed below.
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                val selectStoreConfigBean = data?.getSerializableExtra("storeAddress") as StoreConfigBean?
                callBack?.callBack(selectStoreConfigBean)
            }
            // This invisible page only relays the result, so it removes itself afterwards
            (startPageFragmentManager ?: parentFragmentManager).apply {
                beginTransaction()?.remove(this@TryEatSelectStorePage)?.commitAllowingStateLoss()
            }
        }

    }

}
