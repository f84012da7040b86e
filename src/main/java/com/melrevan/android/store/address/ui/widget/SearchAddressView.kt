/*
 * Full-screen overlay for searching places: the user types a keyword, a POI search runs within a
 * city through the map API, and the results are listed sorted by distance from a reference point,
 * with the keyword highlighted. show() stores the city and reference coordinates and opens the
 * keyboard. Text edits or the search button go through searchWithEditText into searchPoi, which
 * hands the results and the keyword to SearchAddressAdapter. Tapping a row runs a location check,
 * passes the checked address to callback and then dismisses. A sequence counter discards responses
 * from searches that a newer one has superseded.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.addressbiz.listener.LocationCheckListener2
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.framework.api.AppToast
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.SearchAddressBean
import com.melrevan.android.store.address.databinding.SearchAddressLayoutBinding
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.utils.SpannableUtils
import com.melrevan.android.thirdparty.MapManager
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch
import com.melrevan.android.thirdparty.map.api.MapApi
import com.melrevan.android.thirdparty.map.location.LocationAddress
import com.melrevan.android.tools.utils.KeyboardUtils2
import com.melrevan.android.ui.edittext.ClearEditText
import kotlin.comparisons.compareValues

/**
 * 搜索地图地址视图
 */
open class SearchAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child during
     * construction.
     */
    private val viewBinding: SearchAddressLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.addr_store_layout_search_address,
        this,
        true
    )
    /**
     * Fetched only on the first search.
     */
    private val mapApi: MapApi by lazy { MapManager.getInstance().getMapApi() }
    private var cityName: String? = null
    /**
     * Reference coordinates kept as strings. If either one is empty, no distance is computed and
     * every result's distance is "".
     */
    private var lat: String = ""
    private var lon: String = ""
    /**
     * Incremented by each searchPoi call. Each listener keeps its own copy and ignores its
     * response unless the copy still matches, so only the newest search fills the list.
     */
    private var searchSeq = 0
    /**
     * Kept as a single instance so that removeCallbacks can cancel a hide that is already pending
     * before a new one is posted.
     */
    private val hideTipRunnable = Runnable { hideTipDelayed() }

    /**
     * The empty view is attached but disabled, so an empty list is not shown as "no results" until
     * a search response has arrived.
     */
    private val searchAddressAdapter: SearchAddressAdapter by lazy {
        SearchAddressAdapter().apply {
            setEmptyView(searchEmptyView)
            isUseEmpty(false)
        }
    }

    private val searchEmptyView: AddressListEmptyView by lazy {
        AddressListEmptyView(context).apply {
            updateView(R.mipmap.addr_store_icon_store_empty, context.getString(R.string.addr_store_geo_address_empty))
        }
    }

    /**
     * Receives the checked address for the row the user picked. It is invoked before dismiss().
     */
    var callback: ((LocationAddress) -> Unit)? = null

    /**
     * Starts hidden; only show() makes it visible.
     */
    init {
        isVisible = false
        initView()
    }

    /**
     * Also hides the result list left over from any earlier session. An empty cityName is replaced
     * by a fallback city in searchPoi.
     */
    fun show(cityName: String, lat: String, lon: String) {
        this.cityName = cityName
        this.lat = lat
        this.lon = lon
        isVisible = true
        viewBinding.rvSearchResult.visibility = View.GONE
        viewBinding.etSearch.requestFocus()
        KeyboardUtils2.showSoftInput(viewBinding.etSearch)
    }

    private fun initView() {
        viewBinding.rvSearchResult.layoutManager = LinearLayoutManager(context)
        viewBinding.rvSearchResult.adapter = searchAddressAdapter

        viewBinding.ivBack.setOnClickListener {
            dismiss()
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit starts a new search. Clearing the text empties the adapter and hides the
            // list, which also happens when dismiss() calls setText("").
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    searchAddressAdapter.setNewData(null, "")
                    viewBinding.rvSearchResult.visibility = View.GONE
                } else {
                    searchWithEditText(viewBinding.etSearch)
                    viewBinding.rvSearchResult.visibility = View.VISIBLE
                }
            }
        })

        // Runs the same search again for the current text. Empty text shows a toast instead.
        viewBinding.tvSearch.setOnClickListener {
            if (!TextUtils.isEmpty(viewBinding.etSearch.text.toString())) {
                searchWithEditText(viewBinding.etSearch)
                viewBinding.rvSearchResult.visibility = View.VISIBLE
            } else {
                AppToast.I.shortToast("请输入关键字")
            }
        }
        searchAddressAdapter.setOnItemClickListener { adapter, view, position ->
            val item = searchAddressAdapter.getItem(position)
            // Callback and dismiss run only when the check returns a non-null result with a
            // non-null checkCityAddress. Otherwise the view stays open.
            item?.also { checkSearchAddress ->
                FruitLocationChecker.getInstance().locationOnlyCheck(checkSearchAddress,
                    object : LocationCheckListener2 {
                        override fun onLocationCheckResult(result: CheckServiceResult?) {
                            result?.checkCityAddress?.also {
                                callback?.invoke(it)
                                dismiss()
                            }
                        }
                    })
            }
        }
        // Gaining focus shows the tip for a limited time. Losing focus hides it at once.
        viewBinding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            val vis = if (hasFocus) View.VISIBLE else View.GONE
            setTipVisibility(vis)
        }
    }

    /**
     * 以输入框的内容做POI搜索
     */
    protected open fun searchWithEditText(editText: ClearEditText) {
        // Leading and trailing whitespace is trimmed, and null text becomes an empty keyword.
        val keyword = editText.text?.toString()?.trim()?.toString() ?: ""
        searchPoi(keyword)
    }

    /**
     * 控制提供提示是否显示,主要是交互
     */
    private fun setTipVisibility(visibility: Int) {
        // Each time the tip is shown, the 2000 ms hide timer restarts, so repeated focus changes
        // never stack several hides.
        viewBinding.tvTip.visibility = visibility
        if (visibility == View.VISIBLE) {
            viewBinding.tvTip.removeCallbacks(hideTipRunnable)
            viewBinding.tvTip.postDelayed(hideTipRunnable, 2000)
        }
    }

    /**
     * 隐藏提示控件
     */
    private fun hideTipDelayed() {
        viewBinding.tvTip.visibility = View.GONE
    }

    /**
     * 根据关键字poi搜索
     *
     * @param keyword 关键字
     */
    private fun searchPoi(keyword: CharSequence) {
        // Searches a fixed default city when no city name was supplied.
        val city = if (TextUtils.isEmpty(cityName)) "深圳市" else cityName
        val seq = ++searchSeq
        mapApi.getIMapPoiSearch(object : IMapPoiSearch.OnMapPoiSearchListener {
            override fun onPoiSearchSuccess(apiPoiAddress: MutableList<IMapPoiSearch.ApiPoiAddress>?) {
                // Drops a stale response. For example, if seq is 3 but a later keystroke has
                // raised searchSeq to 4, this result is ignored.
                if (seq != searchSeq) return
                val searchAddressBeans = apiPoiAddress?.map {
                    SearchAddressBean().apply {
                        this.lat = it.lat.toString()
                        this.lon = it.lon.toString()
                        this.gisAddress = it.gisAddress
                        this.detailAddress = it.detailAddress
                        this.cityName = it.cityName
                        gisDistrict = it.gisDistrict
                        // The distance from the stored reference point is computed only when both
                        // stored coordinates are present. Its string form is kept for sorting and
                        // display.
                        distance = if (TextUtils.isEmpty(this@SearchAddressView.lat) || TextUtils.isEmpty(this@SearchAddressView.lon)) {
                            ""
                        } else {
                            val distance = MapManager.getInstance().getMapApi().getLocationApi()
                                .calculateTwoPointDistance(
                                    this@SearchAddressView.lat,
                                    this@SearchAddressView.lon,
                                    it.lat.toString(),
                                    it.lon.toString()
                                )
                            distance.toString()
                        }
                    }
                }?.toMutableList()
                // Sorting runs only with two or more results. A distance that is empty, or that
                // contains any non-digit (such as "120.5"), counts as 0 and sorts first. For
                // example, "850", "120" and "" sort as "", "120", "850".
                if (searchAddressBeans?.size ?: 0 > 1) {
                    searchAddressBeans?.sortWith { o1, o2 ->
                        val dis1  = if (TextUtils.isEmpty(o1.distance)){
                            0
                        }else if (TextUtils.isDigitsOnly(o1.distance)){
                            o1.distance?.toInt()
                        }else{
                            0
                        }
                        val dis2  = if (TextUtils.isEmpty(o2.distance)){
                            0
                        }else if (TextUtils.isDigitsOnly(o2.distance)){
                            o2.distance?.toInt()
                        }else{
                            0
                        }
                        compareValues(dis1,dis2)
                    }
                }
                // The keyword is passed for highlighting. A null list clears the rows, and the
                // empty view is enabled from now on.
                searchAddressAdapter.setNewData(searchAddressBeans, keyword.toString())
                searchAddressAdapter.isUseEmpty(true)
            }

            // Keeps whatever rows are already shown. It only enables the empty view and redraws,
            // so a first search that times out shows the empty state.
            override fun onPoiSearchTimeout() {
                searchAddressAdapter.isUseEmpty(true)
                searchAddressAdapter.notifyDataSetChanged()
            }
        }).searchInCity(keyword, city)
    }

    /**
     * Clearing the text goes through the TextWatcher, which empties and hides the list. cityName
     * is reset, so the next show() must supply it again, while lat and lon are kept.
     */
    fun dismiss() {
        this.isVisible = false
        viewBinding.etSearch.setText("")
        cityName = null
        KeyboardUtils2.hideSoftInput(this)
    }

    /**
     * List adapter that highlights the current search keyword inside each address name.
     */
    class SearchAddressAdapter :
        BaseQuickAdapter<SearchAddressBean, BaseViewHolder>(R.layout.addr_store_item_search_address) {

        /**
         * Keyword used by convertItem when it colours matches. It is replaced on every setNewData
         * call.
         */
        private var searchKeyword = ""

        override fun convert(helper: BaseViewHolder, item: SearchAddressBean) {
            convertItem(helper, item)
        }

        /**
         * 设置新的数据
         * 这里是需要传入输入的关键字
         */
        fun setNewData(data: List<SearchAddressBean>?, keyword: String) {
            // Stored before super.setNewData refreshes the rows, so the rows that are bound use
            // the new keyword.
            searchKeyword = keyword
            super.setNewData(data)
        }

        protected open fun convertItem(helper: BaseViewHolder, item: SearchAddressBean) {
            val gisAddress = SpannableString(item.gisAddress)
            // Occurrences of searchKeyword in the address name get a foreground colour span taken
            // from a colour resource.
            val mapSpannableStringSpan = SpannableUtils.mapDuplicationSpannableStringSpan(
                gisAddress,
                arrayOf(searchKeyword),
                ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F))
            )
            // The distance is formatted only when it is non-null, and an empty string still goes
            // through getFormatDistance.
            helper.setText(R.id.tvAddressName, mapSpannableStringSpan)
                .setText(R.id.tvDetailAddress, item.detailAddress)
                .setText(R.id.tvDistance, item.distance?.let { AddressUtils.getFormatDistance(it) })
        }
    }
}
