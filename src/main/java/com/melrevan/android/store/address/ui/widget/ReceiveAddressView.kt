/*
 * Shows the logged-in user's delivery addresses as a horizontal strip, loaded through
 * AddressDataModel and kept hidden unless that load returns at least one address. Callers set
 * callback and call getReceiveAddressList with the current address. That call stores the page
 * type, skips the reload when the address id has not changed, and otherwise runs requestData,
 * which hands the results to the nested adapter together with the selected address id and GIS
 * address. Tapping a cell reports its address through callback. Tapping moreView first opens a
 * picker, and an empty picker result reloads the list instead of reporting.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.ServiceLocator
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.service.router.FreshRouterHelper
import com.melrevan.android.service.login.UserService
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.AddrStoreHeaderMyReceiveAddressBinding
import com.melrevan.android.store.address.ui.widget.cell.ReceiveAddressCell
import com.melrevan.android.thirdparty.map.location.LocationAddress
import com.melrevan.buy.utils.DensityUtils

class ReceiveAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {
    private var address: AddressBean? = null
    /**
     * Set only when a new address starts a load; onSuccess reads it to decide whether to jump back
     * to the first cell.
     */
    private var scrollToTopOnLoad = false
    /**
     * Size of the full response before it is cut to 10; it drives both this view's visibility and
     * moreView's.
     */
    private var addressCount = 0
    private val binding: AddrStoreHeaderMyReceiveAddressBinding
    /**
     * Compared against 64 in startAddressPicker to choose which picker opens.
     */
    private var pageType = 8
    private val dataModel by lazy {
        AddressDataModel(context)
    }

    /**
     * Inflated against the RecyclerView's parent without attaching, so its layout params come from
     * that parent.
     */
    private val receiveAddressEmptyView by lazy {
        LayoutInflater.from(context).inflate(R.layout.addr_store_receive_address_empty, binding.recyclerView.parent as ViewGroup, false)
    }

    /**
     * The empty view stays disabled until a response arrives; onSuccess and onFail both enable it.
     */
    private val receiveAddressAdapter by lazy {
        ReceiveAddressAdapter().apply {
            setEmptyView(receiveAddressEmptyView)
            isUseEmpty(false)
        }
    }

    /**
     * The view starts GONE and only requestData's success path with a non-empty list makes it
     * visible.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.addr_store_header_my_receive_address, this, true)
        visibility = GONE
        initRecyclerView()
        initListener()
    }

    /**
     * Nothing happens unless the context is a FragmentActivity, because both pickers need its
     * supportFragmentManager.
     */
    private fun startAddressPicker(view: View) {
        (context as? FragmentActivity)?.let {
            // Page type 64 opens the fresh address list, any other the fruit one
            if (pageType == 64) {
                FreshRouterHelper.get().run {
                    startFreshReceiveAddressListBySelectAddress(it.supportFragmentManager, address?.getAddressId()) { result ->
                        onSelectedAddress(view, result)
                    }
                }
            } else {
                FreshRouterHelper.get().run {
                    startFruitReceiveAddressListBySelectAddress(it.supportFragmentManager, address?.getAddressId()) { result ->
                        onSelectedFruitAddress(view, result)
                    }
                }
            }
        }
    }

    /**
     * A null result, or a pair with both parts null, means nothing was chosen and the list is
     * reloaded. Otherwise the chosen AddressBean goes to callback, even when its
     * CheckServiceResult is null.
     */
    private fun onSelectedAddress(view: View, result: Pair<AddressBean, CheckServiceResult?>?) {
        if (result?.first == null && result?.second == null) {
            requestData()
        } else {
            callback?.invoke(view, result?.first)
        }
    }

    /**
     * Handles the fruit picker's result with the same rules as onSelectedAddress.
     */
    private fun onSelectedFruitAddress(view: View, result: Pair<AddressBean, CheckServiceResult?>?) {
        if (result?.first == null && result?.second == null) {
            requestData()
        } else {
            callback?.invoke(view, result?.first)
        }
    }

    private fun onViewClick(view: View) {
        startAddressPicker(view)
    }

    private fun initListener() {
        binding.moreView.setOnClickListener {
            onViewClick(it)
        }
        receiveAddressAdapter.setOnItemClickListener(this)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // 8dp is converted to pixels once per decoration, not on every offset query.
            val myDevider: Int = DensityUtils.getDp(8)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first cell gets a double left inset (16dp) and every other cell gets 8dp.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = myDevider * 2
                } else {
                    outRect.left = myDevider
                }
            }
        })

        binding.recyclerView.adapter = receiveAddressAdapter
    }

    /**
     * pageType is updated even when the method returns early, so a later picker opens the matching
     * list. The reload is skipped only if an address is already held and the new id equals its id.
     * A first call with a null address, or any id change, always requests data.
     */
    fun getReceiveAddressList(address: AddressBean?, pageType: Int = 8, scrollToTopOnLoad: Boolean = false) {
        this.pageType = pageType
        if (this.address != null && TextUtils.equals(address?.getAddressId(), this.address?.getAddressId())) {
            return
        }
        this.address = address
        this.scrollToTopOnLoad = scrollToTopOnLoad
        requestData()
    }

    private fun requestData() {
        val userService = ServiceLocator.service(UserService::class.java)
        // Logged-out users get no request, and the strip is hidden.
        if (userService.isUserLogin()) {
            receiveAddressAdapter.removeAllFooterView()
            dataModel.getDeliveryAddressList(address?.getAddressId(), userService.getUserID(), object : HttpCallback<List<AddressBean>> {
                override fun onSuccess(data: List<AddressBean>?) {
                    receiveAddressAdapter.isUseEmpty(true)
                    // For example, 15 addresses give addressCount 15 but only 10 cells, and
                    // moreView becomes visible.
                    addressCount = data?.size ?: 0
                    visibility = if (addressCount > 0) View.VISIBLE else View.GONE
                    receiveAddressAdapter.setNewData(address?.getAddressId(), address?.getGisAddress(), data?.take(10))

                    // The scroll happens only if the caller asked for it and at least one cell was
                    // bound.
                    if (scrollToTopOnLoad && receiveAddressAdapter.getData().isNotEmpty()) {
                        scrollToTop()
                    }

                    // INVISIBLE keeps the space moreView takes up; it shows only for 3 or more
                    // addresses.
                    binding.moreView.visibility = if (addressCount < 3) View.INVISIBLE else View.VISIBLE
                }

                // A failed load hides the whole strip and refreshes the adapter so the now-enabled
                // empty view applies.
                override fun onFail(code: Int, error: HttpError) {
                    visibility = GONE
                    receiveAddressAdapter.isUseEmpty(true)
                    receiveAddressAdapter.notifyDataSetChanged()
                }

            })
        } else {
            visibility = GONE
        }
    }

    /**
     * Receives either the tapped cell's AddressBean or the AddressBean chosen in a picker.
     */
    var callback: ((view: View, address: LocationAddress?) -> Unit)? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item yields null and is ignored.
        receiveAddressAdapter.getItem(position)?.let {
            callback?.invoke(view, it)
        }
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    class ReceiveAddressAdapter :
        BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.addr_store_item_receive_address) {
        /**
         * Replaced together with the list in setNewData and read when every cell binds.
         */
        private var selectedAddressId: String? = null
        private var gisAddress: String? = null

        override fun convert(holder: BaseViewHolder, item: AddressBean) {
            bindCell(holder, item)
        }

        fun setNewData(selectedAddressId: String?, gisAddress: String?, newData: List<AddressBean>?) {
            this.selectedAddressId = selectedAddressId
            this.gisAddress = gisAddress
            super.setNewData(newData)
        }

        /**
         * Rows are built in code as ReceiveAddressCell; bindCell's cast of itemView relies on
         * this.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(ReceiveAddressCell(parent.context))
        }

        /**
         * Each cell compares selectedAddressId and gisAddress against its own item inside setData.
         */
        protected fun bindCell(helper: BaseViewHolder, item: AddressBean) {
            (helper.itemView as ReceiveAddressCell).run {
                setData(selectedAddressId, gisAddress, item)
            }
        }
    }
}
