/*
 * Lets the user pick a location for an address from a map, a list of addresses around a point, or
 * a keyword search within a city, and returns the pick as an AddressBean in the activity result.
 * Once the map has loaded, loadCityMap runs a surroundings search. Its first result decides where
 * the map is centred, and later camera moves send new points to the same geoSearch, which
 * refreshes the nearby list. Typing runs POI searches, and searchSeq lets only the newest reply
 * reach the search list. LocateAddressPage wraps the activity in a fragment with no view, so
 * callers get a ResultCallback instead of handling onActivityResult.
 */
package com.melrevan.android.store.address.ui.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.config.AddressConfig2
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.sensor.center.annotations.ScreenElement
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.adapter.StreetAddressAdapter
import com.melrevan.android.store.address.bean.SearchAddressBean
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.databinding.LocateAddressBinding
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView
import com.melrevan.android.thirdparty.map.api.IMapGeoSearch
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch
import com.melrevan.android.thirdparty.MapManager
import com.melrevan.android.tools.utils.KeyboardUtils2
import com.melrevan.android.tools.utils.PriceUtils
import com.melrevan.buy.utils.DensityUtils

class LocateAddressActivity : BaseDataBindingActivity<LocateAddressBinding>() {

    companion object {
        /**
         * The city and pageType extras are put only when city is non-null, so without a city the
         * activity sees a null city and the default pageType of 2. The result goes to the
         * fragment's onActivityResult under requestCode.
         */
        fun start(fragment: Fragment, city: SelectCityBean? = null, pageType: Int = 2, requestCode: Int) {
            val intent = Intent(fragment.requireActivity(), LocateAddressActivity::class.java)
            if (city != null) {
                intent.putExtra("city", city as Parcelable)
                intent.putExtra("pageType", pageType)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private var city: SelectCityBean? = null
    /**
     * Chooses the city-status source that searchSurroundings reads: 16, 32 and 64 use the
     * fresh-business status, and any other value uses the fruit-business one.
     */
    private val pageType by lazy { intent?.getIntExtra("pageType", 2) ?: 2 }//页面起始来源，默认2

    /**
     * Filled by every surroundings result, including those started by camera moves after the map
     * is shown.
     */
    private val addressAdapter by lazy { StreetAddressAdapter(false, true) }
    /**
     * The empty view starts switched off, so no placeholder shows before the first search replies;
     * searchPoi's callbacks switch it on.
     */
    private val searchAdapter by lazy {
        StreetAddressAdapter(true).apply {
            setEmptyView(this@LocateAddressActivity.emptyView)
            isUseEmpty(false)
        }
    }
    private val mapApi by lazy { MapManager.getInstance().mapApi }
    private val locationView by lazy { MapManager.getInstance().mapApi.getLocationView(this) }
    /**
     * Replaced on each searchSurroundings call; the map's camera callback reuses it, so camera
     * moves reload surroundings through the latest searcher.
     */
    private var geoSearch: IMapGeoSearch? = null
    //地图只在首次拿到周边地址时展示
    private var mapShown = false
    //选中的地址
    private var selectedAddress: AddressBean? = null
    /**
     * Only reverseGeocode writes these three fields, and it finishes the activity straight after,
     * so a nearby-list pick normally copies empty strings from them.
     */
    private var gisStreet: String = ""
    private var gisStreetNumber: String = ""
    private var province: String = ""
    /**
     * Each searchPoi call takes the next number. For example, typing "ab" starts searches 1 and 2;
     * if search 1 replies after search 2, its seq of 1 no longer equals searchSeq 2 and the reply
     * is dropped.
     */
    private var searchSeq = 0

    private val emptyView by lazy {
        AddressListEmptyView(this).apply {
            updateView(R.drawable.home_nothing_defaultpage, "搜索结果为空")
        }
    }

    override fun getLayoutId() = R.layout.addr_store_activity_locate_address

    override fun parseIntentValue(bundle: Bundle?) {
        // Stays null when start was called without a city, and the name lookups then fall back to
        // the phone's city.
        city = intent.getParcelableExtra("city")
    }

    /**
     * The map view is added here, but nothing is searched until the map-loaded callback set in
     * initListener runs loadCityMap.
     */
    @TrackAppViewScreen(ScreenElement(screenCode = "2105", screenName = "定位地址页"))
    override fun initView() {
        binding.addressList.layoutManager = LinearLayoutManager(this)
        binding.addressList.adapter = addressAdapter
        binding.mapContainer.addView(locationView.rootView)
        initSearchList()
        initListener()
    }

    override fun initTopBar() {
        initTopBarForLeft("定位地址")
    }

    private fun initSearchList() {
        binding.searchResultList.layoutManager = LinearLayoutManager(this)
        binding.searchResultList.adapter = searchAdapter
    }

    private fun initListener() {
        // On the IME search action, text that is empty after trimming clears and hides the
        // results; otherwise a search runs. Returning true marks the action as handled.
        binding.searchAddress.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = binding.searchAddress.text?.toString()?.trim()
                if (TextUtils.isEmpty(content)){
                    searchAdapter.isUseEmpty(false)
                    searchAdapter.setNewData(null)
                    binding.searchResultList.visibility = View.GONE
                }else {
                    searchPoi(content ?: "")
                    binding.searchResultList.visibility = View.VISIBLE
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, so each keystroke starts a new request; unlike the IME path, the
            // text is not trimmed here.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)){
                    searchAdapter.setNewData(null)
                    binding.searchResultList.visibility = View.GONE
                }else {
                    val text = s?.toString() ?: ""
                    searchPoi(text)
                    binding.searchResultList.visibility = View.VISIBLE
                }
            }
        })
        // Waiting for the map-loaded signal means showMap is only called on a map that is ready.
        locationView.setOnMapLoadedCallback {
            loadCityMap()
        }
        // A nearby pick is returned at once, with no reverse geocode.
        addressAdapter.setOnItemClickListener { _, _, position ->
            val bean = addressAdapter.getItem(position)
            if (bean != null){
                val address = AddressBean()
                address.lon = bean.lon
                address.lat = bean.lat
                address.cityName = bean.cityName
                address.gisAddress = bean.gisAddress
                address.gisDistrict = bean.gisDistrict
                address.gisStreet = gisStreet
                address.gisStreetNumber = gisStreetNumber
                address.gisProvince = province
                setResultAddress(address)
                finish()
            }
        }
        // A search pick returns only from reverseGeocode's success callback, which fills in the
        // street, number and province before finishing.
        searchAdapter.setOnItemClickListener { _, _, position ->
            val bean = searchAdapter.getItem(position)
            if (bean != null){
                val address = AddressBean()
                address.lon = bean.lon
                address.lat = bean.lat
                address.cityName = bean.cityName
                address.gisAddress = bean.gisAddress
                address.gisDistrict = bean.gisDistrict
                selectedAddress = address
                reverseGeocode(PriceUtils.parseDouble(bean.lon), PriceUtils.parseDouble(bean.lat))
            }
        }
        // Gaining focus shows the hint, and setHintVisibility hides it again after two seconds.
        binding.searchAddress.setOnFocusChangeListener { _, hasFocus ->
            setHintVisibility(if (hasFocus) View.VISIBLE else View.GONE)
        }
    }

