/*
 * Lets the user pick a city and returns it to the caller as a "city" Parcelable extra with
 * RESULT_OK. The city list is loaded through AddressDataModel, or from a two-minute cache shared
 * by all instances. It is sorted and expanded into letter-section entities for the main list and
 * the side letter bar. The hot-city grid shows the loaded cities whose names appear in an asset
 * JSON. Typing swaps in a filtered search adapter, and the locate button runs the fresh or fruit
 * location checker, whose result arrives in onLocationCheckResult.
 */
package com.melrevan.android.store.address.ui.city

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationCheckListener
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.fresh.FreshAddressManager
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.framework.api.AppToast
import com.melrevan.android.framework.api.JsonFactory
import com.melrevan.android.framework.permission.PermissionGroups
import com.melrevan.android.framework.permission.PermissionHelper
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.CityEntity
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.ActivitySwitchCityBinding
import com.melrevan.android.store.address.databinding.HeaderHotCityBinding
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView
import com.melrevan.android.store.address.utils.CityUtils
import com.melrevan.android.tools.utils.KeyboardUtils2
import java.util.concurrent.TimeUnit

class SwitchCityActivity : BaseDataBindingActivity<ActivitySwitchCityBinding>(), BaseQuickAdapter.OnItemClickListener,
    LocationCheckListener {

    private val addressModel: AddressDataModel by lazy { AddressDataModel(this) }
    private var selectedCity: SelectCityBean? = null
    /**
     * Sorted list once loaded; stays null until the first load finishes. filterCities searches
     * this list, so a search typed before then gives null data.
     */
    private var cityList: List<SelectCityBean>? = null
    /**
     * The asset is parsed only on first access. Only the names of its entries are used, to pick
     * matching beans out of the loaded list.
     */
    private val freshHotCityList: List<SelectCityBean> by lazy {
        JsonFactory
            .I
            .fromJsonArray(CityUtils.getAssetsJson(context, "addr_fresh_hot_city.json"), SelectCityBean::class.java)
    }
    private val fruitHotCityList: List<SelectCityBean> by lazy {
        JsonFactory
            .I
            .fromJsonArray(CityUtils.getAssetsJson(context, "addr_fruit_hot_city.json"), SelectCityBean::class.java)
    }
    /**
     * Section letters in list order. They are rebuilt by buildCityEntities, fed to the side bar,
     * and used by the scroll listener to map a row's letter to a bar index.
     */
    private val letters: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Set only by the locate button. Location results are acted on only while it is true, and it
     * is cleared after one result has been handled.
     */
    private var waitingLocation = false

    private val searchCityAdapter: CityAdapter by lazy {
        CityAdapter().apply {
            setEmptyView(searchEmptyView)
            // The empty view stays off until a search starts, because afterTextChanged turns it
            // on.
            isUseEmpty(false)
        }
    }
    private val cityAdapter: CityAdapter by lazy { CityAdapter() }
    private val hotCityAdapter: HotCityAdapter by lazy { HotCityAdapter() }

    private val headerBinding: HeaderHotCityBinding by lazy {
        // Inflated against the list's parent without attaching, so the header gets that parent's
        // layout params. The !! fails fast if the layout is not a data-binding layout.
        DataBindingUtil.bind<HeaderHotCityBinding>(
            LayoutInflater
                .from(this)
                .inflate(R.layout.addr_store_header_hot_city, binding.cityRecyclerView.parent as ViewGroup, false)
        )!!
    }
    private val searchEmptyView: AddressListEmptyView by lazy {
        AddressListEmptyView(context).apply {
            updateView(R.mipmap.addr_store_icon_find_empty, "没有找到相关城市")
        }
    }

    private var checkServiceResult: CheckServiceResult? = null

    // 2: fruit city list, 4: fresh city list
    private val pageType: Int by lazy {
        // Any value other than 4 takes the fruit branches here and in requestLocation.
        // loadCityList, however, only maps 2 and 4 to cache keys.
        this.intent.getIntExtra("pageType", 2)
    }

    override fun getLayoutId(): Int = R.layout.addr_store_activity_switch_city

    override fun parseIntentValue(bundle: Bundle?) {
        // Stays null when there is no bundle or no "city" extra; updateView then falls back to the
        // located city.
        selectedCity = bundle?.getParcelable("city")
    }

    override fun initTopBar() = initTopBarForLeft("选择城市")

    override fun initView() {
        binding.hotCityLayout.visibility = View.VISIBLE

        checkServiceResult = if (pageType == 4) {
            CityStatusManager.getFreshBizCityStatus().checkServiceResult
        } else {
            CityStatusManager.getFruitBizCityStatus().checkServiceResult
        }

        binding.cityRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.cityRecyclerView.adapter = cityAdapter
        // The hot-city header becomes adapter position 0, so every list entity sits one position
        // later than its index in cityAdapter.data.
        cityAdapter.addHeaderView(headerBinding.root)

        binding.sideLetterBar.setOnLetterChangedListener { scrollToLetter(it) }

        setupHotCityGrid()
        initData()
        initListener()
        updateView()
    }

    private fun updateView() {
        // The selected city wins over the last location check. If neither gives a name, the
        // locate-failure string is shown.
        val cityName: String? = selectedCity?.name ?: checkServiceResult?.city?.cityName
        binding.currentCityText.text = cityName ?: context.getString(R.string.addr_store_locate_failure)
    }

    private fun setupHotCityGrid() {
        headerBinding.hotCityRecyclerView.layoutManager = GridLayoutManager(context, 4)
        headerBinding.hotCityRecyclerView.adapter = hotCityAdapter
    }

    private fun initData() {
        // May run synchronously on a cache hit or later from the network callback. Sorting is
        // skipped for null or single-item lists. The letter bar is hidden when no letters result.
        val callback: (List<SelectCityBean>?) -> Unit = { list ->
            cityList = list
            if (cityList != null && cityList!!.size >= 2) {
                cityList = CityUtils.compare(cityList!!)
            }
            val sourceList = cityList
            val dataList = mutableListOf<CityEntity>()
            buildCityEntities(sourceList, dataList, letters)
            binding.sideLetterBar.visibility = if (letters.size > 0) View.VISIBLE else View.GONE
            binding.sideLetterBar.setB(letters)
            cityAdapter.setNewData(dataList)
            if (sourceList != null) {
                // Hot cities follow the order of the asset config and use the loaded bean, not the
                // asset one. A config name missing from the loaded list is skipped, so three
                // config names with two matches give a two-cell grid.
                val hotList = mutableListOf<SelectCityBean>()
                val configList = if (pageType == 4) {
                    freshHotCityList
                } else {
                    fruitHotCityList
                }
                configList.forEach { item ->
                    sourceList.firstOrNull { it.name == item.name }?.let { hotList.add(it) }
                }
                setHotCities(hotList)
            }
        }
        // on failure, load once more without a failure handler
        loadCityList(callback, { _, _ ->
            loadCityList(callback)
        })
    }

    private fun setHotCities(list: List<SelectCityBean>) {
        hotCityAdapter.setNewData(list)
        // The header height is only known after layout. This one-shot listener pushes the letter
        // bar's top margin down by that height, so the bar starts below the hot-city area, then
        // removes itself.
        cityAdapter.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.sideLetterBar.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    cityAdapter.headerLayout.height,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                binding.sideLetterBar.layoutParams = layoutParams
                cityAdapter.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * A cached list is returned straight away; an empty cached list counts as a miss and triggers
     * a request. On success the callback runs before caching, and a null response is passed on but
     * not cached. Failures go to fail only when it is given.
     */
    private fun loadCityList(success: ((List<SelectCityBean>?) -> Unit)?, fail: ((Int, HttpError?) -> Unit)? = null) {
        val cacheKey = when (pageType) {
            2 -> "fruitCityList"
            4 -> "freshCityList"
            else -> ""
        }
        val cache = sCacheMap.getIfPresent(cacheKey)
        if (cache != null && cache.isNotEmpty()) {
            success?.invoke(cache)
            return
        }
        // The two booleans tell the request which business list to fetch, derived from pageType.
        addressModel.getCityList(true, pageType == 2, pageType == 4, object : HttpCallback<List<SelectCityBean>> {
            override fun onSuccess(data: List<SelectCityBean>?) {
                success?.invoke(data)
                if (data != null) {
                    sCacheMap.put(cacheKey, data)
                }
            }

            override fun onFail(code: Int, error: HttpError?) {
                fail?.invoke(code, error)
            }
        })
    }

    /**
     * Expects a list already grouped by letter and adds a header entity each time the letter
     * differs from the previous one. For letters B, B, C the data becomes [head B, city, city,
     * head C, city] and keyList becomes [B, C]. If a letter's cities are not contiguous, that
     * letter gets a second header and key.
     */
    private fun buildCityEntities(sourceList: List<SelectCityBean>?, dataList: MutableList<CityEntity>, keyList: MutableList<String>) {
        keyList.clear()
        dataList.clear()
        sourceList?.forEachIndexed { index, item ->
            val firstLetter = CityUtils.getLetter(item)
            if (index == 0) {
                keyList.add(firstLetter)
                dataList.add(CityEntity(true, firstLetter))
            } else if (keyList.size > 0 && firstLetter != keyList.last()) {
                keyList.add(firstLetter)
                dataList.add(CityEntity(true, firstLetter))
            }
            dataList.add(CityEntity(item, firstLetter))
        }
    }

    private fun initListener() {
        binding.locateButton.setOnClickListener(object : View.OnClickListener {
            @ClickTrack
            override fun onClick(v: View?) {
                // The flag is set only after permission is granted, so a denied request leaves
                // later location results ignored.
                PermissionHelper.checkPermission(theActivity, PermissionGroups.getLocation()) {
                    waitingLocation = true
                    requestLocation()
                }
            }
        })

        binding.cityRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.cityRecyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                // Syncs the letter bar with the top visible row. Subtracting headerLayoutCount
                // turns the layout position into a data index; a missing letter gives indexOf −1,
                // which is passed to setChoose.
                if (binding.sideLetterBar.visibility == View.VISIBLE && cityAdapter.data.size - 1 > firstPosition) {
                    val firstEntity = cityAdapter.getItem(firstPosition - cityAdapter.headerLayoutCount)
                    firstEntity?.let {
                        val firstLetter: String = firstEntity.letter ?: ""
                        val keyPosition = letters.indexOf(firstLetter)
                        binding.sideLetterBar.setChoose(keyPosition)
                    }
                }
            }
        })

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = TextUtils.isEmpty(s)
                // Clearing the text restores the full list, the letter bar from the current
                // letters, and the hot-city area.
                if (isEmpty) {
                    binding.cityRecyclerView.adapter = cityAdapter
                    binding.sideLetterBar.visibility = if (letters.size > 0) View.VISIBLE else View.GONE
                    binding.sideLetterBar.setB(letters)
                    binding.hotCityLayout.visibility = View.VISIBLE
                } else {
                    binding.hotCityLayout.visibility = View.GONE
                    // The filtered data is set before the adapter is swapped in, so the list never
                    // shows the previous search's results.
                    filterCities(s.toString())
                    searchCityAdapter.isUseEmpty(true)
                    binding.cityRecyclerView.adapter = searchCityAdapter
                    binding.sideLetterBar.visibility = View.GONE
                }
            }
        })

        hotCityAdapter.setOnItemClickListener(this)
        cityAdapter.setOnItemClickListener(this)
        searchCityAdapter.setOnItemClickListener(this)
    }

    private fun scrollToLetter(letter: String) {
        var adapter = cityAdapter
        // Offset 1 skips the hot-city header on the main list; the search adapter has no header,
        // so its offset is 0. The loop does not stop at a match, so a repeated letter header ends
        // at its last occurrence.
        var targetIndex = 1
        if (!TextUtils.isEmpty(binding.searchEditText.text.toString())) {
            adapter = searchCityAdapter
            targetIndex = 0
        }
        adapter.data.forEachIndexed { index, item ->
            run {
                if (item.isHeader && TextUtils.equals(letter, item.header)) {
                    val layoutManager = binding.cityRecyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(index + /*hot city*/targetIndex, 0)
                }
            }
        }
    }

    private fun filterCities(keyword: String) {
        // Search entities carry an empty letter and no section headers. A null cityList passes
        // null to setNewData.
        val dataList = cityList?.filter {
            CityUtils.searchContact(it, keyword)
        }?.map { CityEntity(it, "") }
        searchCityAdapter.setNewData(dataList)
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base class finishes destruction.
        KeyboardUtils2.hideSoftInput(this)
        super.onDestroy()
    }

    override fun onLocationCheckResult(result: CheckServiceResult?) {
        // Stored even when no tap is waiting, so a later updateView can show this located city
        // when nothing is selected.
        checkServiceResult = result
        if (waitingLocation) {
            //如果是自动定位切换了，就自动选择城市
            if (selectedCity == null || selectedCity!!.name == result?.city?.cityName) {
                if (pageType != 4 || result != null && result.isCityCanSuperVipService) {
                    updateView()
                } else {
                    AppToast.I.shortToast("${selectedCity?.name ?: ""}附近没有门店")
                }
            } else {
                //如果小b服务城市返本地不一致
                val locatedCity = SelectCityBean().apply {
                    lat = result?.checkCityAddress?.lat
                    lon = result?.checkCityAddress?.lon
                    name = result?.checkCityAddress?.cityName
                }
                if (pageType == 4 && (result == null || !result.isCityCanSuperVipService)) {
                    AppToast.I.shortToast("${locatedCity.name ?: ""}附近没有门店")
                } else {
                    selectedCity = locatedCity
                    val data = Intent()
                    selectedCity?.let { data.putExtra("city", it as Parcelable) }
                    // The result is set without finishing, so leaving the screen afterwards still
                    // returns the located city.
                    setResult(Activity.RESULT_OK, data)
                }
                updateView()
            }
            waitingLocation = false
        }
    }

    override fun onNoLocationPermission(type: Int) {
        // Only type 1 asks for permission again. This path does not set waitingLocation, so its
        // result is not acted on unless a tap is already pending.
        if (type == 1) {
            PermissionHelper.checkPermission(this, PermissionGroups.getLocation()) {
                requestLocation()
            }
        }
    }

    private fun requestLocation() {
        if (pageType == 4)
            FreshAddressManager.getInstance().autoLocationOnlyCheck(this)
        else
            FruitLocationChecker.getInstance().autoLocationOnlyCheck(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Covers both the main and search adapters; tapping a letter header does nothing.
        if (adapter is CityAdapter) {
            val cityEntity = adapter.getItem(position)
            if (cityEntity != null && !cityEntity.isHeader) {
                finishWithCity(cityEntity.t)
            }
        } else if (adapter is HotCityAdapter) {
            val hotCity = adapter.getItem(position)
            hotCity?.let { finishWithCity(it) }
        }
    }

    private fun finishWithCity(city: SelectCityBean?) {
        // A null city still returns RESULT_OK, but the Intent has no "city" extra.
        val data = Intent()
        city?.let { data.putExtra("city", it as Parcelable) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    class CityAdapter : BaseSectionQuickAdapter<CityEntity, BaseViewHolder>(R.layout.addr_store_item_city, R.layout.addr_store_item_city_head, null) {
        override fun convert(helper: BaseViewHolder, item: CityEntity) {
            helper.setText(R.id.tvCityName, item.t.name)
        }

        override fun convertHead(helper: BaseViewHolder, item: CityEntity) {
            helper.setText(R.id.tvGroupName, item.header)
        }
    }

    class HotCityAdapter : BaseQuickAdapter<SelectCityBean, BaseViewHolder>(R.layout.addr_store_item_hot_city) {
        override fun convert(helper: BaseViewHolder, item: SelectCityBean) {
            helper.setText(R.id.tvCityName, item.name)
        }
    }

    companion object {
        /**
         * Shared by every instance of the activity: at most 10 entries, each dropped 2 minutes
         * after it is written, keyed by page type in loadCityList.
         */
        val sCacheMap: Cache<String, List<SelectCityBean>> by lazy {
            CacheBuilder.newBuilder()
                .maximumSize(10)
                .expireAfterWrite(2, TimeUnit.MINUTES)
                .concurrencyLevel(5)
                .recordStats()
                .build<String, List<SelectCityBean>>()
        }

        /**
         * Only builds the Intent; the caller launches it and reads "city" from the returned data.
         */
        fun start(context: Context, pageType: Int = 2, city: SelectCityBean? = null): Intent {
            val intent = Intent(context, SwitchCityActivity::class.java)
            city?.let { intent.putExtra("city", it as Parcelable) }
            intent.putExtra("pageType", pageType)
            return intent
        }
    }
}
