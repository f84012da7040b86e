/*
 * Lets the user pick a store when opening a membership and returns it to the caller as the
 * Serializable extra "storeAddress" with RESULT_OK. initView takes the cached fruit city status;
 * if there is none, it starts a location check when location permission is already held, and
 * otherwise it loads data at once. The location check answers through the LocationCheckListener
 * callbacks, which store the result, refresh the labels and load data. Loading runs the
 * nearby-store request first, then the frequent-store request, and then builds one sectioned list.
 * The nested headless fragment launches this screen for callers that want a ResultCallback instead
 * of onActivityResult.
 */
package com.melrevan.android.store.address.ui.store.fruit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.CityBean
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationCheckListener
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.entity.HttpResultEntity
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.service.login.UserService
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.framework.permission.PermissionGroups
import com.melrevan.android.framework.permission.PermissionHelper
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.databinding.AddressStoreBinding
import com.melrevan.android.store.address.adapter.OpenMembershipSelectStoreAdapter
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.bean.OpenMembershipSelectStoreMultipleEntity
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.ui.city.SwitchCityActivity
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView
import com.melrevan.android.store.address.ui.widget.SearchStoreView
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.ServiceLocator
import com.melrevan.android.thirdparty.map.location.LocationAddress
import java.io.Serializable

/**
 * 开通会员 选择门店页面
 */
class OpenMembershipSelectStoreActivity : BaseDataBindingActivity<AddressStoreBinding>(), LocationCheckListener {