    private fun loadCityMap(){
        // Uses the intent city, then the phone's located city, then a fixed city name.
        val cityName = if (city != null) city!!.name else (LocationManager.getInstance().phoneLocation?.cityName ?: "深圳市")
        searchSurroundings(cityName){
            // Only the first reply positions the map. Later replies from camera moves still reach
            // this listener but leave the map where it is.
            if (!mapShown){
                mapShown = true
                // After sorting, item 0 is the address nearest the phone. showMap takes lat then
                // lon, while loadSurroundingsData takes lon then lat.
                if (it != null && it.isNotEmpty()){
                    val addressBean = it.get(0)
                    locationView.showMap(PriceUtils.parseDouble(addressBean.lat),
                            PriceUtils.parseDouble(addressBean.lon)) { cameraChangeFinishStatus ->
                                geoSearch?.loadSurroundingsData(cameraChangeFinishStatus.lon, cameraChangeFinishStatus.lat)
                    }
                }else {
                    // With no results, the map centres on the phone location when both values
                    // parse as numbers, or on a fixed coordinate pair otherwise.
                    val phoneLocation = LocationManager.getInstance().phoneLocation
                    val lat = if (phoneLocation?.lat != null && DensityUtils.isDoubleOrFloat(phoneLocation.lat)) phoneLocation.lat.toDouble() else 22.548515
                    val lon = if (phoneLocation?.lon != null && DensityUtils.isDoubleOrFloat(phoneLocation.lon)) phoneLocation.lon.toDouble() else 114.066112
                    locationView.showMap(lat, lon) { cameraChangeFinishStatus ->
                        geoSearch?.loadSurroundingsData(cameraChangeFinishStatus.lon, cameraChangeFinishStatus.lat)
                    }
                }
            }
        }
    }

