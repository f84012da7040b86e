/*
 * A full-screen store search overlay that starts hidden until show() supplies the city and the
 * address model, then focuses the search field and opens the keyboard. Each edit of the field
 * either clears the result list or sends a store query through the model for the trimmed text. A
 * counter stamps every query, so only the response to the newest one updates the adapter. Tapping
 * a result hands it to callback and then dismisses, and dismissing resets the text, the city and
 * the keyboard.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.addressbiz.bean.CityBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.SearchStoreBinding
import com.melrevan.android.tools.utils.KeyboardUtils2

class SearchStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped store. It is invoked before dismiss(), so the overlay is still visible
     * while it runs.
     */
    var callback: ((storeInfo: StoreInfoBean) -> Unit)? = null

    private val binding: SearchStoreBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.addr_store_layout_search_store,
        this,
        true
    )

    /**
     * Inflated against the list's parent only so it gets matching layout params (attachToRoot is
     * false). The adapter decides when it is shown.
     */
    private val emptyView: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.addr_store_layout_search_store_empty,
            binding.rvSearchResult.parent as ViewGroup,
            false
        )
    }

    /**
     * The empty view starts disabled, so no "no results" layout appears before the first response
     * arrives. Both response paths turn it on.
     */
    private val searchStoreAdapter: SearchStoreAdapter by lazy {
        SearchStoreAdapter().apply {
            setEmptyView(this@SearchStoreView.emptyView)
            isUseEmpty(false)
        }
    }

    /**
     * Cleared by dismiss(). searchStores() then falls back to the city from CityStatusManager.
     */
    private var selectedCity: CityBean? = null
    private var addressModel: AddressDataModel? = null
    /**
     * Incremented once per query. Each callback compares its captured value against it to drop
     * stale responses.
     */
    private var searchSeq = 0

    init {
        visibility = GONE
        initViews()
    }

    /**
     * Must run before typing produces results: searchStores() uses addressModel?., so with no
     * model no request is sent.
     */
    fun show(cityBean: CityBean, addressModel: AddressDataModel) {
        this.selectedCity = cityBean
        this.addressModel = addressModel
        visibility = VISIBLE
        binding.rvSearchResult.visibility = GONE
        binding.etSearch.requestFocus()
        KeyboardUtils2.showSoftInput(binding.etSearch)
    }

    private fun initViews() {
        binding.rvSearchResult.layoutManager = LinearLayoutManager(context)
        binding.rvSearchResult.adapter = searchStoreAdapter

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Tapping the backdrop closes the overlay as well.
        binding.root.setOnClickListener {
            dismiss()
        }

        searchStoreAdapter.setOnItemClickListener { adapter, view, position ->
            callback?.invoke(searchStoreAdapter.getItem(position)!!)
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only a truly empty field clears the list. Whitespace-only text is not empty, so "  "
            // sends a query with "" after trimming, and "  ab " queries "ab".
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    searchStoreAdapter.setNewData(null)
                    binding.rvSearchResult.visibility = GONE
                } else {
                    searchStores(binding.etSearch.text?.toString()?.trim() ?: "")
                    binding.rvSearchResult.visibility = VISIBLE
                }
            }

        })
    }

    private fun searchStores(storeName: String) {
        if (selectedCity == null) {
            selectedCity = CityStatusManager.getFruitBizCityStatus().city
        }
        // Example: typing "a" then "ab" sends seq 1 and seq 2; if the reply for 1 arrives after 2
        // was sent, 1 != 2 and it is ignored.
        val seq = ++searchSeq
        addressModel?.openMembershipStoreList(
            selectedCity!!,
            "-1", "-1",
            0, 100, storeName, false, object : HttpCallback<List<NearStoreInfoBean>> {
                override fun onSuccess(data: List<NearStoreInfoBean>) {
                    if (seq != searchSeq) return
                    // Enabled only after a real response, so an empty result list now shows the
                    // empty layout.
                    searchStoreAdapter.isUseEmpty(true)
                    searchStoreAdapter.setNewData(data)
                }

                override fun onFail(code: Int, error: HttpError?) {
                    if (seq != searchSeq) return
                    searchStoreAdapter.isUseEmpty(true)
                    // A failure keeps the previous data and only refreshes, letting the empty view
                    // appear if the list is empty.
                    searchStoreAdapter.notifyDataSetChanged()
                }

            })
    }

    fun dismiss() {
        visibility = GONE
        // Clearing the text fires afterTextChanged's empty branch, which clears the adapter and
        // hides the list.
        binding.etSearch.setText("")
        selectedCity = null
        KeyboardUtils2.hideSoftInput(this)
    }

    /**
     * Binds only the short store name into each row.
     */
    class SearchStoreAdapter : BaseQuickAdapter<StoreInfoBean, BaseViewHolder>(
        R.layout.addr_store_item_open_membership_search_store
    ) {
        public override fun convert(helper: BaseViewHolder, item: StoreInfoBean) {
            bindStoreName(helper, item)
        }

        protected fun bindStoreName(helper: BaseViewHolder, item: StoreInfoBean) {
            helper.setText(R.id.tvStoreName, item.shortName)
        }

    }
}