    /**
     * City picked in SwitchCityActivity; when non-null it wins over checkServiceResult's city for
     * the label and for currentCity, and it is reset to null after every successful location
     * check.
     */
    private var selectCity: SelectCityBean? = null
    /**
     * Comes from the CityStatusManager cache or from onLocationCheckResult; it supplies the city,
     * the address text and the query location for nearby stores.
     */
    private var checkServiceResult: CheckServiceResult? = null
    private lateinit var mCitySwitchLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started.
        mCitySwitchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val selectCity = it.data?.getParcelableExtra<SelectCityBean>("city")
                // Only the city label changes here; the store list is not reloaded for the new
                // city.
                setSelectedCity(selectCity)
            }
        }
    }

    private val dataModel: AddressDataModel by lazy { AddressDataModel(this) }
    /**
     * The empty view starts disabled so "no stores nearby" is not shown before the first response;
     * requestNearStores enables it on both success and failure.
     */
    private val mStoreAdapter by lazy {
        OpenMembershipSelectStoreAdapter().apply {
            setEmptyView(mEmptyView)
            isUseEmpty(false)
        }
    }
    /**
     * The view fills flSearchContainer, is added in initView and is made visible on search click.
     */
    private val mSearchView by lazy {
        SearchStoreView(this).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }
    private val mEmptyView by lazy {
        AddressListEmptyView(this).apply {
            updateView(R.mipmap.addr_store_icon_store_empty, "附近没有门店")
        }
    }

    companion object {

        /**
         * The result comes back to the fragment's onActivityResult under the given requestCode.
         */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireActivity(), OpenMembershipSelectStoreActivity::class.java), requestCode)
        }

    }

    /**
     * Headless fragment: it is added without a view, launches the activity with request code 0x02,
     * forwards an OK result to callBack and then removes itself.
     */
    class OpenMembershipSelectStorePage : Fragment() {
        private var callBack: ResultCallback<StoreConfigBean>? = null
        private var startPageFragmentManager: FragmentManager? = null

        companion object {
            fun start(fragmentManager: FragmentManager, callBack: ResultCallback<StoreConfigBean>? = null) {
                val page = OpenMembershipSelectStorePage()
                page.setCallBack(callBack)
                page.setStartPageFragmentManager(fragmentManager)
                // commitAllowingStateLoss lets the page be added even after the host saved its
                // state, at the risk of the transaction being lost.
                fragmentManager.beginTransaction().add(page, null).commitAllowingStateLoss()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The activity is launched only on first creation, so a recreated fragment does not
            // open a second store screen.
            if (savedInstanceState == null) {
                OpenMembershipSelectStoreActivity.start(this, 0x02)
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
            // The callback fires only for request 0x02 with RESULT_OK, and it receives null if the
            // extra is missing, for example when a tapped row had no store data.
            if (requestCode == 0x02 && resultCode == Activity.RESULT_OK) {
                val storeConfigBean = data?.getSerializableExtra("storeAddress") as StoreConfigBean?
                callBack?.callBack(storeConfigBean)
            }

            (startPageFragmentManager ?: parentFragmentManager).beginTransaction().remove(this).commitAllowingStateLoss()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.addr_store_activity_open_membership_select_store
    }

    override fun initTopBar() {
        initTopBarForLeft("开通门店")
    }

    override fun initView() {

        binding.rvSuggestList.apply {
            layoutManager = LinearLayoutManager(this@OpenMembershipSelectStoreActivity)
            adapter = mStoreAdapter
        }
        binding.flSearchContainer.run {
            addView(mSearchView)
        }

        // If no cached status exists and location permission is missing, nothing loads until the
        // user taps the location button.
        checkServiceResult = CityStatusManager.getFruitBizCityStatus().checkServiceResult
        if (checkServiceResult == null) {
            //检查定位权限
            if (AppContextHolder.INSTANCE.hasPermissions(*PermissionGroups.getLocation())) {
                //有定位权限
                FruitLocationChecker.getInstance().autoLocationOnlyCheck(this)
            }
        } else {
            requestData()
        }
        initListener()
        // This runs before any async result, so the labels first show their fallbacks.
        updateView()
    }

    private fun initListener() {
        // A search pick is returned exactly like a list tap, under "storeAddress".
        mSearchView.callback = { item ->
            val intent = Intent()
            intent.putExtra("storeAddress", item as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.btnLocation.setOnClickListener(object: View.OnClickListener {
            @ClickTrack
            override fun onClick(v: View) {
                // The runnable starts the location-only check; its outcome arrives through
                // onLocationCheckResult, onLocationCheckFail or onNoLocationPermission.
                PermissionHelper.checkPermission(getTheActivity(), PermissionGroups.getLocation(), Runnable { FruitLocationChecker.getInstance().autoLocationOnlyCheck(this@OpenMembershipSelectStoreActivity) })
            }
        })
        binding.tvCity.setOnClickListener { onCitySwitchClick() }
        binding.tvSearch.setOnClickListener { onSearchClick() }
        mStoreAdapter.setOnItemClickListener { adapter, view, position -> onStoreItemClick(adapter, view, position) }
    }

    private fun onCitySwitchClick() {
        // With no picked city, the preselection is built from checkServiceResult; every field is
        // null when no check result exists.
        val city = selectCity ?: SelectCityBean().also {
            it.name = checkServiceResult?.city?.cityName
            it.cityID = checkServiceResult?.city?.cityID
            it.cityCode = checkServiceResult?.city?.cityCode
            it.lat = checkServiceResult?.city?.lat
            it.lon = checkServiceResult?.city?.lon
        }
        mCitySwitchLauncher.launch(SwitchCityActivity.start(this, 2, city))
    }

    private fun onSearchClick() {
        binding.flSearchContainer.visibility = View.VISIBLE
        // currentCity is resolved on each click, so the search uses the latest selection.
        mSearchView.show(currentCity, dataModel)
    }

    private fun onStoreItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val storeInfoBean = mStoreAdapter.getItem(position)
        // Header rows are ignored; if the row's t is null, RESULT_OK is still set but without the
        // extra.
        if (null != storeInfoBean && !storeInfoBean.isHeader) {
            val intent = Intent()
            storeInfoBean.t?.let { intent.putExtra("storeAddress", it as Serializable) }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun updateView() {
        updateCityView()
        updateCurrentAddressView()
    }

    private fun updateCityView() {
        // Precedence is picked city name, then checked city name, then the "select city" string;
        // for example, with no picked city and a checked city name "X", the label shows "X".
        var cityStr = selectCity?.name ?: checkServiceResult?.city?.cityName ?: getString(R.string.addr_store_fresh_select_city)
        binding.tvCity.text = cityStr
    }

    private fun updateCurrentAddressView() {
        val tempLocationText = checkServiceResult?.checkCityAddress?.gisAddress
        // With a checked gisAddress "A" and a saved AddressBean whose addressId is non-empty and
        // address is "B", the text becomes "A B "; otherwise it is "A" alone. With no checked
        // gisAddress, the phone location's gisAddress is used, else the failure string.
        val displayText = if (!TextUtils.isEmpty(tempLocationText)) {
            val checkCityAddress = checkServiceResult?.checkCityAddress
            if (checkCityAddress is AddressBean && !TextUtils.isEmpty(checkCityAddress.addressId)) {
                tempLocationText + " " + checkCityAddress.address + " "
            } else {
                tempLocationText
            }
        } else {
            val currentAddress = LocationManager.getInstance().phoneLocation
            if (!TextUtils.isEmpty(currentAddress?.gisAddress)) {
                LocationManager.getInstance().phoneLocation?.gisAddress
            } else {
                getString(R.string.addr_store_get_current_location_failure)
            }
        }
        binding.tvAddress.text = displayText
    }

    private fun requestData() {
        // The checked address is preferred over the phone location; both may be null, and null is
        // still passed on.
        requestNearStores(checkServiceResult?.checkCityAddress
                ?: LocationManager.getInstance().phoneLocation)
    }

    private fun requestNearStores(currentLocation: LocationAddress?) {
        dataModel.getFruitNearStoresList(currentLocation, null, callBack = object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(data: List<NearStoreInfoBean>?, entity: HttpResultEntity<List<NearStoreInfoBean>>) {
                // Success and failure both continue to the frequent-store request, so the list is
                // always built after both requests have finished, in that order.
                mStoreAdapter.isUseEmpty(true)
                requestFrequentlyStores(data)
            }

            override fun onFail(errorCode: Int, error: HttpError?) {
                mStoreAdapter.isUseEmpty(true)
                requestFrequentlyStores(null)
            }
        })
    }

    private fun requestFrequentlyStores(currentItems: List<StoreInfoBean>?) {
        val userService = ServiceLocator.service(UserService::class.java)
        // No loading indicator is shown; the user id comes from UserService through
        // ServiceLocator.
        dataModel.getFrequentlyStoreList(showLoading = false, userId = userService.userID, callback = object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(data: List<NearStoreInfoBean>?, entity: HttpResultEntity<List<NearStoreInfoBean>>) {
                fillStoreList(data, currentItems)
            }

            override fun onFail(errorCode: Int, error: HttpError?) {
                fillStoreList(null, currentItems)
            }
        })
    }

    /**
     * Frequent stores come first, then nearby ones, and each header is added only when its list is
     * non-empty. For example, 2 frequent and 3 nearby stores give 7 rows: header, 2 stores,
     * header, 3 stores. If both lists are null or empty, the empty view shows.
     */
    private fun fillStoreList(frenquentlyItems: List<StoreInfoBean>?, nearItems: List<StoreInfoBean>?) {
        val elements = ArrayList<OpenMembershipSelectStoreMultipleEntity>()
        frenquentlyItems?.forEachIndexed { index, storeInfoBean ->
            if (index == 0) {
                elements.add(OpenMembershipSelectStoreMultipleEntity(true, "常用门店", null))
            }
            elements.add(OpenMembershipSelectStoreMultipleEntity(storeInfoBean, 4))
        }
        nearItems?.forEachIndexed { index, storeInfoBean ->
            if (index == 0) {
                elements.add(OpenMembershipSelectStoreMultipleEntity(true, "附近门店", R.mipmap.addr_store_icon_location_small))
            }
            elements.add(OpenMembershipSelectStoreMultipleEntity(storeInfoBean, 8))
        }

        mStoreAdapter.setNewData(elements)
    }

    /**
     * Precedence: the picked city (id, code, name), then checkServiceResult.city, then the phone
     * location (id and name only), then AddressUtils' default city; localCity is computed on every
     * read even when unused.
     */
    private val currentCity: CityBean
        get() {
            val localCity = AddressUtils.getDefaultCity(this)
            return if (selectCity != null) {
                CityBean().apply {
                    setCityID(selectCity!!.cityID)
                    setCityCode(selectCity!!.cityCode)
                    setCityName(selectCity!!.name)
                }
            } else if (checkServiceResult?.city != null) {
                checkServiceResult!!.city
            } else {
                val currentAddress = LocationManager.getInstance().phoneLocation
                if (currentAddress != null) {
                    CityBean().apply {
                        setCityID(LocationManager.getInstance().phoneLocation!!.cityID)
                        setCityName(LocationManager.getInstance().phoneLocation!!.cityName)
                    }
                } else {
                    CityBean().apply {
                        setCityID(localCity.cityID)
                        setCityName(localCity.name)
                    }
                }
            }
        }

    /**
     * Only the label is refreshed; callers that need new data call requestData themselves.
     */
    private fun setSelectedCity(city: SelectCityBean?) {
        selectCity = city
        updateCityView()
    }

    /**
     * Clearing the picked city lets the label and currentCity follow the newly checked location.
     */
    override fun onLocationCheckResult(checkServiceResult: CheckServiceResult?) {
        this.checkServiceResult = checkServiceResult
        // 重置城市
        setSelectedCity(null)
        updateView()
        requestData()
    }

    /**
     * Any earlier checkServiceResult is kept, so loading uses it or falls back to the phone
     * location.
     */
    override fun onLocationCheckFail() {
        updateView()
        requestData()
    }

    /**
     * Permission is asked again only for status 1 when the context is a FragmentActivity; other
     * statuses do nothing.
     */
    override fun onNoLocationPermission(status: Int) {
        val activity = this.context
        if (status == 1 && activity is FragmentActivity) {
            PermissionHelper.checkPermission(activity, PermissionGroups.getLocation(), Runnable { FruitLocationChecker.getInstance().autoLocationOnlyCheck(this@OpenMembershipSelectStoreActivity) })
        }
    }

    /**
     * Back first closes the search overlay; only when it is hidden does the activity close.
     */
    override fun onBackPressed() {
        if (binding.flSearchContainer.visibility == View.VISIBLE) {
            mSearchView.dismiss()
            binding.flSearchContainer.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

}