    /**
     * The posted hide is not cancelled, so a hide queued by an earlier focus can hide a later one
     * before its two seconds are up.
     */
    private fun setHintVisibility(visibility: Int) {
        binding.hintSearch.visibility = visibility
        if (visibility == View.VISIBLE) {
            binding.hintSearch.postDelayed({
                binding.hintSearch.visibility = View.GONE
            }, 2000)
        }
    }

    //搜索周边地址
    private fun searchSurroundings(cityName: String, listener: ((categoryStr: List<SearchAddressBean>?) -> Unit)){
        // On success the list is mapped and sorted, passed to listener, then put in
        // addressAdapter. On failure nothing happens and the list keeps its old rows.
        geoSearch = mapApi.getIMapGeoSearch(object : IMapGeoSearch.OnApiGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(apiAddressComponent: IMapGeoSearch.ApiAddressComponent, isLoadMore: Boolean) {
                val searchAddressList = apiAddressComponent.apiGeoAddresses?.map {
                    SearchAddressBean().apply {
                        this.lat = it.lat.toString()
                        this.lon = it.lon.toString()
                        this.gisAddress = it.gisAddress
                        this.detailAddress = it.detailAddress
                        this.cityName = it.cityName
                        this.gisDistrict = it.gisDistrict
                        this.distance = MapManager.getInstance().mapApi.locationApi.calculateTwoPointDistance(LocationManager.getInstance().phoneLocation?.lat,
                                LocationManager.getInstance().phoneLocation?.lon, it.lat.toString(), it.lon.toString()).toString()
                    }
                }?.toMutableList()
                // Sorts ascending by distance to the phone location; lists of zero or one item
                // skip sorting, and items with a null distance sort first.
                if (searchAddressList != null && searchAddressList.size > 1){
                    searchAddressList.sortBy { it.distance?.toInt() }
                }
                listener.invoke(searchAddressList)
                //默认地址列表搜索结果
                addressAdapter.setNewData(searchAddressList)
            }

            override fun onGetGeoCodeFail() {
            }
        })
        val cityCheckAddress = if (pageType == 16 || pageType == 32 || pageType == 64){
            CityStatusManager.getFreshBizCityStatus().cityCheckAddress
        }else {
            CityStatusManager.getFruitBizCityStatus().cityCheckAddress
        }
        // Three-way choice of where to search: the service city's coordinates when they are not
        // default, location is disabled in AddressConfig2 and the names match; else the phone's
        // coordinates when cityName equals the phone's city; else a search by city name.
        val isDefaultLonLat = cityCheckAddress?.isDefaultLonLat() ?: false
        //服务城市的经度纬度
        if (!isDefaultLonLat && !AddressConfig2.isEnableLocation()
                && !TextUtils.isEmpty(cityName) && TextUtils.equals(cityName, cityCheckAddress?.cityName)){
            // A null or unparseable coordinate falls back to a fixed value; longitude is passed
            // first.
            geoSearch?.loadSurroundingsData(if (cityCheckAddress?.lon != null && DensityUtils.isDoubleOrFloat(cityCheckAddress.lon)) cityCheckAddress.lon.toDouble() else 114.066112,
                    if (cityCheckAddress?.lat != null && DensityUtils.isDoubleOrFloat(cityCheckAddress.lat)) cityCheckAddress.lat.toDouble() else 22.548515)
            return
        }
        if (!TextUtils.isEmpty(cityName) && TextUtils.equals(cityName, LocationManager.getInstance().phoneLocation?.cityName)){
            val phoneLocation = LocationManager.getInstance().phoneLocation
            geoSearch?.loadSurroundingsData(if (phoneLocation?.lon != null && DensityUtils.isDoubleOrFloat(phoneLocation.lon)) phoneLocation.lon.toDouble() else 114.066112,
                    if (phoneLocation?.lat != null && DensityUtils.isDoubleOrFloat(phoneLocation.lat)) phoneLocation.lat.toDouble() else 22.548515)
            return
        }
        // Used when neither coordinate source matches the city name, such as for a city picked by
        // the user that differs from the phone's city.
        geoSearch?.loadSurroundingsDataCity(cityName, true)
    }

    //逆地址搜索
    private fun reverseGeocode(lon: Double, lat: Double){
        // A new searcher is made per call. On success the reverse province, street and number are
        // stored and copied into selectedAddress, which is then returned before the activity
        // finishes. On failure nothing happens and the activity stays open.
        val mapSearchData = mapApi.getIMapGeoSearch(object : IMapGeoSearch.OnApiGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(apiAddressComponent: IMapGeoSearch.ApiAddressComponent, isLoadMore: Boolean) {
                province = apiAddressComponent.reverseProvince
                gisStreet = apiAddressComponent.reverseStreet
                gisStreetNumber = apiAddressComponent.reverseStreetNumber
                selectedAddress?.gisStreet = gisStreet
                selectedAddress?.gisStreetNumber = gisStreetNumber
                selectedAddress?.gisProvince = province
                setResultAddress(selectedAddress)
                finish()
            }

            override fun onGetGeoCodeFail() {

            }
        })
        mapSearchData.loadSurroundingsData(lon, lat)
    }

    private fun searchPoi(content: CharSequence){
        val cityName = city?.name ?: (LocationManager.getInstance().phoneLocation?.cityName ?: "深圳市")
        // The pre-increment means each call's seq equals searchSeq until a newer search starts.
        val seq = ++searchSeq
        val mapSearchData = mapApi.getIMapPoiSearch(object : IMapPoiSearch.OnMapPoiSearchListener {
            override fun onPoiSearchSuccess(addresses: List<IMapPoiSearch.ApiPoiAddress>?) {
                // Drops replies from any search that a newer one has replaced.
                if (seq != searchSeq) return
                val searchAddressList = addresses?.map {
                    SearchAddressBean().apply {
                        this.lat = it.lat.toString()
                        this.lon = it.lon.toString()
                        this.gisAddress = it.gisAddress
                        this.detailAddress = it.detailAddress
                        this.cityName = it.cityName
                        this.gisDistrict = it.gisDistrict
                        this.distance = MapManager.getInstance().mapApi.locationApi.calculateTwoPointDistance(LocationManager.getInstance().phoneLocation?.lat,
                                LocationManager.getInstance().phoneLocation?.lon, it.lat.toString(), it.lon.toString()).toString()
                    }
                }?.toMutableList()
                if (searchAddressList != null && searchAddressList.size > 1){
                    searchAddressList.sortBy { it.distance?.toInt() }
                }
                // With the empty view switched on, a null or empty result shows the placeholder
                // instead of a blank list.
                searchAdapter.isUseEmpty(true)
                searchAdapter.setNewData(searchAddressList)
            }

            // A timeout keeps the old rows and only refreshes the list with the empty view
            // switched on.
            override fun onPoiSearchTimeout() {
                searchAdapter.isUseEmpty(true)
                searchAdapter.notifyDataSetChanged()
            }
        })
        // Searches within the same city choice that loadCityMap uses.
        mapSearchData.searchInCity(content, cityName)
    }

    /**
     * Always reports RESULT_OK. A null address gives an intent without the extra, which
     * LocateAddressPage reads back as a null bean.
     */
    private fun setResultAddress(address: AddressBean?){
        val intent = Intent().apply {
            if(address != null){
                putExtra("LocationAddress", address)
            }
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * On a touch down outside the focused EditText, focus is cleared, which also hides the hint
     * through the focus listener, and the keyboard is hidden. The event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(currentFocus, ev) && binding.searchAddress.isFocusable) {
                binding.searchAddress.clearFocus()
                KeyboardUtils2.hideSoftInput(currentFocus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the box from searchAddress's window position and the focused view's size, then
     * compares it with the event's x and y. Any focus that is not an EditText, including null,
     * counts as outside.
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        return if (v is EditText) {
            val location = IntArray(2)
            binding.searchAddress.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + v.width
            val bottom = top + v.height
            !(event.x >= left && event.x <= right && event.y >= top && event.y <= bottom)
        } else {
            true
        }
    }

    /**
     * A fragment with no view, added with no container: it opens the activity in onCreate, sends
     * the result to callback, and then removes itself.
     */
    open class LocateAddressPage : Fragment() {

        private var callback: ResultCallback<AddressBean>? = null
        private var fragmentManager: FragmentManager? = null

        companion object {
            /**
             * As in the activity's start, the arguments stay empty without a city, so pageType
             * then defaults to 2.
             */
            fun start(manager: FragmentManager, city: SelectCityBean? = null, pageType: Int = 2, callback: ResultCallback<AddressBean>? = null) {
                val page = LocateAddressPage()
                val args = Bundle().apply {
                    if (city != null) {
                        putParcelable("city", city)
                        putInt("pageType", pageType)
                    }
                }
                page.arguments = args
                page.setCallBack(callback)
                page.setStartPageFragmentManager(manager)
                // The page is added with a null tag and committed allowing state loss, so a launch
                // from a saved state still goes through.
                manager.beginTransaction()
                        .add(page, null)
                        .commitAllowingStateLoss()
            }
        }

        private val cityBean by lazy { arguments?.getParcelable<SelectCityBean>("city") }
        private val pageType by lazy { arguments?.getInt("pageType", 2) ?: 2 }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The saved-state check stops a recreated fragment from opening a second activity.
            if (savedInstanceState == null) {
                startLocateActivity()
            }
        }

        fun setCallBack(callback: ResultCallback<AddressBean>?) {
            this.callback = callback
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            this.fragmentManager = fragmentManager
        }

        /**
         * Request code 2 must match the check in onActivityResult, or the callback never fires.
         */
        protected open fun startLocateActivity() {
            LocateAddressActivity.start(this, cityBean, pageType, 2)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The callback runs only for request 2 with RESULT_OK, but the fragment removes itself
            // for any result, including a cancel.
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                // Reads the extra under the same key that setResultAddress writes.
                val bean = data?.getSerializableExtra("LocationAddress") as AddressBean?
                callback?.callBack(bean)
            }
            (fragmentManager ?: parentFragmentManager).run {
                beginTransaction().remove(this@LocateAddressPage).commitAllowingStateLoss()
            }
        }
    }
}
