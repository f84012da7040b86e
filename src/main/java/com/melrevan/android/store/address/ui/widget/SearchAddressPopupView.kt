/*
 * A popup opened below an anchor view lets the user type a keyword, searches map points of
 * interest in one city and lists the matches, each keyword in the name highlighted and the list
 * ordered by distance from an origin point. Each edit goes to addressChanged, which either clears
 * the list or calls searchAddress. The search listener turns the API results into
 * SearchAddressBean rows and hands them to the adapter together with the keyword that produced
 * them. Picking a row or the city label fires the caller's callback and then dismisses. Dismissal
 * clears the text and hides the keyboard.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.SearchAddressBean
import com.melrevan.android.store.address.databinding.AddrStorePopupSearchAddressBinding
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.utils.SpannableUtils
import com.melrevan.android.thirdparty.MapManager
import com.melrevan.android.thirdparty.map.api.IMapPoiSearch
import com.melrevan.android.thirdparty.map.api.MapApi
import com.melrevan.android.thirdparty.map.location.LocationAddress
import com.melrevan.android.tools.utils.KeyboardUtils2
import com.melrevan.buy.utils.DensityUtils

/**
 * If either origin coordinate is empty, no distances are computed and rows keep the search order.
 */
class SearchAddressPopupView(context: Context, private val cityName: String? = "深圳市", private val originLat:String? = "", private val originLon:String? = "") : PartShadowPopupView(context) {
    companion object {

        /**
         * Builds and shows the popup through XPopup, and returns the instance so the caller can
         * set selectAddressCallback and selectCityListener afterwards. The optional callback
         * receives true when the popup is shown and false when it is dismissed.
         */
        fun show(
            context: Context,
            view: View,
            cityName: String? = "深圳市",
            originLat:String? = "",
            originLon:String? = "",
            callback: ((Boolean) -> Unit)? = null
        ): SearchAddressPopupView {
            return XPopup.Builder(context)
                .atView(view)
                .isClickThrough(true)
                .animationDuration(0)
                .isLightStatusBar(true)
                .autoOpenSoftInput(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        callback?.invoke(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        callback?.invoke(false)
                    }
                })
                .asCustom(SearchAddressPopupView(context, cityName,originLat,originLon))
                .show() as SearchAddressPopupView
        }
    }

    /**
     * Stays null until initPopupContent binds the inflated layout, so every access uses safe
     * calls.
     */
    var mViewBinding: AddrStorePopupSearchAddressBinding? = null

    var selectAddressCallback: ((LocationAddress) -> Unit)? = null
    var selectCityListener: OnClickListener? = null

    /**
     * Shown by the adapter only after isUseEmpty(true), which first happens when a search replies.
     */
    private val searchEmptyView: AddressListEmptyView by lazy {
        AddressListEmptyView(getContext()).apply {
            updateView(R.mipmap.addr_store_icon_store_empty,getContext().getString(R.string.addr_store_geo_address_empty))
            setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom + DensityUtils.getDp(20))
        }
    }

    private val searchAddressAdapter by lazy { SearchAddressAdapter()
        .apply {
            setEmptyView(searchEmptyView)
            // Hides the empty view until the first search reply, so an untouched popup does not
            // show the empty state.
            isUseEmpty(false)
        } }

    private val mapApi: MapApi by lazy { MapManager.getInstance().getMapApi() }

    override fun getImplLayoutId(): Int {
        return R.layout.addr_store_popup_search_address
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mViewBinding = DataBindingUtil.bind(popupImplView)
        mViewBinding?.root?.let {
            // Stretches the root to fill the popup area. A tap anywhere outside the list then
            // reaches the root click listener and dismisses.
            it.layoutParams = mViewBinding?.root?.layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        mViewBinding?.apply {
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = searchAddressAdapter
            // A null or empty cityName shows the same fixed default city that searchAddress
            // searches in.
            cityText?.text = if(TextUtils.isEmpty(cityName)) "深圳市"  else cityName
            searchEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Each edit starts its own search request. Late replies for older text are dropped
                // in onPoiSearchSuccess.
                override fun afterTextChanged(editable: Editable?) {
                    addressChanged(editable)
                }
            })
            searchEdit?.setOnEditorActionListener{ _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                        KeyboardUtils2.hideSoftInput(this@SearchAddressPopupView)
                    }
                }
                // Returning true consumes every editor action, including those not handled above.
                true
            }
            cityText?.setOnClickListener {
                selectCityListener?.onClick(it)
                dismiss()
            }
            root?.setOnClickListener {
                dismiss()
            }
        }
        // Dismisses even if getItem returns null, in which case no callback fires.
        searchAddressAdapter.setOnItemClickListener { _, _, position ->
            searchAddressAdapter.getItem(position)?.let {
                selectAddressCallback?.invoke( it)
            }
            dismiss()
        }
    }


    /**
     * Public, so callers can run the same clear-or-search logic with text of their own.
     */
    fun addressChanged(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) {
            searchAddressAdapter.setNewData(null)
            mViewBinding?.recyclerView?.visibility = View.GONE
        } else {
            mViewBinding?.recyclerView?.let {
                it.layoutParams = mViewBinding?.recyclerView?.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // The !! cannot fail here, because TextUtils.isEmpty returns true for null.
            searchAddress(text!!)
            mViewBinding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    private fun searchAddress(editable: CharSequence) {
        val updateCityName = if(TextUtils.isEmpty(cityName)) "深圳市"  else cityName
        val keyword = editable.toString()
        mapApi.getIMapPoiSearch(object : IMapPoiSearch.OnMapPoiSearchListener {
            override fun onPoiSearchSuccess(addressSet: List<IMapPoiSearch.ApiPoiAddress>?) {
                // Drops stale replies. If the user types "ab" and then "abc", a reply for "ab"
                // that arrives late no longer matches the box and is ignored.
                if (keyword != mViewBinding?.searchEdit?.text?.toString()) return
                val dataList = addressSet?.map { address ->
                    SearchAddressBean().apply {
                        this.lat  = address.lat.toString()
                        this.lon = address.lon.toString()
                        this.gisAddress = address.gisAddress
                        this.detailAddress = address.detailAddress
                        this.cityName = address.cityName
                        this.gisDistrict  = address.gisDistrict
                        // The computed distance is stored as a string, and it is empty when either
                        // origin coordinate is missing.
                        this.distance = if (!TextUtils.isEmpty(originLat) && !TextUtils.isEmpty(originLon)) MapManager.getInstance().getMapApi().locationApi.calculateTwoPointDistance(originLat,originLon,address.lat.toString(),address.lon.toString()).toString() else ""
                    }
                }?.toMutableList()

                // Nearest first; distances that are not plain numbers count as 0
                if (dataList != null && dataList.size > 1) {
                    // sortBy is stable, so rows with equal keys keep their search order. For
                    // example, distances "120", "45" and "" sort as "", "45", "120", because ""
                    // counts as 0.
                    dataList.sortBy {
                        if (!TextUtils.isEmpty(it.distance) && TextUtils.isDigitsOnly(it.distance)) it.distance?.toInt() else 0
                    }
                }
                // Turning on the empty view here makes a null or empty result list show it.
                searchAddressAdapter.isUseEmpty(true)
                searchAddressAdapter.setNewData(dataList,keyword)
            }

            override fun onPoiSearchTimeout() {
                // The current rows stay in place; the empty view appears only if the list is
                // already empty.
                searchAddressAdapter.isUseEmpty(true)
                searchAddressAdapter.notifyDataSetChanged()
            }
        }).searchInCity(editable, updateCityName)
    }

    class SearchAddressAdapter: BaseQuickAdapter<SearchAddressBean, BaseViewHolder>(R.layout.addr_store_item_search_address) {

        /**
         * Set together with the rows in setNewData, so highlighting always matches the search that
         * produced them.
         */
        private var searchKeyword: String = ""

        override fun convert(helper: BaseViewHolder, item: SearchAddressBean) {
            val gisName = SpannableString(item.gisAddress)
            // The highlight colour is read through the application-wide context, not the popup's
            // context.
            val highlightedName = SpannableUtils.mapDuplicationSpannableStringSpan(gisName, arrayOf(searchKeyword), ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_00A34F)))
            helper.setText(R.id.tvAddressName, highlightedName)
                .setText(R.id.tvDetailAddress,item.detailAddress)
                .setText(R.id.tvDistance,item.distance?.let { distance ->
                    AddressUtils.getFormatDistance(
                        distance
                    )
                })
        }

        fun setNewData(data: MutableList<SearchAddressBean>?,keyWord: String) {
            // Must be set before super.setNewData, because that call rebinds the rows, which read
            // searchKeyword in convert.
            searchKeyword = keyWord
            super.setNewData(data)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mViewBinding?.apply {
            // Clearing the text fires afterTextChanged, and addressChanged then empties and hides
            // the list, so the next showing starts blank.
            searchEdit?.setText("")
        }
        KeyboardUtils2.hideSoftInput(this)
    }
}
